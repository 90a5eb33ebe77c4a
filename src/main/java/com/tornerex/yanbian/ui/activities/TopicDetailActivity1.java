/*
 * Shows a topic page that loads a news list from the URL passed in the intent, puts sub-topics
 * first, and then fetches the topic's latest comments. Each time data arrives it rebuilds one
 * mixed RecyclerView list made of a header, news rows, a comment title and comments. getNewsList
 * fills the shared fields (specialId, topImage, topTitle, sharedUrl, newsItems) that setData, the
 * comment calls and the share and collect buttons read later, so those buttons report an error
 * until a load has finished. In city mode, a domain taken from Cache is prefixed to relative URLs
 * and comments go through the city base URL.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseCanPlayActivity;
import com.tornerex.yanbian.beans.FCollect;
import com.tornerex.yanbian.beans.FComment;
import com.tornerex.yanbian.beans.FTopic;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.Titles;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.TopicDeatilAdapter;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.CollectionUtils;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.ui.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题界面
 */

public class TopicDetailActivity1 extends BaseCanPlayActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.IScrollView {


    @BindView(R.id.topic_detail_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.topic_newes_list)
    protected RecyclerView topic_list;
    @BindView(R.id.can_content_view)
    protected CustomLinearLayout detail;

    @BindView(R.id.comment_layout_write_comment)
    protected CustomFontTextView comment_ct;//写评论

    @BindView(R.id.comment_layout_number)
    protected CustomFontTextView comment_number;//查看评论数

    @BindView(R.id.comment_layout_collection)
    protected CustomFontTextView mBtnCollect;

    //顶部标题的分享
    @BindView(R.id.title_top_layout_edit)
    protected CustomFontTextView share;


    private LinearLayoutManager manager;

    /**
     * Mirrors the collect button state and is set only through setBtnCollectStyle, from the
     * base-class check result or from a tap.
     */
    private boolean isCollected = false;
    /**
     * Built once from the first header topic and then reused, so later refreshes do not change
     * what gets saved.
     */
    private FCollect mFCollect;


    private ArrayList<NewsItem> subSpecialList;
    private List<NewsItem> newsItems;
    private TopicDeatilAdapter adapter;
    private FTopic topic;
    private String topImage = "";
    private String topTitle = "";
    private String specialId;
    private String sharedUrl;
    private int commentNumber;
    /**
     * Any result for this request code triggers a full reload in onActivityResult, whatever the
     * result code is.
     */
    public static int REQUEST_COMMENT_TOPIC_CODE = 404;
    private String baseConstUrl;
    /**
     * Page size for comment requests. requestAll raises it to the total count, and it stays raised
     * for later requests.
     */
    private int capacity = 5;
    private int indexNumber = 0;
    /**
     * Stays empty outside city mode, so the prefixing done in getNewsList leaves URLs unchanged
     * there.
     */
    private String news24Domain = "";
    private boolean isCityState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new TitleUtils(this);

        isCityState = getIntent().getBooleanExtra("IS_CITY_STATE", false);
        baseUrl = getIntent().getStringExtra("ex_url");
        // City mode reads both URLs from Cache and hides the title share button.
        if (isCityState) {
            baseConstUrl = Cache.getInstance().getChoosedCityStUrl();
            news24Domain = UIUtils.getDomain(Cache.getInstance().getChoosedCityNewsUrl());
            share.setVisibility(View.GONE);
        } else {
            news24Domain = "";
        }
        // This check runs after the city setup. An empty URL closes the activity before initView,
        // so no request is ever made.
        if (TextUtils.isEmpty(baseUrl)) {
            toast(R.string.loading_invalid_data);
            finish();
            return;
        }
        initView();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCollectCheckResult(int status) {
        setBtnCollectStyle(status > 0);
    }


    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Paging is off and onLoadMore is empty, so everything comes from the single refresh
        // request.
        refreshLayout.setLoadMoreEnabled(false);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        topic_list.setItemAnimator(new DefaultItemAnimator());
        topic_list.setLayoutManager(manager);
        // The content layout asks this activity, through canScrollUp and canScrollDown, whether
        // the list can still scroll.
        detail.setiScrollView(this);
        // Starts the first refresh without a pull from the user.
        refreshLayout.autoRefresh();
    }

    /**
     * 顶部操作 如分享、上一页等点击事件
     */
    @OnClick({R.id.title_top_layout_back, R.id.title_top_layout_edit, R.id.comment_layout_collection, R.id.comment_layout_share})
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.title_top_layout_back://返回
                finish();
                break;
            case R.id.title_top_layout_edit://分享
                // topic stays null until the first setData, so sharing needs a finished load that
                // produced a shared URL.
                if (topic == null || TextUtils.isEmpty(topic.getSharedUrl())) {
                    toast(R.string.share_data_wrong);
                    break;
                }
                setNewsId(topic.getSpecialId());
                showShareFragment(topic, new ShareFragment.OnShareFragmentClickListener() {
                    @Override
                    public void onClick(Pair<String, String> pair) {

                    }
                });
                break;
            case R.id.comment_layout_collection://收藏
                doCollect();
                break;
            case R.id.comment_layout_share://分享
                // Same check as the title share, but it fails silently with no toast.
                if(topic == null || TextUtils.isEmpty(topic.getSharedUrl())){
                    return;
                }
                setNewsId(topic.getSpecialId());
                showShareFragment(topic, new ShareFragment.OnShareFragmentClickListener() {
                    @Override
                    public void onClick(Pair<String, String> pair) {

                    }
                });
                break;
        }
    }

    /**
     * 跳转评论列表
     */
    @OnClick(R.id.comment_layout_number)
    public void commentClick(View view) {
        // A zero count makes the tap do nothing, so the list opens only after a comment load has
        // reported comments.
        if (commentNumber != 0) {
            Intent intent = new Intent(this, CommentActivity.class);
            if (TextUtils.isEmpty(specialId)) {
                if (refreshLayout.isRefreshing())
                    toast("正在加载数据");
                else
                    toast(R.string.data_wrong);
                return;
            }
            intent.putExtra("ex_id", specialId);
            if (isCityState) {
                intent.putExtra("IS_CITY_STATE", true);
            }
            intent.putExtra("ex_type_news", 1);//0：新闻详情评论 1：专题详情评论
            intent.putExtra("ex_comment_type", 1);
            // When this returns, onActivityResult reloads the whole page.
            startActivityForResult(intent, REQUEST_COMMENT_TOPIC_CODE);
        }
    }

    /**
     * 跳转写评论
     */
    @OnClick(R.id.comment_layout_write_comment)
    public void writeComment(View view) {
        if (TextUtils.isEmpty(specialId)) {
            if (refreshLayout.isRefreshing())
                toast("数据正在加载");
            else
                toast(R.string.data_wrong);
            return;
        }
        // Non-empty only in city mode, where the overload with the extra true argument is used.
        if (TextUtils.isEmpty(baseConstUrl)) {
            showCommentDialog(specialId, null, 1);
        } else {
            showCommentDialog(specialId, true, null, 1);
        }
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        getNewsList();
    }

    //请求栏目数据列表
    private void getNewsList() {
        JLog.e("=====url=-==" + baseUrl);
        NetUtils.getNetAdapter().getNewsArray(getOwnerName(), baseUrl, new AbsListNetCallback<NewsItem>(NewsItem.class) {
            @Override
            public void onSuc(List<NewsItem> list) {
                // list and newsItems are the same object, so the sub-topics added below also
                // appear in list.
                newsItems = list;
                topImage = news24Domain + getPageResponse().getData().getTopImage();
                topTitle = getPageResponse().getData().getTopTitle();
                specialId = getPageResponse().getData().getSpecialId();
                sharedUrl = news24Domain + getPageResponse().getData().getSharedUrl();
                subSpecialList = getPageResponse().getData().getSubSpecialList();

                if (ListUtils.isListValued(subSpecialList)) {
                    for (NewsItem item : subSpecialList) {
                        item.setSubTopic(true);
                    }
                    // Sub-topics go to the front, each flagged so that setData gives it the
                    // sub-topic view type.
                    newsItems.addAll(0, subSpecialList);
                }
                if (ListUtils.isListValued(newsItems)) {
                    // Runs after the merge, so sub-topic URLs and images also get the domain
                    // prefix.
                    if (isCityState) {
                        for (int i = 0, len = newsItems.size(); i < len; i++) {
                            newsItems.get(i).setNewsUrl(news24Domain + newsItems.get(i).getNewsUrl());
                            newsItems.get(i).setNewsImage(news24Domain + newsItems.get(i).getNewsImage());
                        }
                    }
                }
                // The result arrives later in onCollectCheckResult and sets the collect button.
                checkCollect(specialId);
                // A first render without comments shows the header and news before the comments
                // load. An empty list skips this render, and the page is drawn once comments
                // arrive.
                if (ListUtils.isListValued(list)) {
                    setData(null);
                }
                // The success of this request lands in onCommentGetListSuc.
                getNewestCommentList(specialId);
            }

            /**
             * 出错回调
             */
            @Override
            public void onError(Throwable e, String errMsg) {
                // Comments are still requested, using whatever specialId an earlier load left.
                // getNewestCommentList skips the request when that id is empty.
                getNewestCommentList(specialId);
            }

            /**
             * 请求结束回调
             */
            @Override
            public void onEnd() {
                // Ends the refresh spinner on both success and failure.
                onNetFinish();
            }
        });
    }

    /**
     * 查询最新评论数据
     *
     * @param specialId
     */
    private void getNewestCommentList(String specialId) {
        if (TextUtils.isEmpty(specialId)) return;
        if (TextUtils.isEmpty(baseConstUrl)) {
            getCommentNews(specialId, 1, capacity, indexNumber);
        } else {
            // The city base URL gets a trailing slash before the comment request.
            getCommentNews(specialId, baseConstUrl + "/", 1, capacity, indexNumber);
        }
    }

    /**
     * Keeps the first five top-level comments (those with an empty answerTo) in order and places
     * each reply directly after the kept entry whose id it matches, ignoring case. Replies with no
     * match are dropped. Replies go in at k+1, so several replies to one comment end up reversed:
     * comment C with replies A1 then A2 gives C, A2, A1. Entries inserted earlier are scanned too,
     * so a reply to an already placed reply follows it. Null input gives an empty list.
     */
    private List<FComment> dataHandle(List<FComment> datas) {
        List<FComment> comments = new ArrayList<>();
        List<FComment> answers = new ArrayList<>();
        if (datas != null) {

            //取最新评论列表
            for (int i = 0; i < datas.size(); i++) {
                FComment comment = datas.get(i);
                if (TextUtils.isEmpty(comment.getAnswerTo())) {
                    if (comments.size() < 5) {
                        comments.add(comment);
                    }
                } else {
                    answers.add(comment);
                }
            }

            //处理回复
            for (int j = 0; j < answers.size(); j++) {
                FComment answerItem = answers.get(j);
                for (int k = 0; k < comments.size(); k++) {
                    if (!TextUtils.isEmpty(answerItem.getAnswerToCommentId())
                            && answerItem.getAnswerToCommentId().equalsIgnoreCase(comments.get(k).getCommentId())) {
                        comments.add(k + 1, answerItem);
                        break;
                    }
                }
            }
        }

        return comments;
    }


    /**
     * Opens the comment dialog aimed at the tapped comment's id, using the same city and non-city
     * split as writeComment.
     */
    OnItemInternalClick replyItemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View sender, View itemView, int position) {
            FComment item = (FComment) adapter.getItem(position);

            if (!TextUtils.isEmpty(item.getCommentId())) {
                if (TextUtils.isEmpty(baseConstUrl)) {
                    showCommentDialog(specialId, item.getCommentId(), 1);

                } else {
                    showCommentDialog(specialId, true, item.getCommentId(), 1);
                }
            } else {
                toast("评论id为空");
            }
        }
    };

    //设置资讯数据
    private void setData(List<FComment> commentList) {
        /*处理回复的评论*/
        List<FComment> tempList = dataHandle(commentList);

        // Builds the adapter list in a fixed order: the header only when an image or title exists,
        // every news item, then a comment title and the comments if any remain after dataHandle.
        // It is called with null after the news load and again with comments, and each call
        // replaces the whole list.
        List<IListShowData> list = new ArrayList<>();

        //专题标头
        topic = new FTopic();
        // Without an image or title no header row is added, but topic is still a fresh object that
        // share and collect read, with nothing set on it here.
        if (!TextUtils.isEmpty(topImage) || !TextUtils.isEmpty(topTitle)) {

            String imgUrl = UrlUtils.linkUrls("http://files.news-portal.example/", topImage);
            topic.setSpecialId(specialId);
            topic.setTopImage(imgUrl);
            topic.setTopTitle(topTitle);
            topic.setSharedUrl(sharedUrl);
            topic.setViewType(TopicDeatilAdapter.TYPE_HEAD);
            list.add(topic);
        }

        //新闻
        if (ListUtils.isListValued(newsItems)) {
            for (int i = 0; i < newsItems.size(); i++) {

                NewsItem newsItem = newsItems.get(i);
                if (newsItem.isSubTopic()) {
                    newsItem.setViewType(TopicDeatilAdapter.TYPE_SUB_TOPIC);
                } else {
                    newsItem.setViewType(TopicDeatilAdapter.TYPE_NEWS);
                }

                // Only the final entry gets lastItem true. Sub-topics count toward the index
                // because they sit inside newsItems.
                newsItem.setLastItem(i == newsItems.size() - 1);
            }


            list.addAll(newsItems);
        }

        //最新评论标题
        if (ListUtils.isListValued(tempList)) {
            Titles title = new Titles();
            title.setViewType(TopicDeatilAdapter.TYPE_TITLE);
            title.setDateString(getString(R.string.newes_latest_comment));
            list.add(title);


            for (FComment comment : tempList) {
                comment.setViewType(TopicDeatilAdapter.TYPE_COMMENT);
            }
            list.addAll(tempList);
        }

        //设置数据
        if (adapter == null) {
            adapter = new TopicDeatilAdapter(this, list);
            adapter.setItemInternalClick(replyItemClick);
            topic_list.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }


    }


    /**
     * 所有网络请求接口调用结束后执行该方法
     */
    private synchronized void onNetFinish() {
        // Only completes a refresh that is actually in progress.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }

    }

    private boolean initCollectData() {
        // Fails before the first setData, while topic is still null.
        if (topic == null)
            return false;
        if (mFCollect == null) {
            mFCollect = new FCollect();
            mFCollect.setId(topic.getSpecialId());
            mFCollect.setUrl(baseUrl);
            mFCollect.setTitle(topic.getTopTitle());
            mFCollect.setImg(topic.getTopImage());
            mFCollect.setTime(topic.getPubTime());
            mFCollect.setDataType(4);
            mFCollect.setNewsMediaLength(topic.getNewsMediaLength());
            mFCollect.setLable(topic.getLable());
            mFCollect.setSharedUrl(topic.getSharedUrl());
            mFCollect.setViews(topic.getReadCount());
        }
        return true;
    }


    private void setBtnCollectStyle(boolean isCollect) {
        isCollected = isCollect;
        mBtnCollect.setText(isCollect ? R.string.mine_collection_succ : R.string.newes_collection);
        mBtnCollect.setTextColor(ContextCompat.getColor(TopicDetailActivity1.this, isCollect ? R.color.white : R.color.colorFontSelect));
        mBtnCollect.setBackgroundResource(isCollect ? R.drawable.bg_red_ra : R.drawable.bg_look_back);
    }

    private void doCollect() {
        if (!initCollectData()) {
            toast(R.string.data_wrong);
            return;
        }
        // Toggles on the current state. Removal goes by the stored id, and both branches update
        // the button right away.
        if (isCollected) {
            CollectionUtils.getInstance().removeCollection(mFCollect.getId());
            setBtnCollectStyle(false);
            toast(R.string.mine_collection_removed_toast);
        } else {
            CollectionUtils.getInstance().addCollection(mFCollect);
            setBtnCollectStyle(true);
            toast(R.string.mine_collection_succ_toast);
        }
    }


    @Override
    protected void onCommentGetListSuc(int count, List<FComment> commentList) {
        super.onCommentGetListSuc(count, commentList);
        // If the server reports more comments than capacity, the list is fetched again with
        // capacity set to the count instead of being rendered. For example, capacity 5 and count
        // 12 calls requestAll(12), and the next reply with count 12 fails 12 > 12 and renders.
        // indexNumber stays 0, so indexNumber < count only means the count is positive.
        if (indexNumber < count && count > capacity) {
            requestAll(count);
        } else {
            commentNumber = count;
            refreshBottomCommentShowing(count);
            setData(commentList);
        }
    }

    private void requestAll(int newCapacity) {
        capacity = newCapacity;
        indexNumber = 0;
        if (TextUtils.isEmpty(baseConstUrl)) {
            getCommentNews(specialId, 1, capacity, indexNumber);
        } else {
            getCommentNews(specialId, baseConstUrl + "/", 1, capacity, indexNumber);
        }
    }


    @Override
    protected void onCommentSendSuc(int commentType) {
        super.onCommentSendSuc(commentType);
        // Reloads comments with the current, possibly enlarged, capacity after a send.
        if (TextUtils.isEmpty(baseConstUrl)) {
            getCommentNews(specialId, 1, capacity, indexNumber);
        } else {
            getCommentNews(specialId, baseConstUrl + "/", 1, capacity, indexNumber);
        }
    }

    private void refreshBottomCommentShowing(int number) {
        String value = getString(R.string.detail_comment_no);
        // Zero gives the no-comment text, 1 to 99 gives the formatted count, and anything above 99
        // gives a fixed text.
        if (number > 0) {
            if (number > 99) {
                value = getString(R.string.detail_comment_counts);
            } else {
                value = getString(R.string.detail_comment_count, number);
            }
        }
        comment_number.setText(value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMENT_TOPIC_CODE) {
            onRefresh();
        }
    }

    @Override
    public boolean canScrollUp(MotionEvent motionEvent) {
        // A direction of -1 asks whether the list can still scroll toward its top.
        return ViewCompat.canScrollVertically(topic_list, -1);
    }

    @Override
    public boolean canScrollDown(MotionEvent motionEvent) {
        return ViewCompat.canScrollVertically(topic_list, 1);
    }
}
