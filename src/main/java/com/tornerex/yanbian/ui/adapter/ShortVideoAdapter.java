/*
 * Shows NewsItem rows with cover, title and like count, and reports taps by position to the
 * listener given at construction. setData copies the caller's items into its own list and redraws
 * everything.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.adapter.holder.ShortVideoHolder;
import com.tornerex.yanbian.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频两列网格：封面、标题、点赞数，点一项交给 OnVideoClickListener
 */
public class ShortVideoAdapter extends RecyclerView.Adapter<ShortVideoHolder> {
    private final Context context;
    private final OnVideoClickListener listener;
    private final List<NewsItem> data = new ArrayList<>();

    public interface OnVideoClickListener {
        void OnVideoClick(int position);
    }

    public ShortVideoAdapter(Context context, OnVideoClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<NewsItem> list) {
        data.clear();
        // Items are copied, so later changes to the caller's list are not seen until setData is
        // called again.
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ShortVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortVideoHolder(LayoutInflater.from(context).inflate(R.layout.item_short_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShortVideoHolder holder, int position) {
        NewsItem item = data.get(position);
        holder.title.setText(item.getNewsTitle());
        // Appending "" turns the count into text before it is set.
        holder.digg.setText(item.getCountDigg() + "");
        // 第一行上方留分隔
        holder.topDivider.setVisibility(position < 2 ? View.VISIBLE : View.GONE);
        GlideUtil.loadImgWith11Def(context, item.getNewsImage(), holder.img);
        holder.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time, so it follows moves and
                // inserts made after binding rather than the position the row was bound at.
                listener.OnVideoClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
