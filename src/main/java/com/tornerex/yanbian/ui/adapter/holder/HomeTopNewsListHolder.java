/*
 * Shows a home-page block of top news as a nested vertical list, and when an item is tapped it
 * records a tracking event and opens that item. setData passes the item's news list to init, which
 * shows or hides the top divider according to the number given at construction. init then sets up
 * the list and creates the adapter on the first call, while later calls only swap the adapter's
 * data. The click listener is attached to the adapter when the adapter is created, and it reads
 * the tapped item back from that adapter.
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

import com.gridsum.tracker.GridsumWebDissector;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.HomeListItem;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.adapter.HomeTopNewsListAdapter;
import com.tornerex.yanbian.ui.utils.SkipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HomeTopNewsListHolder extends BaseAbsHolder<HomeListItem> {

    @BindView(R.id.item_home_news_list)
    protected RecyclerView news_list;
    @BindView(R.id.top_divider)
    protected View topDivider;

    private HomeTopNewsListAdapter topNewsAdapter;

    /**
     * Supplied by the creator of the holder: a value of 1 hides the top divider, and any other
     * value shows it.
     */
    private int number;


    public HomeTopNewsListHolder(Context context, View item, int number) {
        super(context, item);
        this.number = number;
    }

    @Override
    public void setData(HomeListItem data) {
        init(data.getNewsItemList());
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    private void init(List<NewsItem> list) {

        if (number == 1) {
            topDivider.setVisibility(View.GONE);
        } else {
            topDivider.setVisibility(View.VISIBLE);
        }
        // A new layout manager and item animator are set on every setData call, including when a
        // recycled holder is rebound.
        news_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        news_list.setItemAnimator(new DefaultItemAnimator());
        //添加item点击事件

        if (topNewsAdapter == null) {
            // The adapter is built only on the first bind, so the click listener is attached once.
            // Later binds only hand the new list to the existing adapter.
            topNewsAdapter = new HomeTopNewsListAdapter(context, list);
            topNewsAdapter.setItemInternalClick(onTopNewsClick);
            news_list.setAdapter(topNewsAdapter);
        } else {
            topNewsAdapter.setData(list);
        }
    }


    /**
     * Field initializer that runs before the constructor body. It looks the item up by position in
     * the adapter. The tracker receives the three location pairs plus an action pair, while
     * SkipUtil receives only the three location pairs as a map.
     */
    OnItemInternalClick onTopNewsClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parent, View v, int position) {
            NewsItem item = topNewsAdapter.getItem(position);
            // The id sent with the tracking event is the news title.
            String contentId = item.getNewsTitle();

            //track
            List<Pair<String, String>> locationPairs = new ArrayList<>();
            locationPairs.add(new Pair<>("页面", "首页"));
            locationPairs.add(new Pair<>("栏目", "精选"));
            locationPairs.add(new Pair<>("位置", "热门视频"));
            List<Pair<String, String>> pairs = new ArrayList<>();
            pairs.addAll(locationPairs);
            pairs.add(new Pair<>("行为类型", "点击"));
            // Tracking goes through the activity if there is one, otherwise through the fragment.
            // If there is neither, no event is sent, but the navigation below still runs.
            if (activity != null) {
                GridsumWebDissector.getInstance().trackEvent(activity, "", contentId, "", 200, pairs);//track tag
            } else if (fragment != null) {
                GridsumWebDissector.getInstance().trackEvent(fragment, "", contentId, "", 200, pairs);//track tag
            }
            // Copies the location pairs into a map for SkipUtil. The three keys are distinct, so
            // no pair overwrites another.
            HashMap<String, String> map = new HashMap<>();
            Iterator<Pair<String, String>> it = locationPairs.iterator();
            while (it.hasNext()) {
                Pair<String, String> next = it.next();
                map.put(next.first, next.second);
            }

            SkipUtil.skipWithNewsItem(context, topNewsAdapter.getItem(position), map);
        }
    };
}
