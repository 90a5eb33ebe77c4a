/*
 * Shows short videos in a two-column grid, fetched ten per page and kept in newsList, which the
 * adapter displays. Pull-to-refresh asks for page 0 and replaces the list, while scrolling near
 * the end asks for the next page and appends it. isLoading, currentPage and pageAll are shared by
 * these paths: getHotVideoList sets isLoading, and onNetFinish clears it and updates the refresh
 * layout and the empty view from the page numbers. The cached channel id is swapped in onCreate
 * and put back in onDestroy. A tapped item hands the whole list to the player screen.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.ShortVideoAdapter;
import com.tornerex.yanbian.ui.util.RBaseItemDecoration;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.ListTypeUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* 短视频二级页面
*
* **/
public class ShortVideoActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener,CanRefreshLayout.OnLoadMoreListener, ShortVideoAdapter.OnVideoClickListener {
    @BindView(R.id.common_frg_refreshlayout)
    protected CanRefreshLayout mRefreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    protected CustomFontTextView noDataView;
    /**
     * Holds every loaded page in order. Grid positions index into this list, which OnVideoClick
     * passes on.
     */
    private List<NewsItem> newsList = new ArrayList<>();
    private ShortVideoAdapter mAdapter;

    /**
     * True from the start of a request until onNetFinish, and blocks a second request meanwhile.
     */
    private boolean isLoading = false;
    private String lastChannelId = "";
    private int currentPage = 0;//初始页
    private int pageAll = 0;//总页数
    /**
     * The last visible position that started a load, so staying at the same scroll position does
     * not ask twice.
     */
    private int lastLoadMoreIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleUtils titleUtils = new TitleUtils(this);
        titleUtils.useAndSetTxTitle("短视频");
        // Keeps the channel id in use before this screen, so onDestroy can put it back.
        lastChannelId = Cache.getInstance().getCurrentChannelId();
        String currentColumnId=Cache.getInstance().getCurrentColumnId("精选","精选");
        Cache.getInstance().setCurrentChannelId(currentColumnId);
        initView();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_short_video);
        ButterKnife.bind(this);
    }

    private void initView(){
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // GridLayoutManager extends LinearLayoutManager, so the cast in onScrolled holds.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new RBaseItemDecoration(0));
        mAdapter = new ShortVideoAdapter(this,this);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first load through onRefresh, which asks for page 0.
        mRefreshLayout.autoRefresh();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView,newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                mLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                // Loads when scrolling down with the last visible item among the last three. With
                // 10 items, position 7 triggers a load; a later scroll still ending at 7 does not,
                // because lastLoadMoreIndex is then 7.
                if (dy > 0 && lastVisiblePosition >= newsList.size() - 3 && lastVisiblePosition != lastLoadMoreIndex)
                {
                    lastLoadMoreIndex = lastVisiblePosition;
                    loadMore(0);
                }
            }
        });
    }
    @Override
    public void onLoadMore()
    {
        // Only ends the layout's own load-more state. Pages are fetched by the scroll listener
        // instead.
        mRefreshLayout.loadMoreComplete();
    }

    private void loadMore(int type)
    {
        if (!isLoading)
        {
            // currentPage moves on only when a page arrives, so a failed or empty page is asked
            // again on the next scroll.
            int nextPage = currentPage + 1;
            {
                // Pages run from 0 to pageAll - 1. With pageAll 3 and currentPage 2, nextPage 3 is
                // past the end and nothing is fetched. Before the first page arrives pageAll is 0,
                // so nothing is fetched either.
                if (nextPage < pageAll)
                    getHotVideoList(nextPage);
                else
                {
                    onNetFinish();
                    // Only type 1 tells the user there are no more videos.
                    if (type == 1)
                        Toast.makeText(this, "没有更多视频了", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 0. The list is replaced only if that page returns
        // data. A refresh while a page is loading is ended at once, so the two never mix.
        if (isLoading) {
            mRefreshLayout.refreshComplete();
        } else {
            getHotVideoList(0);
        }
    }

    private void getHotVideoList(final int page) {
        // Set before the request is sent, so scrolling or refreshing cannot start another one.
        isLoading = true;
        Map<String, Object> params = new ArrayMap<>();
        params.put("siteNumber", "405");
        params.put("page", page);
        params.put("size", 10);
        FUsers userModel = UserManager.getInstance().getUser();
        if(userModel==null || TextUtils.isEmpty(userModel.getUserId())){
            // Sent as an empty string when UserManager has no user or the user's id is empty.
            params.put("userId", "");
        }else {
            params.put("userId", userModel.getUserId());
        }
        NetUtils.getNetAdapter().getShortVideos(getOwnerName(), params, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem(), page) {
            @Override
            public void onSuc(List<NewsItem> dataList) {
                // An empty page leaves the list and both page numbers unchanged.
                if (ListUtils.isListValued(dataList)) {
                    pageAll = getPageResponse().getData().getPageAll();
                    // The page index is taken from the response, not from the page that was asked
                    // for.
                    currentPage = getPageResponse().getData().getPageIndex();
                    // Page 0 replaces the list; any other page is appended, and the adapter is
                    // then given the full list.
                    if (currentPage == 0) {
                        newsList.clear();
                        newsList.addAll(dataList);
                        mAdapter.setData(dataList);
                    } else {
                        newsList.addAll(dataList);
                        mAdapter.setData(newsList);
                    }
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Clears isLoading and ends the layout's refresh and load-more states once the
                // callback reports its end.
                onNetFinish();
            }
        });
    }

    private synchronized void onNetFinish()
    {
        isLoading = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        // Load-more stays on only while pages remain. With pageAll 3, currentPage 1 gives 2 < 3
        // (on), and currentPage 2 gives 3 < 3 (off).
        mRefreshLayout.setLoadMoreEnabled(currentPage + 1 < pageAll);
        // When page 0 produced nothing, shows the no-data view in place of the list.
        if (currentPage == 0 && newsList.size() == 0)
        {
            mRefreshLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
        else
        {
            mRefreshLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnVideoClick(int position) {
        // Passes the list through Cache, and the position and page numbers as extras, so the
        // player starts at the tapped item and can page on from there.
        if(ListUtils.isListValued(newsList)){
            Cache.getInstance().setShortVideonList(newsList);
            Intent intent = new Intent(this, VideoPlayViewActivity.class);
            intent.putExtra("jump_into_index",position);
            intent.putExtra("jump_into_page_index",currentPage);
            intent.putExtra("jump_into_pageAll_index",pageAll);
            startActivity(intent);
        }
    }
    @Override
    protected void onDestroy() {
        // Puts back the channel id saved in onCreate.
        Cache.getInstance().setCurrentChannelId(lastChannelId);
        super.onDestroy();
        mRecyclerView = null;
    }
}
