/*
 * Loads the service cities for a city code, caches the whole list, and shows the first entry's
 * name and services in a grid. Picking another city in a dialog reloads the list with that city's
 * code. cityCode, services and the adapter are shared by the network callback, showCity and the
 * grid. Because services is the grid's only data, taps and rows index the same list. When a
 * request ends, the empty view and the grid swap depending on whether services is empty.
 */
package com.tornerex.yanbian.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.beans.ServiceCityListVo;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.dialog.ChooseCityFuncFragment;
import com.tornerex.yanbian.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务：所选城市提供的服务（默认盐边县），点一项打开它的网页；右上角切换城市
 */
public class ServiceFragment extends BaseFragment {
    /** 盐边县的行政区划代码 */
    public static final String DEFAULT_CITY_CODE = "510422";
    /**
     * Tag under which the city dialog is shown in the child fragment manager.
     */
    private static final String TAG_CHOOSE_CITY = "chooseCityFuncFragment";
    private TextView cityView;
    private GridView grid;
    private View noData;
    /**
     * Starts at the default and is updated by showCity, so the fallback fetch in chooseCity asks
     * for the city on screen.
     */
    private String cityCode = DEFAULT_CITY_CODE;
    /**
     * The grid's backing list, cleared and refilled only in showCity.
     */
    private final List<ServiceCityListVo.ServiceItem> services = new ArrayList<>();
    private ServiceAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        cityView = (TextView) view.findViewById(R.id.service_city);
        grid = (GridView) view.findViewById(R.id.service_grid);
        noData = view.findViewById(R.id.service_no_data);
        adapter = new ServiceAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes services directly, since the adapter reads that same list.
                openService(services.get(position));
            }
        });
        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCity();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getCityList(cityCode);
    }

    /**
     * 服务城市列表，所给城市排在第一个
     */
    private void getCityList(String code) {
        NetUtils.getNetAdapter().getServiceCityList(getOwnerName(), code, new AbsNetCallBack<ServiceCityListVo>(ServiceCityListVo.class) {
            @Override
            public void onSuc(ServiceCityListVo vo) {
                // A null or empty response leaves the grid and the cache as they were.
                if (vo != null && ListUtils.isListValued(vo.getListInfo())) {
                    // The whole list is cached so chooseCity can open the dialog without another
                    // request.
                    Cache.getInstance().setServiceCityList(vo.getListInfo());
                    showCity(vo.getListInfo().get(0));
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // noData is null only before onCreateView has run.
                if (noData != null) {
                    noData.setVisibility(services.isEmpty() ? View.VISIBLE : View.GONE);
                    grid.setVisibility(services.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    private void showCity(ServiceCityListVo.CityInfo city) {
        if (cityView == null) {
            return;
        }
        cityCode = city.getCityCode();
        cityView.setText(city.getCityName());
        services.clear();
        // A city with no services leaves the grid empty.
        if (city.getServices() != null) {
            services.addAll(city.getServices());
        }
        // ServiceAdapter reads services live, so this redraw is needed after each refill.
        adapter.notifyDataSetChanged();
    }

    private void chooseCity() {
        List<ServiceCityListVo.CityInfo> cities = Cache.getInstance().getServiceCityList();
        // With nothing cached, because the first request failed or was empty, the list is fetched
        // again instead of opening an empty dialog; the user has to tap again once it arrives.
        if (!ListUtils.isListValued(cities)) {
            getCityList(cityCode);
            return;
        }
        new ChooseCityFuncFragment().setCities(cities).setOnCityChooseListener(new ChooseCityFuncFragment.OnCityChooseListener() {
            @Override
            public void onCityChoose(ServiceCityListVo.CityInfo city) {
                // The chosen city is not shown directly: the list is reloaded with its code and
                // entry 0 is shown.
                getCityList(city.getCityCode());
            }
        }).show(getChildFragmentManager(), TAG_CHOOSE_CITY);
    }

    private void openService(ServiceCityListVo.ServiceItem item) {
        if (TextUtils.isEmpty(item.getUrl())) {
            toast(R.string.service_open_fail);
            return;
        }
        // ActivityNotFoundException is thrown when no installed app handles the URI, for example a
        // scheme nothing registers; it gets the same toast as an empty URL.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
        } catch (ActivityNotFoundException e) {
            toast(R.string.service_open_fail);
        }
    }

    private class ServiceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return services.size();
        }

        @Override
        public Object getItem(int position) {
            return services.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and the views are looked up again for each bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
            }
            ServiceCityListVo.ServiceItem item = services.get(position);
            ((TextView) convertView.findViewById(R.id.item_service_name)).setText(item.getName());
            ImageView icon = (ImageView) convertView.findViewById(R.id.item_service_icon);
            GlideUtil.loadImgWith11Def(parent.getContext(), item.getIcon(), icon);
            return convertView;
        }
    }
}
