/*
 * Gathers every recommend-type entry from a mixed list into one list and shows them as a
 * two-column grid nested in a single row. The constructor scans the list, keeps the recommend
 * entries and remembers the index of the last one. setData ignores its argument; only the holder
 * bound at that remembered index builds the grid and attaches or refreshes the inner adapter. The
 * list passed in must already be complete when the holder is created, since later changes to it
 * are not picked up.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FProgramme;
import com.tornerex.yanbian.ui.adapter.AnchorRecomAdapter;
import com.tornerex.yanbian.ui.adapter.CityStaHomepageAdapter;
import com.tornerex.yanbian.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

public class AnchorRecommenHolder extends BaseAnchorHolder<FProgramme> {

    @BindView(R.id.item_anchor_recommen_list)
    protected RecyclerView recommenList;
    private GridLayoutManager manager;
    private AnchorRecomAdapter adapter;


    /**
     * Compared against getAdapterPosition in setData to decide whether this holder draws the grid.
     */
    private int lastRecommendPos = 0;
    /**
     * Filled once in the constructor and handed to the inner adapter; it is a separate list, so
     * later edits to showData do not reach it.
     */
    private List<FProgramme> recomList = null;

    public AnchorRecommenHolder(Context context, View itemView, List<IListShowData> showData) {
        super(context, itemView);
        recomList = new ArrayList<>();
        if (ListUtils.isListValued(recomList)) {
            recomList.clear();
        }
        // lastRecommendPos ends as the index of the last type-0 entry. For types [0, 1, 0, 0], it is 3
        // and recomList holds three programmes. With no type-0 entries it stays 0.
        for (int i = 0; i < showData.size(); i++) {
            // Every entry with the recommend view type is cast to FProgramme, so such an entry of
            // any other class throws ClassCastException here.
            if (showData.get(i).getDataViewType() == CityStaHomepageAdapter.TYPE_RECOMMEND) {
                lastRecommendPos = i;
                recomList.add((FProgramme) showData.get(i));
            }
        }

    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(FProgramme fProgramme) {
        //只需要创建一次就ok
        if (lastRecommendPos == getAdapterPosition()) {
            JLog.e("====relist==" + recomList.size());
            // A new two-span manager is created on every matching bind, so the grid always lays
            // out in two columns.
            manager = new GridLayoutManager(context, 2);
            recommenList.setItemAnimator(new DefaultItemAnimator());
            recommenList.setLayoutManager(manager);
            // The inner adapter is created once per holder; later binds pass the same recomList to
            // setData instead of replacing the adapter.
            if (adapter == null) {
                adapter = new AnchorRecomAdapter(context, recomList);
                recommenList.setAdapter(adapter);
            } else {
                adapter.setData(recomList);
            }
        }
    }
}
