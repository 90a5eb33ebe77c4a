/*
 * Lists a column's news through the inherited list code and takes the list URL and channel from
 * the arguments. When there is no "ex_url" argument, each first-page load also fills the inherited
 * topList with one horizontal tile per department video column held by HomeFragment. A tile tap
 * starts BumenActivity with that column's URL, name and id, and a fragment given such an "ex_url"
 * shows no tiles. While shown, the fragment's channel id becomes the Cache's current channel.
 */
package com.tornerex.yanbian.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.ui.activities.BumenActivity;
import com.tornerex.yanbian.ui.adapter.holder.HomeVideoNewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门：as a home column, the department video columns as tiles (a tap opens the department in
 * BumenActivity) over the column's news; in BumenActivity (arguments "ex_url", "ex_id") the news of
 * that department.
 */
public class GovStuffFragment extends NewsListFragment {
    /**
     * Made on the first tile load and then reused, so later first-page loads only swap its data.
     */
    private BaseHolderAbsAdapter<FocusColumn, HomeVideoNewHolder> tilesAdapter;

    @Override
    protected String getListUrl() {
        // A non-empty "ex_url" wins; otherwise the inherited channelUrl is used, also when there
        // are no arguments at all.
        String url = getArguments() == null ? null : getArguments().getString("ex_url");
        return TextUtils.isEmpty(url) ? channelUrl : url;
    }

    private String getChannelId() {
        if (getArguments() == null) {
            return null;
        }
        // "ex_id" is preferred; an empty one falls back to "channelId", so the result can still be
        // null or empty.
        String id = getArguments().getString("ex_id");
        return TextUtils.isEmpty(id) ? getArguments().getString("channelId") : id;
    }

    private boolean isDepartment() {
        return getArguments() != null && !TextUtils.isEmpty(getArguments().getString("ex_url"));
    }

    @Override
    protected void onPageLoaded(int page, List<NewsItem> list, int pageAll) {
        super.onPageLoaded(page, list, pageAll);
        // Tiles only follow a first-page load, only outside a department page, and only while the
        // view still exists.
        if (page == 0 && !isDepartment() && getView() != null) {
            showTiles(HomeFragment.getInstance().getVideoList());
        }
    }

    private void showTiles(final List<FocusColumn> columns) {
        // With no video columns the tile row hides. If no home tab exists, getInstance() makes a
        // fresh one whose list is empty, so the row hides then too.
        if (columns.isEmpty()) {
            topList.setVisibility(View.GONE);
            return;
        }
        if (tilesAdapter == null) {
            // The list is copied, so later changes to HomeFragment's list do not reach the
            // adapter.
            tilesAdapter = new BaseHolderAbsAdapter<FocusColumn, HomeVideoNewHolder>(getContext(), new ArrayList<>(columns)) {
                @Override
                public HomeVideoNewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_home_video_new, parent, false);
                    HomeVideoNewHolder holder = new HomeVideoNewHolder(context, view);
                    // The adapter is the holder's click target; the handler set below receives the
                    // tapped position.
                    holder.setInternalClick(this);
                    return holder;
                }
            };
            tilesAdapter.setItemInternalClick(new OnItemInternalClick() {
                @Override
                public void onItemInternalClick(View parentView, View childView, int position) {
                    FocusColumn column = tilesAdapter.getItem(position);
                    Intent intent = new Intent(getContext(), BumenActivity.class);
                    intent.putExtra("ex_url", column.getChannelUrl());
                    intent.putExtra("ex_title", column.getChannelName());
                    // Sent as a String, the form in which the "ex_id" argument is read above.
                    intent.putExtra("ex_id", String.valueOf(column.getChannelId()));
                    startActivity(intent);
                }
            });
            topList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            topList.setAdapter(tilesAdapter);
        } else {
            tilesAdapter.setData(new ArrayList<>(columns));
        }
        topList.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean onFragmentShow(boolean isFirst, boolean isCallFromResume) {
        // The department id outranks the column's channel id; nothing is written when both are
        // empty.
        if (!TextUtils.isEmpty(getChannelId())) {
            Cache.getInstance().setCurrentChannelId(getChannelId());
        }
        return super.onFragmentShow(isFirst, isCallFromResume);
    }
}
