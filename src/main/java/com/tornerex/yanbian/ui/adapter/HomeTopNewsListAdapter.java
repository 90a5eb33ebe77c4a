/*
 * Lists NewsItem entries in the item_news_24_cl row layout through News24Holder, with clicks
 * inside a row routed through the adapter.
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
import com.tornerex.yanbian.ui.adapter.holder.News24Holder;

import java.util.List;

public class HomeTopNewsListAdapter extends BaseHolderAbsAdapter<NewsItem, News24Holder> {


    public HomeTopNewsListAdapter(Context context, List<NewsItem> data) {
        super(context, data);
    }

    @Override
    public News24Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_news_24_cl,parent,false);
        News24Holder holder=new News24Holder(context,view);
        // The holder's internal click target is the adapter itself rather than an outside
        // listener, so clicks inside a row go through the adapter's own click handling.
        holder.setInternalClick(this);
        return holder;
    }

    /**
     * Overridden only to return this adapter's own type, so calls can be chained after
     * construction.
     */
    @Override
    public HomeTopNewsListAdapter setItemInternalClick(OnItemInternalClick itemClickInternal) {
        super.setItemInternalClick(itemClickInternal);
        return this;
    }

    @Override
    public void onBindViewHolder(News24Holder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
