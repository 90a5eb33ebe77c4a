/*
 * Binds a "hot topics" row: a title, a "more" link and a horizontal list of news items. setData
 * keeps the HomeListItem and passes its news list to a HomeHotVideoContentAdapter. The adapter is
 * created on the first bind and only receives new data on later binds. A tap on a list item sends
 * a tracking event and hands the item to SkipUtil with the page context. A tap on "more" is
 * forwarded to an optional listener.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gridsum.tracker.GridsumWebDissector;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.HomeListItem;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.adapter.HomeHotVideoContentAdapter;
import com.tornerex.yanbian.ui.utils.SkipUtil;
import com.tornerex.yanbian.ui.utils.UiListMarginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeSpecialHolder extends BaseAbsHolder<HomeListItem> {
    @BindView(R.id.home_item_title_title)
    protected CustomFontTextView title;
    @BindView(R.id.home_item_title_more)
    protected CustomFontTextView more_cv;
    @BindView(R.id.item_home_hot_video_list)
    protected RecyclerView video_list;

    /**
     * Created on the first bind and reused afterwards, so the margin setup and the click hookup
     * happen once per holder.
     */
    private HomeHotVideoContentAdapter hotVideoAdapter;
    /**
     * May be null; MoreClick then does nothing. It can be replaced later through setListener.
     */
    private OnSpecialSelectMoreListener listener;
    /**
     * Last bound item; kept here but not read by the click paths shown.
     */
    private HomeListItem homeListItem;

    public HomeSpecialHolder(Context context, View itemView, OnSpecialSelectMoreListener listener) {
        super(context, itemView);
        this.listener = listener;
    }

    @Override
    public void setData(HomeListItem data) {
        homeListItem = data;
        init(data.getNewsItemList());
    }


    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Field initializer, so this exists before any bind. It reads hotVideoAdapter only when a
     * click arrives, and clicks come only from that adapter, so it is set by then.
     */
    OnItemInternalClick onHotVideoClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parentView, View childView, int position) {
                // The title is read from the adapter item at the clicked position and used as the
                // tracking event's label.
                String title=hotVideoAdapter.getItem(position).getNewsTitle();
            ArrayList<Pair<String,String>> list = new ArrayList<>();
            list.add(new Pair<String, String>("页面","首页"));
            list.add(new Pair<String, String>("栏目","精选"));
            list.add(new Pair<String, String>("位置","热门视频"));
            // trackPairs adds the action type only for tracking. The map passed to SkipUtil holds just
            // the three page, column and position pairs.
            ArrayList<Pair<String,String>> trackPairs = new ArrayList<>();
            trackPairs.addAll(list);
            trackPairs.add(new Pair<String, String>("行为类型","点击"));
            if(activity!=null){
                GridsumWebDissector.getInstance().trackEvent(activity, "", title, "", 200, trackPairs);
            }
            else if(fragment!=null){
                GridsumWebDissector.getInstance().trackEvent(fragment, "", title, "", 200, trackPairs);
            }
            HashMap<String,String> map = new HashMap<>();
            // The three keys are distinct, so no pair overwrites another in the map.
            for (Pair<String,String> pair : list){
                map.put(pair.first,pair.second);
            }
            SkipUtil.skipWithNewsItem(context, hotVideoAdapter.getItem(position),map);
        }
    };

    private void init(final List<NewsItem> data) {
        title.setText("热门专题");
        // One dimension is used for the left, right and bottom padding; the top padding stays 0.
        int dp10 = context.getResources().getDimensionPixelOffset(R.dimen.item_list_margin_bottom);
        video_list.setPadding(dp10, 0, dp10, dp10);
        // The layout manager and item animator are set again on every bind, not only when the
        // adapter is created.
        video_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        video_list.setItemAnimator(new DefaultItemAnimator());
        if (hotVideoAdapter == null) {
            // Runs only on the first bind, so the horizontal margin is applied once per holder.
            new UiListMarginUtils().setHorMargin(context, video_list, R.dimen.item_list_margin_left);
            hotVideoAdapter = new HomeHotVideoContentAdapter(context, data);
            hotVideoAdapter.setItemInternalClick(onHotVideoClick);
            video_list.setAdapter(hotVideoAdapter);
        } else {
            // Later binds only swap the list in the existing adapter.
            hotVideoAdapter.setData(data);
        }

    }

    @OnClick(R.id.home_item_title_more)
    public void MoreClick(View v) {
        // With no listener set, a tap on "more" has no effect.
        if (listener != null) {
            listener.OnSpecialSelectMore();
        }
    }

    public void setListener(OnSpecialSelectMoreListener listener) {
        this.listener = listener;
    }

    public interface OnSpecialSelectMoreListener {
        void OnSpecialSelectMore();
    }
}
