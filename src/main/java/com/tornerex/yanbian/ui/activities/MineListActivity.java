/*
 * Base class for the paged lists in the "Mine" section. Each subclass supplies a title, an
 * empty-list text, an adapter and load(index), and must call onLoaded(result, index) when a page
 * finishes. onCreate wires the refresh layout so that pulling down calls load(0) and pulling up
 * calls load(page + 1), then starts a refresh. If needLogin() is true and no one is logged in, it
 * opens login first. The adapter is built once over the shared data list, so onLoaded changes that
 * list in place and then notifies the adapter.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briberen.generalibrary.utils.ListUtils;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的”里的分页列表页（收藏、历史、预约、消息、动态）：下拉刷新第 0 页，上拉加载下一页，无数据时显示空提示
 */
public abstract class MineListActivity<T> extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    /**
     * Rows per page; subclasses send it as the request size or use it to compute offsets.
     */
    protected static final int PAGE_SIZE = 20;
    protected CanRefreshLayout refresh;
    protected RecyclerView list;
    protected View empty;
    protected final List<T> data = new ArrayList<>();
    protected RecyclerView.Adapter adapter;
    /**
     * Index of the last page that returned rows; reset to 0 by a page-0 result.
     */
    protected int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(getTitleRes());
        refresh = findViewById(R.id.collection_refresh);
        list = findViewById(R.id.can_content_view);
        empty = findViewById(R.id.my_collection_no);
        ((TextView) findViewById(R.id.my_collection_no_text)).setText(getEmptyRes());
        // The adapter holds this same list object, which is why data is final and only cleared or
        // appended.
        adapter = createAdapter(data);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
        // Lists that need no login, or a logged-in user, load at once; otherwise the login result
        // decides, through onLoginSuc or onLoginUnSuc.
        if (!needLogin() || UserManager.isLoginS()) {
            refresh.autoRefresh();
        } else {
            toLogin();
        }
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    public void onRefresh() {
        load(0);
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 0 and 1 have returned rows, page is 1, so a pull-up asks for
        // page 2.
        load(page + 1);
    }

    @Override
    protected void onLoginSuc() {
        refresh.autoRefresh();
    }

    @Override
    protected void onLoginUnSuc() {
        finish();
    }

    /**
     * 某一页的数据到了（出错时为 null）：第 0 页替换，之后的页追加
     */
    protected void onLoaded(List<T> result, int index) {
        if (index == 0) {
            data.clear();
            page = 0;
        }
        // A null or empty result leaves page unchanged, so the next pull-up retries the same
        // index. On page 0 the list is still cleared, which shows the empty view.
        if (ListUtils.isListValued(result)) {
            data.addAll(result);
            page = index;
        }
        adapter.notifyDataSetChanged();
        empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // Both are ended because this method does not know whether a refresh or a load-more
        // started the request.
        refresh.refreshComplete();
        refresh.loadMoreComplete();
    }

    protected boolean needLogin() {
        return true;
    }

    protected abstract int getTitleRes();

    protected abstract int getEmptyRes();

    protected abstract RecyclerView.Adapter createAdapter(List<T> data);

    /**
     * 请求第 index 页（0 起），结束时调用 onLoaded
     */
    protected abstract void load(int index);
}
