/*
 * Shows one tab's rows from a TvItem handed in through setData, which must come before
 * onCreateView because the rows are read there. Types other than 3 copy the item's channels into
 * rows at once. Type 3 starts empty and fills rows with the programs fetched from the item's URL.
 * rows holds FChannel or FProgram objects, and both the adapter and the click handler branch on
 * the class. A tap records selected, redraws the list so only that row is green, and passes the
 * row to the TvFragment to play.
 */
package com.tornerex.yanbian.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.beans.FChannel;
import com.tornerex.yanbian.beans.FProgram;
import com.tornerex.yanbian.beans.TvItem;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视页的一个标签页：电视频道、广播电台（type 1、2，列出频道）或新闻回放（type 3，从回看地址取节目）。
 * 点一行交给 TvFragment 播放，正在播的一行标绿。
 */
public class TvListFragment extends BaseFragment {
    private TvFragment tvFragment;
    private TvItem item;
    private final List<Object> rows = new ArrayList<>();
    /**
     * A row position, -1 matching none, so no row starts highlighted.
     */
    private int selected = -1;
    private RecyclerView list;

    public void setData(TvFragment tvFragment, TvItem item) {
        this.tvFragment = tvFragment;
        this.item = item;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RowAdapter());
        // Cleared each time the view is built, so a recreated view does not list the channels
        // twice.
        rows.clear();
        if (item != null) {
            if (item.getType() == 3) {
                getPrograms();
            } else if (item.getChannels() != null) {
                rows.addAll(item.getChannels());
            }
        }
        return list;
    }

    private void getPrograms() {
        // With no URL the program list stays empty.
        if (TextUtils.isEmpty(item.getUrl())) {
            return;
        }
        // The URL is requested as given, without a page parameter.
        NetUtils.getNetAdapter().getNewsArray(getOwnerName(), item.getUrl(), new AbsListNetCallback<FProgram>(FProgram.class) {
            @Override
            public void onSuc(List<FProgram> data) {
                // A null result leaves the current rows in place.
                if (data != null && list != null) {
                    rows.clear();
                    rows.addAll(data);
                    list.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void onRowClick(int position) {
        // Without setData, taps neither highlight nor play.
        if (tvFragment == null) {
            return;
        }
        selected = position;
        list.getAdapter().notifyDataSetChanged();
        Object row = rows.get(position);
        if (row instanceof FChannel) {
            // The flag is true only for type 2, the radio list.
            tvFragment.setPlayMedia((FChannel) row, item.getType() == 2);
        } else {
            // Any row that is not an FChannel is treated as an FProgram.
            tvFragment.setPlayMedia((FProgram) row);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_channel, parent, false);
            // ViewHolder is abstract, so an empty subclass is used; views are looked up again on
            // each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            String name;
            String image;
            if (row instanceof FChannel) {
                name = ((FChannel) row).getChannelName();
                image = ((FChannel) row).getChannelImage();
            } else {
                name = ((FProgram) row).getProgrammeTitle();
                image = ((FProgram) row).getProgrammeImage();
            }
            TextView nameView = holder.itemView.findViewById(R.id.item_tv_channel_name);
            nameView.setText(name);
            nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    position == selected ? R.color.colorHomeGreenText : R.color.colorTabColor));
            GlideUtil.loadImgSmall169Def(holder.itemView.getContext(), image,
                    (ImageView) holder.itemView.findViewById(R.id.item_tv_channel_img));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays right after rows shift.
                    onRowClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
