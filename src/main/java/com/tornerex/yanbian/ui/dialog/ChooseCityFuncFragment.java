/*
 * Shows a list dialog of city names and reports the city that is picked. setCities and
 * setOnCityChooseListener return the fragment, so they can be chained before it is shown.
 * onCreateDialog builds the names in list order, so the clicked index maps straight back to the
 * same CityInfo.
 */
package com.tornerex.yanbian.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.ServiceCityListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：列出提供服务的城市，选中一个交给 OnCityChooseListener
 */
public class ChooseCityFuncFragment extends DialogFragment {
    private List<ServiceCityListVo.CityInfo> cities = new ArrayList<>();
    private OnCityChooseListener listener;

    public interface OnCityChooseListener {
        void onCityChoose(ServiceCityListVo.CityInfo city);
    }

    public ChooseCityFuncFragment setCities(List<ServiceCityListVo.CityInfo> cities) {
        // A null list becomes an empty one, so onCreateDialog never sees null; an empty list gives
        // a dialog with only the title.
        this.cities = cities == null ? new ArrayList<ServiceCityListVo.CityInfo>() : cities;
        return this;
    }

    public ChooseCityFuncFragment setOnCityChooseListener(OnCityChooseListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getCityName();
        }
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.service_choose_city)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener a pick just closes the dialog, since AlertDialog list
                        // items dismiss it on click.
                        if (listener != null) {
                            listener.onCityChoose(cities.get(which));
                        }
                    }
                })
                .create();
    }
}
