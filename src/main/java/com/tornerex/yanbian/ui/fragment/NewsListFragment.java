/*
 * Pages are 0-based: onRefresh asks for page 0, which replaces the rows, and onLoadMore asks for
 * currentPage + 1 while that is below pageAll, which appends. Both request paths, short videos or
 * the column URL, share one callback. That callback stores the page through onPageLoaded and then
 * calls onNetFinish, which closes the refresh and load-more indicators and shows or hides the
 * empty view. rows is the one list behind both the adapter, which gets a copy after each page, and
 * the tap handler. Subclasses change the source through getListUrl and the row look through
 * getRowType or addRows.
 */
package com.tornerex.yanbian.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.ColumnNewsAdapter;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.SkipUtil;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻列表栏目：the news of the column's channel URL, page by page ("?page=", 0-based), with pull to
 * refresh and load more; a tap opens the item. With the argument "videoType" (a BA video type) it
 * lists the short videos of that type instead. The other column pages build on it.
 */
public class NewsListFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener, OnItemInternalClick {
    /**
     * Argument key; a non-empty value makes requestPage send the short-video request with this
     * type instead of loading the column URL.
     */
    public static final String VIDEO_TYPE = "videoType";
    /**
     * Sent only with the short-video request; the URL path sends just the page number.
     */
    protected static final int PAGE_SIZE = 10;

    protected CanRefreshLayout refreshLayout;
    protected RecyclerView listView;
    protected RecyclerView topList;
    protected View noData;
    protected ColumnNewsAdapter adapter;
    /**
     * Every row shown so far, in order; taps are resolved here by adapter position.
     */
    protected final List<IListShowData> rows = new ArrayList<>();
    protected int currentPage;
    /**
     * Total page count from the last response; with currentPage it decides whether load more stays
     * enabled.
     */
    protected int pageAll;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_column_list, container, false);
        refreshLayout = (CanRefreshLayout) view.findViewById(R.id.column_refresh);
        listView = (RecyclerView) view.findViewById(R.id.can_content_view);
        topList = (RecyclerView) view.findViewById(R.id.column_top_list);
        noData = view.findViewById(R.id.column_no_data);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ColumnNewsAdapter(getContext(), new ArrayList<IListShowData>(), this);
        adapter.setItemInternalClick(this);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // autoRefresh starts the layout's refresh; onRefresh, registered in onCreateView, is what
        // loads page 0.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        requestPage(0);
    }

    @Override
    public void onLoadMore() {
        // While a refresh is running, the load-more is closed at once, so no next page is appended
        // to rows that page 0 is about to clear.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
        } else if (currentPage + 1 < pageAll) {
            // Example: with pageAll 3, currentPage 1 loads page 2; with currentPage 2 the else
            // branch only closes the indicators.
            requestPage(currentPage + 1);
        } else {
            onNetFinish();
        }
    }

    /**
     * The URL the column's news come from.
     */
    protected String getListUrl() {
        return channelUrl;
    }

    protected void requestPage(final int page) {
        // page is captured so the result is stored under the page that was asked for, whichever
        // path sends the request.
        AbsListNetCallback<NewsItem> callback = new AbsListNetCallback<NewsItem>(NewsItem.class, page) {
            @Override
            public void onSuc(List<NewsItem> list) {
                onPageLoaded(page, list, getPageResponse().getData().getPageAll());
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Closes the indicators and updates the empty view once the request ends.
                onNetFinish();
            }
        };
        String videoType = getArguments() == null ? null : getArguments().getString(VIDEO_TYPE);
        if (!TextUtils.isEmpty(videoType)) {
            Map<String, Object> params = new ArrayMap<>();
            params.put("siteNumber", "405");
            params.put("page", page);
            params.put("size", PAGE_SIZE);
            // Users who are not logged in send an empty userId.
            params.put("userId", UserManager.isLoginS() ? UserManager.getInstance().getUser().getUserId() : "");
            params.put(VIDEO_TYPE, videoType);
            NetUtils.getNetAdapter().getShortVideos(getOwnerName(), params, callback);
            return;
        }
        String url = getListUrl();
        // With no URL nothing is requested, but the indicators are still closed and the empty view
        // updated.
        if (TextUtils.isEmpty(url)) {
            onNetFinish();
            return;
        }
        // The page joins an existing query with '&', else starts one: 'list?cat=3' becomes
        // 'list?cat=3&page=1', and 'list' becomes 'list?page=1'.
        NetUtils.getNetAdapter().getNewsArray(getOwnerName(), url + (url.contains("?") ? "&" : "?") + "page=" + page, callback);
    }

    protected void onPageLoaded(int page, List<NewsItem> list, int pageAll) {
        // A response can arrive after the view is destroyed; then nothing is stored or shown.
        if (getView() == null) {
            return;
        }
        this.pageAll = pageAll;
        currentPage = page;
        if (page == 0) {
            rows.clear();
        }
        // A null list still records the page numbers and pushes the current rows.
        if (list != null) {
            addRows(page, list);
        }
        // A fresh copy, so later changes to rows reach the adapter only through the next setData.
        adapter.setData(new ArrayList<>(rows));
    }

    /**
     * Each news item becomes one row of getRowType().
     */
    protected void addRows(int page, List<NewsItem> list) {
        for (NewsItem item : list) {
            item.setViewType(getRowType());
            rows.add(item);
        }
    }

    /**
     * A news row (title beside a small picture); a picture-led column answers
     * ColumnNewsAdapter.TYPE_SPECIAL_ITEM (a large picture over the title).
     */
    protected int getRowType() {
        return ColumnNewsAdapter.TYPE_NEWS;
    }

    protected void onNetFinish() {
        if (getView() == null) {
            return;
        }
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // Load more stays on only while a later page exists; it is off when currentPage is 2 and
        // pageAll is 3.
        refreshLayout.setLoadMoreEnabled(currentPage + 1 < pageAll);
        // The empty view follows rows, not this response, so a failed later page keeps the list on
        // screen.
        noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemInternalClick(View parentView, View childView, int position) {
        // rows may also hold other IListShowData added by a subclass's addRows; positions out of
        // range and rows that are not a NewsItem are ignored.
        if (position < 0 || position >= rows.size() || !(rows.get(position) instanceof NewsItem)) {
            return;
        }
        SkipUtil.skipWithNewsItem(getActivity(), (NewsItem) rows.get(position), getTrackPairs());
    }

    /**
     * 页面 and 栏目 of this page, handed on with an opened item.
     */
    protected HashMap<String, String> getTrackPairs() {
        HashMap<String, String> map = new HashMap<>();
        map.put("页面", "首页");
        map.put("栏目", TextUtils.isEmpty(tag) ? "" : tag);
        return map;
    }

    @Override
    public void onDestroyView() {
        NetUtils.getNetAdapter().cancel(getOwnerName());
        if (adapter != null) {
            adapter.onDestory();
        }
        super.onDestroyView();
    }
}
