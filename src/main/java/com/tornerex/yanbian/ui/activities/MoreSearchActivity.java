/*
 * Shows paged full-text search results of one kind for a keyword passed in the starting Intent.
 * onCreate checks the keyword and a nonzero type, then initView registers the refresh and
 * load-more listeners and starts a refresh. onRefresh and onLoadMore set index and call
 * searchForPage, whose callback feeds setSeaechData and then onNetFinish. A voice result or an
 * Enter press replaces keyword and restarts from page 0. Page 0 replaces the adapter's data, and
 * later pages append to it.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.AFileItem;
import com.tornerex.yanbian.beans.LiveItem;
import com.tornerex.yanbian.beans.SearchResult;
import com.tornerex.yanbian.beans.TopicItem;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.MoreSearchResultAdapter;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.util.RBaseItemDecoration;
import com.tornerex.yanbian.ui.utils.KeyBoardUtils;
import com.tornerex.yanbian.ui.utils.TitleUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreSearchActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener {
    @BindView(R.id.search_key_ct)
    protected CustomFontEditText search_ct;
    @BindView(R.id.search_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView search_result_list;
    @BindView(R.id.search_result_no_result)
    protected CustomFontTextView no_result;

    /**
     * Vertical, non-reversed layout for the result list, set up in initView.
     */
    private LinearLayoutManager searchResultManager;
    /**
     * Zero-based page number sent as "index". onRefresh resets it to 0 and onLoadMore advances it
     * by one; a failed later page takes it back.
     */
    private int index = 0;
    /**
     * Created from the first page-0 result and reused afterwards; page 0 replaces its data.
     */
    private MoreSearchResultAdapter searchResultAdapter;
    /**
     * Page size sent as "count". setSeaechData compares result sizes against it to tell a full
     * page from the last one.
     */
    private int count = 10;
    /**
     * Search term sent with every request; it is non-empty after onCreate, because an empty extra
     * closes the screen.
     */
    private String keyword;
    /**
     * Sent as "option", and it picks the list setSeaechData shows: 2 topics, 3 live items, 4
     * anchors. Any other nonzero value yields an empty list.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this);
        keyword = getIntent().getStringExtra("ex_data");
        if (TextUtils.isEmpty(keyword)) {
            finish();
            // The return is needed because finish does not stop onCreate; without it, initView
            // would run and search with an empty keyword.
            return;
        }
        type = getIntent().getIntExtra("ex_type", 0);
        // A missing "ex_type" defaults to 0, which closes the screen the same way.
        if (type == 0) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        // This runs before the text watcher is attached, so this first setText does not pass
        // through it.
        search_ct.setText(keyword);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        searchResultManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        search_result_list.setLayoutManager(searchResultManager);
        search_result_list.addItemDecoration(new RBaseItemDecoration(0));
        search_result_list.setItemAnimator(new DefaultItemAnimator());
        search_ct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
                // Keeps the cursor after the last character whenever text is set or typed; for
                // example, a voice result lands with the cursor at its end.
                if (charSequence.length() > 0) {
                    search_ct.setSelection(charSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Runs last, after the listeners are registered, so the refresh it starts reaches
        // onRefresh and loads page 0.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_special_more_search);
        // Binding must follow setContentView, since the views it looks up belong to that layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search_speak_ll, R.id.search_speak_iv, R.id.search_cancel, R.id.tv_type_menu})
    public void speakClick(View v) {
        switch (v.getId()) {
            case R.id.search_speak_iv:
            case R.id.search_speak_ll:
                // Request code 0 is the one onActivityResult reads the spoken keyword back from.
                startActivityForResult(new Intent(this, SpeakActivity.class), 0);
                break;

            case R.id.search_cancel:
                finish();
                break;
        }
    }


    @Override
    public void onLoadMore() {
        // While page 0 is loading, load-more is closed without a request, so index does not run
        // ahead of data still arriving.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
        } else {
            index++;
            searchForPage(keyword);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to the first page makes setSeaechData replace the list instead of appending to
        // it.
        index = 0;
        searchForPage(keyword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // data may be null, so it is checked first; a null or empty key leaves the current
                // search unchanged.
                String key = data == null ? null : data.getStringExtra("search_key");
                if (!TextUtils.isEmpty(key)) {
                    search_ct.setText(key);
                    keyword = key;
                    // Called directly, so page 0 is requested with the new keyword.
                    onRefresh();
                }
                break;
        }
    }

    private void searchForPage(String key) {
        // The soft keyboard is hidden before every request, including load-more pages.
        KeyBoardUtils.closeKeyboard(this);
        // Parameters for the query: for example, the second page of type 3 sends index 1, option 3
        // and count 10 with the keyword and the fixed siteNumber.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("keyword", key);
        params.put("siteNumber", "405");
        params.put("index", index);
        params.put("option", type);
        params.put("count", count);
        NetUtils.getNetAdapter().keywordOptionSearchFulltext(getOwnerName(), params,
                new AbsNetCallBack<SearchResult>(SearchResult.class) {
                    @Override
                    public void onSuc(SearchResult searchResult) {
                        if (searchResult != null) {
                            JLog.e("=====search==" + searchResult.toString());
                            setSeaechData(searchResult);
                        } else {
                            // A null result hides the whole list and shows the no-result text on
                            // whatever page was requested.
                            no_result.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        // The failed page is asked again on the next load-more.
                        if (index > 0) index--;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Closes whichever refresh or load-more indicator is showing.
                        onNetFinish();
                    }
                });
    }

    private synchronized void onNetFinish() {
        // Each state is checked first, so only the active indicator is closed.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.loadMoreComplete();
        }
    }


    /**
     * Turns one response into rows for the current page and decides whether another page may load.
     * With count 10 and type 3, ten live items enable load-more and seven disable it; page 0 shows
     * them, while page 1 appends them.
     */
    private void setSeaechData(SearchResult searchResult) {
        List<TopicItem> topicItems = searchResult.getSpecialList();
        List<LiveItem> liveItems = searchResult.getLiveList();
        List<AFileItem> anchorList = searchResult.getAnchorList();
        List<IListShowData> dataList = new ArrayList<>();
        // Only the list matching type is used. A page of 10 or more items enables load-more, and
        // fewer marks the last page. An empty or null list adds nothing and ends load-more.
        if (type == 2) {
            if (ListUtils.isListValued(topicItems)) {
                if (topicItems.size() >= count) {
                    refreshLayout.setLoadMoreEnabled(true);
                } else {
                    refreshLayout.setLoadMoreEnabled(false);
                }
                dataList.addAll(topicItems);
            }
        } else if (type == 3) {
            if (ListUtils.isListValued(liveItems)) {
                if (liveItems.size() >= count) {
                    refreshLayout.setLoadMoreEnabled(true);
                } else {
                    refreshLayout.setLoadMoreEnabled(false);
                }
                dataList.addAll(liveItems);
            }
        } else if (type == 4) {
            if (ListUtils.isListValued(anchorList)) {
                if (anchorList.size() >= count) {
                    refreshLayout.setLoadMoreEnabled(true);
                } else {
                    refreshLayout.setLoadMoreEnabled(false);
                }
                dataList.addAll(anchorList);
            }
        }
        // A type other than 2, 3 or 4 also lands here with no rows, which ends load-more.
        if (dataList.isEmpty()) refreshLayout.setLoadMoreEnabled(false);
        if (index == 0) {
            // page 0 shows the list again, or the no-result text when it is empty
            refreshLayout.setVisibility(View.VISIBLE);
            no_result.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            if (searchResultAdapter == null) {
                searchResultAdapter = new MoreSearchResultAdapter(this, dataList);
                search_result_list.setAdapter(searchResultAdapter);
            } else {
                searchResultAdapter.setData(dataList);
            }
        } else {
            // Row count before appending. For example, 10 shown rows plus 10 new ones give
            // position 10, so row 9, the last old row, is redrawn.
            int position = searchResultAdapter.getItemCount();
            searchResultAdapter.addDatas(dataList);
            if (position > 0) {
                searchResultAdapter.notifyItemChanged(position - 1);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 当回车按下时
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only an Enter key-down reaches here; the field's current text becomes the new
            // keyword.
            String key = search_ct.getText().toString();
            if (TextUtils.isEmpty(key)) {
                // Empty text shows a toast and returns false without passing the event on, so the
                // field never receives this Enter.
                toast("搜索关键词不能为空");
                return false;
            }
            keyword = key;
            // The refresh restarts from page 0 with the new keyword, then the event continues
            // through normal dispatch.
            refreshLayout.autoRefresh();
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
