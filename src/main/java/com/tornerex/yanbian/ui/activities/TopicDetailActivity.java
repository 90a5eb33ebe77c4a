/*
 * Shows a topic page loaded from the "ex_url" extra: a header, a list of news items with
 * sub-topics placed first, and the latest comments, or a tab pager when the topic has sub-topics.
 * getNewsList fetches the page and fills the shared header fields (specialId, topTitle, topImage,
 * sharedUrl) and newsItems. It then asks for comments. onCommentGetListSuc may widen the page size
 * and ask again before passing comments to setData. setData requests read counts for newsItems and
 * then builds the adapter rows, creating the FTopic that sharing and collecting depend on.
 * City-state mode, chosen by an intent flag, prefixes image and share URLs with a city domain and
 * routes comment calls through baseConstUrl.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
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
import com.tornerex.yanbian.beans.NewsClickCountBean;
import com.tornerex.yanbian.beans.NewsIdBean;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.NewsListClickRequestBean;
import com.tornerex.yanbian.beans.NewsListClickVo;
import com.tornerex.yanbian.beans.Titles;
import com.tornerex.yanbian.beans.TopicSubBean;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.TopicDeatilAdapter;
import com.tornerex.yanbian.ui.adapter.TopicNewDetailAdapter;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.CollectionUtils;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.ui.utils.UIUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述：专题详情界面
 */
public class TopicDetailActivity extends BaseCanPlayActivity
        implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, OnTabSelectListener, CanRefreshLayout.IScrollView {

    @BindView(R.id.topic_tablay)
    protected SlidingTabLayout subTopicTab;
    @BindView(R.id.topic_content_vp)
    protected ViewPager topicContentViewPager;
    private List<TopicSubBean> subTopicList = new ArrayList<>();
    private TopicNewDetailAdapter newAdapter;

    @BindView(R.id.comment_layout_number)
    protected CustomFontTextView comment_number;
    @BindView(R.id.comment_layout_write_comment)
    protected CustomFontTextView comment_ct;

    /**
     * Request code for CommentActivity; any result with this code makes onActivityResult reload
     * the whole page.
     */
    public static int REQUEST_COMMENT_TOPIC_CODE = 404;//专题评论
    @BindView(R.id.topic_detail_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected CustomLinearLayout detail;

    @BindView(R.id.topic_newes_list)
    protected RecyclerView topic_list;//列表适配相关控件
    private TopicDeatilAdapter adapter;
    /**
     * Opens the reply dialog for the tapped comment row; position indexes the adapter's combined
     * list, so the row must be an FComment built by requestNewsClickCount.
     */
    OnItemInternalClick replyItemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View view, View coreView, int position) {
            FComment comment = (FComment) adapter.getItem(position);
            if (!TextUtils.isEmpty(comment.getCommentId())) {
                // baseConstUrl is set only in city-state mode, so an empty value selects the plain
                // dialog overload.
                if (TextUtils.isEmpty(baseConstUrl)) {
                    showCommentDialog(specialId, comment.getCommentId(), 1);
                } else {
                    showCommentDialog(specialId, true, comment.getCommentId(), 1);
                }
            } else {
                toast("评论id为空");
            }
        }
    };

    @Override
    public String getCurrentTitle() {
        return topTitle;
    }

    /**
     * Taken from the page response in getNewsList; it keys comments, collection, sharing and
     * statistics, and stays null until the first successful load.
     */
    private String specialId;
    /**
     * City comment base URL, assigned only when IS_CITY_STATE is true; when empty, every comment
     * call uses the overloads without a base URL.
     */
    private String baseConstUrl;

    @Override
    public String getCurrentId() {
        return specialId;
    }

    @BindView(R.id.item_top_detail_top_title)
    protected CustomFontTextView topicTitle;
    @BindView(R.id.item_top_detail_top_img)
    protected CustomEXImageView topImag;

    @BindView(R.id.comment_layout_collection)
    protected CustomFontTextView mBtnCollect;

    /**
     * Total comment count from the last completed comment fetch; while it is 0, tapping the count
     * does nothing.
     */
    private int commentNumber;

    /**
     * Built once from topic on the first collect tap and reused afterwards, even after a reload
     * creates a new topic.
     */
    private FCollect mFCollect;

    private boolean isCollected = false;
    /**
     * The list returned by the server, with sub-topics inserted at the front; the read-count
     * request pairs its entries with the response by index.
     */
    private List<NewsItem> newsItems;

    private String topImage = "";
    private String topTitle = "";
    private String sharedUrl;


    private FTopic topic;

    /**
     * Page size for comment requests, starting at 5; requestAll raises it to the full comment
     * count and it stays at that value for later fetches.
     */
    private int capacity = 5;//评论查询分页数
    /**
     * Comment page index; requestAll resets it to 0 and nothing else in this class changes it.
     */
    private int indexNumber = 0;
    private ArrayList<NewsItem> subSpecialList;

    @BindView(R.id.sub_layout)
    protected RelativeLayout subLayout;
    /**
     * Prefix for topImage and sharedUrl; empty outside city-state mode, so the server paths are
     * used unchanged.
     */
    private String news24Domain = "";

    private boolean isCityState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this);
        // Reads the flags before the URL check so that city-state fields are set even on a path
        // that finishes early.
        isCityState = getIntent().getBooleanExtra("IS_CITY_STATE", false);
        baseUrl = getIntent().getStringExtra("ex_url");
        if (isCityState) {
            baseConstUrl = Cache.getInstance().getChoosedCityStUrl();
            news24Domain = UIUtils.getDomain(Cache.getInstance().getChoosedCityNewsUrl());
        } else {
            news24Domain = "";
        }

        // Without a page URL nothing can load, so the activity closes right after the toast.
        if (TextUtils.isEmpty(baseUrl)) {
            toast(R.string.loading_invalid_data);
            finish();
            return;
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Only pull-to-refresh is used, which is why onLoadMore is empty.
        refreshLayout.setLoadMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        topic_list.setItemAnimator(new DefaultItemAnimator());
        topic_list.setLayoutManager(layoutManager);
        // Lets the content view ask canScrollUp/canScrollDown, which report on the RecyclerView
        // rather than the layout itself.
        detail.setiScrollView(this);
        getNewsList();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_new_topic_detail);
        ButterKnife.bind(this);
    }

    /**
     * status comes from the check started by checkCollect(specialId) in getNewsList; any positive
     * value counts as collected.
     */
    @Override
    protected void onCollectCheckResult(int status) {
        setBtnCollectStyle(status > 0);
    }

    @OnClick({R.id.comment_layout_collection, R.id.comment_layout_share, R.id.title_top_back})
    public void itemClick(View v) {
        switch (v.getId()) {
            case R.id.comment_layout_collection://收藏
                doCollect();
                break;
            case R.id.comment_layout_share://分享
                // topic is built only when requestNewsClickCount finishes, so before then a share
                // tap does nothing.
                if (null == topic) {
                    return;
                }
                if (TextUtils.isEmpty(topic.getSharedUrl())) {
                    return;
                }
                setNewsId(topic.getSpecialId());
                showShareFragment(topic, new ShareFragment.OnShareFragmentClickListener() {
                    @Override
                    public void onClick(Pair<String, String> pair) {
                    }
                });
                break;
            case R.id.title_top_back://返回键
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.comment_layout_comment_number)
    public void commentClick(View v) {
        // With no comments the list screen is not opened; the count comes from
        // onCommentGetListSuc.
        if (commentNumber != 0) {
            Intent intent = new Intent(this, CommentActivity.class);
            if (TextUtils.isEmpty(specialId)) {//数据有误
                toast(R.string.data_wrong);
                return;
            }
            intent.putExtra("ex_id", specialId);
            // Passes the city flag on so CommentActivity can resolve the same comment host.
            if(isCityState) {
                intent.putExtra("IS_CITY_STATE", true);
            }
            intent.putExtra("news_title", topTitle);
            intent.putExtra("ex_type_news", 1);
            intent.putExtra("ex_comment_type", 1);
            startActivityForResult(intent, REQUEST_COMMENT_TOPIC_CODE);
        }
    }

    @OnClick(R.id.comment_layout_write_comment)
    public void writeComment(View v) {
        if (TextUtils.isEmpty(specialId)) {//数据有误
            toast(R.string.data_wrong);
            return;
        }
        // A null reply id marks a new top-level comment; the last argument is the same value 1
        // used for every comment call on this page.
        if (TextUtils.isEmpty(baseConstUrl)) {
            showCommentDialog(specialId, null, 1);
        } else {
            showCommentDialog(specialId, true, null, 1);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the page itself, which in turn fetches comments and rebuilds the list.
        getNewsList();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Fetches the page for baseUrl; comments are always requested afterwards, both after success
     * and after an error, and onEnd stops the refresh spinner.
     */
    private void getNewsList() {
        JLog.e("=====url=-==" + baseUrl);
        NetUtils.getNetAdapter().getNewsArray(getOwnerName(), baseUrl, new AbsListNetCallback<NewsItem>(NewsItem.class) {
            @Override
            public void onSuc(List<NewsItem> result) {
                // Checked before sub-topics are prepended, because after addAll the list is
                // non-empty whether or not the topic has news of its own.
                boolean hasOwnNews = ListUtils.isListValued(result);
                newsItems = result;
                // getPageResponse() carries the header fields that sit beside the list in the same
                // response.
                topImage = news24Domain + getPageResponse().getData().getTopImage();
                topTitle = getPageResponse().getData().getTopTitle();
                specialId = getPageResponse().getData().getSpecialId();
                sharedUrl = news24Domain + getPageResponse().getData().getSharedUrl();
                subSpecialList = getPageResponse().getData().getSubSpecialList();
                // When sub-topics exist, the tabbed layout replaces the single list; for example,
                // 3 own news items and 2 sub-topics give 3 tabs: the main topic and then the 2
                // sub-topics.
                if (ListUtils.isListValued(subSpecialList)) {
                    for (NewsItem item : subSpecialList) {
                        item.setSubTopic(true);
                    }
                    // Index 0 keeps the sub-topics ahead of the topic's own news, and the flag set
                    // just above lets requestNewsClickCount give them the sub-topic row style.
                    newsItems.addAll(0, subSpecialList);
                    // The main topic only gets its own first tab when it has news of its own.
                    // Sub-specials follow as further tabs. A reload builds the tabs afresh.
                    subTopicList.clear();
                    if (hasOwnNews) {
                        subTopicList.add(new TopicSubBean(specialId, topTitle, baseUrl));
                    }
                    if (ListUtils.isListValued(subSpecialList)) {
                        initSubSpecial(subSpecialList);
                    }
                    initViewData();
                    initViewPager();
                    subLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    subLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Builds the list at once with no comments; a later comment fetch calls
                    // setData again with comments.
                    if (ListUtils.isListValued(result)) {
                        setData(null);
                    }
                }
                // The result arrives in onCollectCheckResult and sets the collect button.
                checkCollect(specialId);
                // Records the visit, sending the phone number only when a user is logged in and
                // empty strings for missing id or title.
                if (UserManager.isLoginS()) {
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),TextUtils.isEmpty(specialId) ? "" : specialId,TextUtils.isEmpty(topTitle) ? "" : topTitle,"","0");
                } else {
                    StatisticsMainInit.newsInfoVisit("",TextUtils.isEmpty(specialId) ? "" : specialId,TextUtils.isEmpty(topTitle) ? "" : topTitle,"","0");
                }
                getNewestCommentList(specialId);
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                // After a failure specialId still holds the previous load's value (or null on a
                // first load, which getNewestCommentList skips), so any earlier comments are
                // fetched again.
                getNewestCommentList(specialId);
            }

            @Override
            public void onEnd() {
                // Only a pull-started refresh needs ending; the first load in onCreate does not
                // turn the spinner on.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Adds one tab per sub-topic after any main-topic tab, using each item's id, title and URL.
     */
    private void initSubSpecial(ArrayList<NewsItem> subSpecialList) {
        if (ListUtils.isListValued(subSpecialList)) {
            for (int i = 0; i < subSpecialList.size(); i++) {
                NewsItem subSpec = subSpecialList.get(i);
                subTopicList.add(new TopicSubBean(subSpec.getNewsId(), subSpec.getNewsTitle(), subSpec.getNewsUrl()));
            }
        }
    }

    private void initViewPager() {
        // With more than three tabs they stop sharing the width equally.
        if (subTopicList.size() > 3) {
            subTopicTab.setTabSpaceEqual(false);
        }
        // The adapter is made and bound to the tabs only once; reloads pass the rebuilt
        // subTopicList to the same adapter.
        if (null == newAdapter) {
            newAdapter = new TopicNewDetailAdapter(getSupportFragmentManager(), subTopicList);
            topicContentViewPager.setAdapter(newAdapter);
            // Keeps one page on each side of the current one in memory.
            topicContentViewPager.setOffscreenPageLimit(1);//设置缓存，一般不要设置太多，设置多费内存
            subTopicTab.setViewPager(topicContentViewPager);
        } else {
            newAdapter.setSubTopicList(subTopicList);
        }
        subTopicTab.setOnTabSelectListener(this);
    }

    private void initViewData() {
        if (!TextUtils.isEmpty(topTitle)) {
            topicTitle.setText(topTitle);
        } else {
            topicTitle.setText("");
        }
        // The header image is loaded only when a URL exists, so a reload with no image leaves the
        // previous one in place.
        if (!TextUtils.isEmpty(topImage)) {
            GlideUtil.getGlideWithLarge169Def(this, topImage).into(topImag);
        }
    }

    /**
     * Asks whether the list can scroll toward its top (-1); canScrollDown asks the same toward its
     * bottom (1).
     */
    @Override
    public boolean canScrollUp(MotionEvent ev) {
        return ViewCompat.canScrollVertically(topic_list, -1);

    }

    @Override
    public boolean canScrollDown(MotionEvent ev) {
        return ViewCompat.canScrollVertically(topic_list, 1);

    }

    /**
     * Fetches the first comment page; with no topic id nothing is requested and the comment path
     * never calls setData.
     */
    private void getNewestCommentList(String id) {
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.isEmpty(baseConstUrl)) {
                getCommentNews(id, 1, capacity, indexNumber);
            } else {
                getCommentNews(id, baseConstUrl + "/", 1, capacity, indexNumber);
            }
        }
    }

    /**
     * Keeps at most 5 top-level comments (empty answerTo) in server order and places each reply
     * directly after the kept comment whose commentId it answers, matched without case; replies to
     * unkept comments are dropped. Example: A, B and reply r1 to A give A, r1, B.
     */
    private List<FComment> dataHandle(List<FComment> fCommentList) {
        List<FComment> tempList = new ArrayList<>();//临时看一级回复列表
        List<FComment> subList = new ArrayList<>();//存储看二级回复列表
        if(fCommentList != null) {//如果此时评论不为null,需要计算
            for (int i = 0; i < fCommentList.size(); i++) {
                FComment comment = fCommentList.get(i);
                if (TextUtils.isEmpty(comment.getAnswerTo())) {//为空，第一层回复评论
                    if(tempList.size() < 5) {
                        tempList.add(comment);
                    }
                } else {
                    subList.add(comment);
                }
            }
            //第一级存储完成，存储第二级
            for (int k = 0; k < subList.size(); k++) {
                FComment comment = subList.get(k);
                for (int t = 0; t < tempList.size(); t++) {
                    if(!TextUtils.isEmpty(comment.getAnswerToCommentId())
                            && comment.getAnswerToCommentId().equalsIgnoreCase(tempList.get(t).getCommentId())) {
                        // Inserting at t+1 puts the latest-processed reply nearest its parent, so
                        // A with replies r1 then r2 gives A, r2, r1; inserted replies are
                        // themselves matched, so a reply to a reply goes after that reply.
                        tempList.add(t + 1 , comment);
                        t++;
                        break;
                    }
                }
            }
        }

        return tempList;
    }

    /**
     * Posts one id per news item to get read counts, then in onEnd assembles the adapter rows:
     * header, news items, then a comment title and the comments.
     */
    private void requestNewsClickCount(Context context, List<FComment> fCommentList) {
        // With no news items nothing is requested and no rows are built, so topic stays null.
        if(!ListUtils.isListValued(newsItems)) {
            return;
        }

        List<NewsIdBean> idList = new ArrayList<>();
        for(int i = 0; i < newsItems.size(); i++) {
            NewsItem item = newsItems.get(i);
            NewsIdBean bean = new NewsIdBean();
            // Types 1, 2 and 3 send urlNewsId as type "0"; type 5 sends urlNewsId as "1"; any
            // other type sends newsId as "10".
            String type = "0";
            bean.setId(item.getUrlNewsId());
            int newsType = item.getNewsType();
            switch (newsType) {
                case 1:
                case 2:
                case 3:
                    type = "0";
                    break;
                case 5:
                    type = "1";
                    break;
                default:
                    bean.setId(item.getNewsId());
                    type = "10";
            }
            bean.setType(type);
            idList.add(bean);
        }

        if(ListUtils.isListValued(idList)) {

            NewsListClickRequestBean requestBean = new NewsListClickRequestBean();
            requestBean.setNewsIds(idList);
            Gson gson = new Gson();
            String param = gson.toJson(requestBean);
            // The id list goes as a JSON body built by Gson from NewsListClickRequestBean.
            final MediaType Json = MediaType.parse("application/json; charset=utf-8");
            final RequestBody body = RequestBody.create(Json, param);
            NetUtils.getNetAdapter().getViewsList(getOwnerName(), body, new AbsNetCallBack<NewsListClickVo>(NewsListClickVo.class) {

                @Override
                public void onSuc(NewsListClickVo result) {
                    if(result != null) {
                        if(ListUtils.isListValued(result.getResult())) {
                            List<NewsClickCountBean> tempCountList = result.getResult();
                            for(int j = 0; j < tempCountList.size(); j++) {
                                // Counts are paired with newsItems by index, so this relies on the
                                // server returning them in request order. A count is written only
                                // when its id equals the id sent for the item (urlNewsId or newsId).
                                if(newsItems.get(j) instanceof NewsItem) {
                                    if(tempCountList.get(j).getId().equalsIgnoreCase(idList.get(j).getId())) {
                                        newsItems.get(j).setReadCount(tempCountList.get(j).getViews());
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, String errorMsg) {
                    super.onError(ex, errorMsg);
                }

                @Override
                public void onEnd() {
                    // The rows are assembled here rather than in onSuc, and read counts written in
                    // onSuc are already on the items.
                    super.onEnd();
                    // fCommentList is null when called from getNewsList, in which case dataHandle
                    // returns an empty list and no comment section is added.
                    List<FComment> tempList = dataHandle(fCommentList);
                    List<IListShowData> mTotalList = new ArrayList<>();
                    // A new FTopic on every build; sharing and collecting read it, and the collect
                    // record keeps the first one.
                    topic = new FTopic();
                    // The header row appears if either an image or a title exists; the image path
                    // is joined onto a fixed file host by UrlUtils.linkUrls.
                    if (!TextUtils.isEmpty(topImage) || !TextUtils.isEmpty(topTitle)) {   //有专题头图或标题
                        String urlTopImage = UrlUtils.linkUrls("http://files.example/", topImage);
                        topic.setSpecialId(specialId);
                        topic.setTopImage(urlTopImage);
                        topic.setTopTitle(topTitle);
                        topic.setSharedUrl(sharedUrl);
                        topic.setViewType(TopicDeatilAdapter.TYPE_HEAD);      //专题头部
                        mTotalList.add(topic);
                    }

                    if (ListUtils.isListValued(newsItems)) {
                        for (int i = 0; i < newsItems.size(); i++) {
                            NewsItem newsItem = newsItems.get(i);
                            if (newsItem.isSubTopic()) {
                                newsItem.setViewType(TopicDeatilAdapter.TYPE_SUB_TOPIC);//头图样式
                            } else {
                                newsItem.setViewType(TopicDeatilAdapter.TYPE_NEWS);//新闻列表样式
                            }
                            // Only the final news item is flagged, including when it is a
                            // sub-topic.
                            newsItem.setLastItem(i == newsItems.size() - 1 ? true : false);//是否为最后一个
                        }
                        mTotalList.addAll(newsItems);
                    }

                    // The comment title row is added only when at least one comment survives
                    // dataHandle.
                    if (ListUtils.isListValued(tempList)) {
                        Titles comTitles = new Titles();
                        comTitles.setViewType(TopicDeatilAdapter.TYPE_TITLE);
                        comTitles.setDateString(getString(R.string.newes_latest_comment));
                        mTotalList.add(comTitles);
                        for (FComment mfcomment : tempList) {
                            mfcomment.setViewType(TopicDeatilAdapter.TYPE_COMMENT);
                        }
                        mTotalList.addAll(tempList);
                    }

                    // The adapter is created once, with the reply handler; later builds replace
                    // its data.
                    if (null == adapter) {
                        adapter = new TopicDeatilAdapter(context, mTotalList);
                        adapter.setItemInternalClick(replyItemClick);
                        topic_list.setAdapter(adapter);
                    } else {
                        adapter.setData(mTotalList);
                    }
                }
            });
        }
    }

    /**
     * Kept separate so both the page load (null comments) and the comment callback reach the same
     * row build.
     */
    private void setData(List<FComment> fCommentList) {
        requestNewsClickCount(this, fCommentList);
    }

    /**
     * Returns false until requestNewsClickCount has created topic; collect data type 4 marks the
     * record.
     */
    private boolean initCollectData() {
        if (topic == null) {
            return false;
        }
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

    /**
     * Keeps isCollected in step with the button's text, colour and background; doCollect reads the
     * flag to choose add or remove.
     */
    private void setBtnCollectStyle(boolean collected) {
        isCollected = collected;
        mBtnCollect.setText(collected ? R.string.mine_collection_succ : R.string.newes_collection);
        mBtnCollect.setTextColor(ContextCompat.getColor(this, collected ? R.color.white : R.color.colorFontSelect));
        mBtnCollect.setBackgroundResource(collected ? R.drawable.bg_red_ra : R.drawable.bg_look_back);
    }

    /**
     * 执行收藏动作
     */
    private void doCollect() {
        // Toggles collection from isCollected, updates the button at once, and records the action
        // for statistics with the phone number only when logged in.
        if (!initCollectData()) {
            toast(R.string.data_wrong);
            return;
        }
        if (isCollected) {
            CollectionUtils.getInstance().removeCollection(mFCollect.getId());
            setBtnCollectStyle(false);
            toast(R.string.mine_collection_removed_toast);
        } else {
            CollectionUtils.getInstance().addCollection(mFCollect);
            setBtnCollectStyle(true);
            toast(R.string.mine_collection_succ_toast);
        }
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoCollect(UserManager.getInstance().getUser().getPhoneNumber(),mFCollect.getId(),mFCollect.getDataTitle(),"1");
        } else {
            StatisticsMainInit.newsInfoCollect("",mFCollect.getId(),mFCollect.getDataTitle(),"1");
        }
    }

    /**
     * Reached after each comment fetch. If the total exceeds the page size it fetches again with
     * the page size equal to the total. Example: 12 comments with capacity 5 gives requestAll(12);
     * that reply has 12 > 12 false, so the count is shown and all 12 go to setData.
     */
    @Override
    protected void onCommentGetListSuc(int number, List<FComment> fCommentList) {
        super.onCommentGetListSuc(number, fCommentList);
        if (indexNumber < number && number > capacity) {
            requestAll(number);
        } else {
            this.commentNumber = number;
            refreshBottomCommentShowing(number);
            setData(fCommentList);
        }
    }

    /**
     * Fetches all comments in one page, starting from index 0.
     */
    private void requestAll(int number) {
        this.capacity = number;
        indexNumber = 0;
        if (TextUtils.isEmpty(baseConstUrl)) {
            getCommentNews(specialId, 1, capacity, indexNumber);
        } else {
            getCommentNews(specialId, baseConstUrl + "/", 1, capacity, indexNumber);
        }
    }

    /**
     * After a comment is sent, comments are fetched again with the current page size, which leads
     * back to onCommentGetListSuc and a rebuilt list.
     */
    @Override
    protected void onCommentSendSuc(int number) {
        super.onCommentSendSuc(number);
        if (TextUtils.isEmpty(baseConstUrl)) {
            getCommentNews(specialId, 1, capacity, indexNumber);
        } else {
            getCommentNews(specialId, baseConstUrl + "/", 1, capacity, indexNumber);
        }
    }

    /**
     * 0 shows the no-comment text, 1 to 99 the formatted count, and anything above 99 one fixed
     * string.
     */
    private void refreshBottomCommentShowing(int number) {
        String result = getString(R.string.detail_comment_no);
        if (number > 0) {
            if (number > 99) {
                result = getString(R.string.detail_comment_counts);
            } else {
                result = getString(R.string.detail_comment_count, number);
            }
        }
        comment_number.setText(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMENT_TOPIC_CODE) {
            onRefresh();
        }
    }

    /**
     * The three tab callbacks are empty; the listener is set in initViewPager, but page switching
     * is done through the pager bound by setViewPager.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabScrollTo(int position) {

    }
}
