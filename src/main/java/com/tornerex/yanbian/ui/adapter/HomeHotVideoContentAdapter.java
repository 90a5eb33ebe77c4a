/*
 * Reuses SpecialFrgHolder with the item_home_hot_video layout for each NewsItem card. Every card's
 * taps go through the adapter to the click listener given to setItemInternalClick.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.adapter.holder.SpecialFrgHolder;

import java.util.List;

/**
 * 热门专题的横向卡片：picture and title of each item; a tap goes to the listener set by
 * setItemInternalClick.
 */
public class HomeHotVideoContentAdapter extends BaseHolderAbsAdapter<NewsItem, SpecialFrgHolder> {

    public HomeHotVideoContentAdapter(Context context, List<NewsItem> data) {
        super(context, data);
    }

    @Override
    public SpecialFrgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot_video, parent, false);
        SpecialFrgHolder holder = new SpecialFrgHolder(context, view);
        // Without this, taps on the card would never reach the listener set on the adapter.
        holder.setInternalClick(this);
        return holder;
    }

    /**
     * Overridden only to return the concrete adapter type, so the call can be chained where a
     * HomeHotVideoContentAdapter is expected.
     */
    @Override
    public HomeHotVideoContentAdapter setItemInternalClick(OnItemInternalClick itemClickInternal) {
        super.setItemInternalClick(itemClickInternal);
        return this;
    }
}
