/*
 * Shows a programme's header details and a paged list of related items, fetched by an ID passed in
 * the intent. initView wires the pull-to-refresh layout and the list, then starts a refresh.
 * onRefresh and onLoadMore both call getRecommList. On success its callback updates currentPage
 * and pageAll and fills the header and list through setRecomData. In onEnd it calls onNetFinish,
 * which stops the indicators and decides whether loading more is allowed. Tapping the header row
 * opens the programme's news item in NewesDetailActivity.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.ARecomdList;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.CityStaHomepageAdapter;
import com.tornerex.yanbian.ui.util.RBaseItemDecoration;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.TitleUtils;

import java.util.List;

public class ReviewActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.IScrollView {
    /**
     * Read from the "ex_id" intent extra and sent with each request; when it is empty, a fetch
     * shows a toast and sends no request.
     */
    private String reviewUrl;
    @BindView(R.id.item_anchor_column_img)
    protected CustomEXImageView img;
    @BindView(R.id.item_anchor_column_title)
    protected CustomFontTextView title;
    @BindView(R.id.item_anchor_column_playTime)
    protected CustomFontTextView playTime;
    @BindView(R.id.item_anchor_column_intro)
    protected CustomFontTextView intro;
    @BindView(R.id.item_anchor_column_update)
    protected CustomFontTextView update;
    @BindView(R.id.column_ll)
    protected LinearLayout column_ll;
    @BindView(R.id.review_list)
    protected RecyclerView review_list;
    @BindView(R.id.review_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected CustomLinearLayout review_ll;
    @BindView(R.id.review_divider)
    protected View divider;
    /**
     * Index of the last page that arrived with a non-null result, starting at 0; together with
     * pageAll it decides whether another page exists.
     */
    private int currentPage = 0;
    private int pageAll = 0;
    private String showStr;
    private LinearLayoutManager manager;
    private CityStaHomepageAdapter adapter;
    /**
     * Programme item from the latest response with programme info, read by playClick; null until
     * such a response arrives.
     */
    private NewsItem newsItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this);
        initView();
    }

    @Override
    protected void initInject() {
        // Inflating and binding here sets the @BindView fields, which initView depends on being
        // set before it runs.
        setContentView(R.layout.activity_review);
        ButterKnife.bind(this);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load more stays off until a response lets onNetFinish compare currentPage with pageAll.
        refreshLayout.setLoadMoreEnabled(false);

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        review_list.setItemAnimator(new DefaultItemAnimator());
        review_list.addItemDecoration(new RBaseItemDecoration(2));
        review_list.setLayoutManager(manager);

        reviewUrl = getIntent().getStringExtra("ex_id");
        // Registers this activity as the scroll checker the refresh layout consults through
        // review_ll.
        review_ll.setiScrollView(this);

        // Starts the first fetch of page 0 through onRefresh.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.item_anchor_column_ll)
    public void playClick(View view) {
        Intent intent = new Intent(ReviewActivity.this, NewesDetailActivity.class);
        // Until a response has set newsItem, a tap only shows the error toast.
        if (newsItem != null) {
            intent.putExtra("ex_url", newsItem.getNewsUrl());
            startActivity(intent);
        } else {
            toast("数据错误");
        }
    }

    @Override
    public void onLoadMore() {
        // A refresh in progress wins: the load-more request is dropped and its indicator closed,
        // since the refresh reloads page 0 anyway.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
        } else {
            // Example: with pageAll 3 and currentPage 1, page 2 is requested; at currentPage 2 the
            // next page is 3, which is not below 3, so nothing is requested. currentPage moves on
            // only when the page arrives (onSuc), so a failed page is asked again.
            if (currentPage + 1 < pageAll) {
                getRecommList(currentPage + 1);
            }
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        getRecommList(currentPage);
    }

    /**
     * Example: with pageAll 3 and currentPage 2, 3 < 3 is false, so load more is switched off on
     * the last page. With pageAll still 0, because no result has arrived yet, it also stays off.
     */
    private synchronized void onNetFinish() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.loadMoreComplete();
        }
        refreshLayout.setLoadMoreEnabled(currentPage + 1 < pageAll);
    }


    private void getRecommList(final int page) {
        if (TextUtils.isEmpty(reviewUrl)) {
            toast("数据错误");
        } else {
            NetUtils.getNetAdapter().getRecommList(getOwnerName(), reviewUrl, page, new AbsNetCallBack<ARecomdList>(ARecomdList.class, page) {
                @Override
                public void onSuc(ARecomdList instance) {
                    // A null result leaves currentPage and pageAll unchanged, so the next
                    // load-more asks for the same page again.
                    if (instance != null) {
                        pageAll = instance.getPageAll();
                        currentPage = page;
                        setRecomData(instance);

                    }
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    onNetFinish();
                }
            });
        }
    }

    public void setRecomData(ARecomdList aRecomdList) {
        if (aRecomdList.getProgrammeInfo() != null) {
            column_ll.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(aRecomdList.getProgrammeInfo().getProgramImage())) {
                GlideUtil.getGlideWith34DefNormal(this, aRecomdList.getProgrammeInfo().getProgramImage()).into(img);
            } else {
                img.setImageResource(R.mipmap.icon_def_3_4);
            }
            String programTitle = aRecomdList.getProgrammeInfo().getProgramTitle();
            aRecomdList.getProgrammeInfo().getProgramType();
            String programTotal = aRecomdList.getProgrammeInfo().getProgramTotal();
            String playAmount = aRecomdList.getProgrammeInfo().getPlayAmount();
            String programIntro = aRecomdList.getProgrammeInfo().getProgramIntro();
            String updataTime = aRecomdList.getProgrammeInfo().getUpdateInfo();
            newsItem = aRecomdList.getProgrammeInfo().getProgramme();
            if (!TextUtils.isEmpty(programTitle)) {
                title.setText(programTitle);
            } else {
                title.setText("");
            }
            // Example: programTotal "12" with playAmount "0" gives "总12期". With "12" and "300",
            // the third check overwrites the single-count strings with "总12期|播放300次".
            if (!TextUtils.isEmpty(programTotal) && !TextUtils.equals("0", programTotal)) {
                showStr = "总" + programTotal + "期";
            }
            if (!TextUtils.isEmpty(playAmount) && !TextUtils.equals("0", playAmount)) {
                showStr = "播放" + playAmount + "次";
            }
            if (!TextUtils.isEmpty(programTotal) && !TextUtils.equals("0", programTotal)
                    && !TextUtils.isEmpty(playAmount) && !TextUtils.equals("0", playAmount)) {
                showStr = "总" + programTotal + "期" + "|" + "播放" + playAmount + "次";
            }

            playTime.setText(showStr);


            if (!TextUtils.isEmpty(programIntro)) {
                intro.setText(programIntro);
            } else {
                intro.setText("");
            }
            if (!TextUtils.isEmpty(updataTime)) {
                update.setText("更新至:" + updataTime);
            } else {
                update.setText("");
            }
        }

        List<NewsItem> list = aRecomdList.getList();

        // An empty or missing list leaves the adapter as it was, so a refresh that returns no
        // items keeps the earlier rows.
        if (ListUtils.isListValued(list)) {
            divider.setVisibility(View.VISIBLE);
            // currentPage was set to this response's page just before this call, so page 0
            // replaces the rows and any later page appends to them.
            if (currentPage == 0) {
                if (adapter == null) {
                    adapter = new CityStaHomepageAdapter(this, list);
                    review_list.setAdapter(adapter);
                } else {
                    adapter.setData(list);
                }
            } else {
                adapter.addDatas(list);
            }
        }
    }

    @Override
    public boolean canScrollUp(MotionEvent motionEvent) {
        // True while review_list can still scroll toward its top (-1 means up); canScrollDown asks
        // the same toward the bottom with 1.
        return ViewCompat.canScrollVertically(review_list, -1);
    }

    @Override
    public boolean canScrollDown(MotionEvent motionEvent) {
        return ViewCompat.canScrollVertically(review_list, 1);
    }
}
