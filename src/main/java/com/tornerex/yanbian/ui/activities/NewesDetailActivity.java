/*
 * News detail screen. Pull-down, started once in onCreate, fetches the detail JSON from the given
 * URL with the user id appended. Each success redraws the header, top media, body, vote and
 * related news, then reloads the comment preview. The first success also checks collect and like
 * state and records the read. The body HTML is split into nodes and turned into views: text views
 * that follow the text-size setting, images, and media links that play in the top player. Media
 * playback waits for the network choice in playWhenNetAllowed. The bottom bar drives comments,
 * likes, collecting, sharing and reading aloud, and each action updates local state from the
 * server reply.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.beans.HtmlNodeItem;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.HtmlParseUtil;
import com.briberen.generalibrary.utils.IShares;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.gridsum.videotracker.entity.VideoInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseCanPlayActivity;
import com.tornerex.yanbian.beans.FCollect;
import com.tornerex.yanbian.beans.FComment;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.RebllionCommitResult;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.beans.VoteBean;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.adapter.TopicDeatilAdapter;
import com.tornerex.yanbian.ui.dialog.FontSizeDiaFragment;
import com.tornerex.yanbian.ui.dialog.NetModeDiaFragment;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.CollectionUtils;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.widget.BasePlayerView;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 新闻详情：标题、来源、时间、阅读数、正文（HtmlParseUtil 解析后逐块显示），顶部图片 / 视频 / 音频，
 * 语音播报，投票，相关新闻，最新评论；底部写评论、评论列表、点赞、收藏、分享，顶部字号。
 * 读取的 extras：
 * "ex_url"（String，必需）新闻详情的地址，即 NewsItem.getNewsUrl()。
 * 点赞状态变化后以 RESULT_OK 返回 "info_isDigg"（boolean，当前是否已赞），供短视频列表同步。
 */
public class NewesDetailActivity extends BaseCanPlayActivity implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.IScrollView, AppBarLayout.OnOffsetChangedListener {
    /**
     * Request code for the comment list; comments are reloaded when that screen returns.
     */
    public static final int REQUEST_COMMENT_NEWS_CODE = 405;
    private static final String FILE_HOST = "http://files.example/";
    /**
     * How many comments the preview under the body shows.
     */
    private static final int COMMENT_CAPACITY = 5;
    /**
     * Body text size in sp at 100 percent zoom.
     */
    private static final int TEXT_SIZE_SP = 17;

    @BindView(R.id.news_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.newes_detail_content)
    protected LinearLayout contentLay;
    @BindView(R.id.app_bar)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_layout)
    protected CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.news_detail_top_base_lay)
    protected ViewGroup titleLay;
    @BindView(R.id.news_detail_comment_lay)
    protected ViewGroup commentLay;
    @BindView(R.id.news_detail_top_ttlay)
    protected ViewGroup topttLay;
    @BindView(R.id.news_detail_top_audio_lay)
    protected ViewGroup audioLay;
    @BindView(R.id.news_detail_video_container)
    protected AbsoluteLayout videoLay;
    @BindView(R.id.news_detail_audio_player_lay)
    protected AbsoluteLayout audioPlayLay;
    @BindView(R.id.news_detail_top_img)
    protected CustomEXImageView topImg;
    @BindView(R.id.newes_detail_title)
    protected CustomFontTextView newes_title;
    @BindView(R.id.newes_detail_time)
    protected CustomFontTextView newes_time;
    @BindView(R.id.newes_detail_click_count)
    protected CustomFontTextView newes_clickCount;
    @BindView(R.id.newes_detail_source)
    protected CustomFontTextView newes_source;
    @BindView(R.id.news_detail_vote_title)
    protected CustomFontTextView voteTitle;
    @BindView(R.id.news_detail_web_container)
    protected ViewGroup webContainer;
    @BindView(R.id.news_detail_top_toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.comment_layout_write_comment)
    protected CustomFontTextView comment_et;
    @BindView(R.id.newes_detail_opinion_ll)
    protected LinearLayout opinion_ll;
    @BindView(R.id.ll)
    protected ViewGroup commentShowedLay;
    @BindView(R.id.news_detail_lay_editor)
    protected ViewGroup editorLay;
    @BindView(R.id.news_detail_editor)
    protected CustomFontTextView editor;
    @BindView(R.id.comment_layout_number)
    protected CustomFontTextView comment_number;
    @BindView(R.id.comment_layout_doup)
    protected CustomFontTextView comment_doup;
    @BindView(R.id.newes_detail_vote)
    protected CustomFontTextView voteBtn;
    @BindView(R.id.comment_layout_collection)
    protected TextView mBtnCollect;
    @BindView(R.id.news_detail_vote_list)
    protected RecyclerView vote_list;
    @BindView(R.id.newes_detail_comment_list)
    protected RecyclerView comment_list;
    @BindView(R.id.newes_detail_relate_list)
    protected RecyclerView newes_list;
    @BindView(R.id.news_detail_news_title)
    protected CustomFontTextView relate_title;
    @BindView(R.id.news_detail_audio_time_played)
    protected CustomFontTextView audioTime;
    @BindView(R.id.can_scroll_view)
    protected NestedScrollView scrollView;
    @BindView(R.id.news_detail_player)
    protected BasePlayerView videoPlayer;
    @BindView(R.id.news_detail_bottom_space)
    protected Space bottomSpace;
    @BindView(R.id.news_voice_play_layout)
    protected LinearLayout voicePlayLayout;
    @BindView(R.id.news_voice_play_icon)
    protected ImageView voicePlayIcon;
    @BindView(R.id.news_voice_play)
    protected CustomFontTextView voicePlayText;

    private NewsItem newsItem;
    /**
     * Set on the first successful load, so collect state, like state and read counting happen once
     * and are not repeated on each refresh.
     */
    private boolean firstLoaded;
    private boolean isCollected;
    private boolean isDigg;
    /**
     * Like count shown on the like button; setDoupStyle reads it, so it must be updated before
     * that call.
     */
    private int countDigg;
    /**
     * Last known comment total; while it is 0, tapping the count does not open the comment list.
     */
    private int commentNumber;
    /**
     * AppBarLayout offset, 0 when fully expanded and negative while collapsing; canScrollUp uses
     * it.
     */
    private int appBarOffset;
    private TopicDeatilAdapter relateAdapter;
    private TopicDeatilAdapter commentAdapter;
    private VoteAdapter voteAdapter;
    /**
     * Text views of the current body, rebuilt by showBody and resized by applyTextZoom without
     * rebuilding the body.
     */
    private final List<TextView> bodyTexts = new ArrayList<>();
    private BasePlayerView audioPlayer;
    private FontSizeDiaFragment fontSizeDiaFragment;
    /**
     * Play action waiting for the network dialog's answer; only the latest request is kept.
     */
    private Runnable pendingPlay;
    private TextToSpeech textToSpeech;
    /**
     * True once the TextToSpeech engine has initialized successfully.
     */
    private boolean ttsReady;
    /**
     * Whether reading aloud is in progress; it decides whether the next tap stops or starts.
     */
    private boolean speaking;

    /**
     * A tap inside a preview comment opens the comment dialog as a reply to that comment; a
     * comment without an id only shows a toast.
     */
    private final OnItemInternalClick replyClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View itemView, View view, int position) {
            FComment comment = (FComment) commentAdapter.getItem(position);
            if (comment == null || TextUtils.isEmpty(comment.getCommentId())) {
                toast("评论id为空");
                return;
            }
            showCommentDialog(newsItem.getNewsId(), comment.getCommentId(), 0);
        }
    };

    @Override
    protected void initInject() {
        // The layout must be set before ButterKnife binds the fields above.
        setContentView(R.layout.activity_newes_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // baseUrl holds the detail URL from the intent. Without it the screen closes, and the
        // return skips all the wiring below.
        baseUrl = getIntent().getStringExtra(EX_URL);
        if (TextUtils.isEmpty(baseUrl)) {
            toast(R.string.loading_invalid_data);
            finish();
            return;
        }
        ((CustomLinearLayout) findViewById(R.id.can_content_view)).setiScrollView(this);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; there is nothing to page.
        refreshLayout.setLoadMoreEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        relateAdapter = new TopicDeatilAdapter(this, new ArrayList<IListShowData>());
        newes_list.setLayoutManager(new LinearLayoutManager(this));
        newes_list.setAdapter(relateAdapter);
        commentAdapter = new TopicDeatilAdapter(this, new ArrayList<IListShowData>());
        commentAdapter.setItemInternalClick(replyClick);
        comment_list.setLayoutManager(new LinearLayoutManager(this));
        comment_list.setAdapter(commentAdapter);
        voteAdapter = new VoteAdapter();
        vote_list.setLayoutManager(new LinearLayoutManager(this));
        vote_list.setAdapter(voteAdapter);
        // The comment section stays hidden until onCommentGetListSuc has rows to show.
        commentLay.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    @Override
    public String getCurrentTitle() {
        return newsItem == null ? "" : newsItem.getNewsTitle();
    }

    @Override
    public String getCurrentId() {
        return newsItem == null ? "" : newsItem.getNewsId();
    }

    @Override
    public void onRefresh() {
        // A URL without "?" gets "?userId=" and the id appended; one that already has "?" gets
        // "&userId=". When logged out, the value is empty.
        String url = baseUrl + (baseUrl.contains("?") ? "&" : "?") + "userId=" + (UserManager.isLoginS() ? UserManager.getInstance().getUser().getUserId() : "");
        NetUtils.getNetAdapter().getJson(getOwnerName(), url, new AbsNetCallBack<NewsItem>(NewsItem.class) {
            @Override
            public void onSuc(NewsItem data) {
                // A reply without a news id is rejected, and the content already shown stays.
                if (data == null || TextUtils.isEmpty(data.getNewsId())) {
                    toast(R.string.data_wrong);
                    return;
                }
                newsItem = data;
                showDetail();
                if (!firstLoaded) {
                    firstLoaded = true;
                    onFirstLoaded();
                }
                // The comment preview is reloaded on every successful refresh, not only the first.
                getComments();
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                // Before any content has loaded, a generic failure text is shown; after that, the
                // server's message is shown.
                toast(newsItem == null ? getString(R.string.detail_load_fail) : msg);
            }

            @Override
            public void onEnd() {
                // Ends the refresh spinner after the request finishes.
                if (refreshLayout.isRefreshing()) refreshLayout.refreshComplete();
            }
        });
    }

    /**
     * 首次打开：收藏与点赞状态，记一次阅读（阅读数、浏览历史、阅读积分、访问统计）
     */
    private void onFirstLoaded() {
        String id = newsItem.getNewsId();
        checkCollect(id);
        // The count comes from the detail first and is replaced by the server's like-state reply
        // if the user is logged in.
        countDigg = newsItem.getCountDigg();
        setDoupStyle(newsItem.isDigg());
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("type", 0);
        // Reports the read; on a successful reply, the returned count replaces the read count
        // taken from the detail.
        NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                if (data != null && data.isSuccess()) showClickCount(String.valueOf(data.getCount()));
            }
        });
        userVisit();
        // Everything below needs a logged-in user, because it sends the user id and encrypts with
        // the token.
        if (!UserManager.isLoginS()) return;
        ParamsEditor up = new ParamsEditor();
        up.put("dynamicId", id);
        up.put("fType", newsItem.getNewsType());
        up.put("userId", UserManager.getInstance().getUser().getUserId());
        // The server's like state and count override the values that came with the detail.
        NetUtils.getNetAdapter().getUpState(getOwnerName(), up.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                if (data == null || !data.isSuccess()) return;
                countDigg = data.getCount();
                setDoupStyle(data.isDigg());
            }
        });
        ParamsEditor record = new ParamsEditor();
        record.put("uId", UserManager.getInstance().getUser().getUserId());
        record.put("infoId", id);
        // Saves the read to the user's record; the reply is not used.
        NetUtils.getNetAdapter().userInfoRecordSave(getOwnerName(), record.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<RebllionCommitResult>(RebllionCommitResult.class) {
            @Override
            public void onSuc(RebllionCommitResult data) {
            }
        });
        addInvitation(10, false);
    }

    private void showDetail() {
        newes_title.setText(newsItem.getNewsTitle());
        newes_time.setText(newsItem.getPubTime());
        // An empty source leaves the line blank instead of showing the label alone.
        newes_source.setText(TextUtils.isEmpty(newsItem.getSource()) ? "" : getString(R.string.detail_source, newsItem.getSource()));
        showClickCount(newsItem.getReadCount());
        if (TextUtils.isEmpty(newsItem.getEditor())) {
            editorLay.setVisibility(View.GONE);
        } else {
            editorLay.setVisibility(View.VISIBLE);
            editor.setText(getString(R.string.detail_editor, newsItem.getEditor()));
        }
        showTopMedia();
        showBody(newsItem.getContent());
        showVote(newsItem.getVote());
        List<IListShowData> relates = new ArrayList<>();
        if (ListUtils.isListValued(newsItem.getRelateList())) {
            for (NewsItem item : newsItem.getRelateList()) {
                item.setViewType(TopicDeatilAdapter.TYPE_NEWS);
                relates.add(item);
            }
        }
        relate_title.setVisibility(relates.isEmpty() ? View.GONE : View.VISIBLE);
        relateAdapter.setData(relates);
        // The detail's comment count is shown until the comment list reply replaces it.
        refreshBottomCommentShowing(newsItem.getCommentCount());
    }

    private void showClickCount(String count) {
        newes_clickCount.setText(TextUtils.isEmpty(count) ? "" : getString(R.string.detail_click_count, count));
    }

    /**
     * Media exists only for news types 2 and 3 that also carry a non-empty media URL.
     */
    private boolean hasMedia() {
        return newsItem != null && (newsItem.getNewsType() == 2 || newsItem.getNewsType() == 3)
                && !TextUtils.isEmpty(newsItem.getNewsMediaUrl());
    }

    private String mediaUrl() {
        // The media path is joined onto FILE_HOST with UrlUtils.
        return UrlUtils.linkUrls(FILE_HOST, newsItem.getNewsMediaUrl());
    }

    /**
     * 顶部：视频新闻为播放器，音频新闻为音频播放条，其余为题图（没有题图时收起）
     */
    private void showTopMedia() {
        boolean video = hasMedia() && newsItem.getNewsType() == 3;
        boolean audio = hasMedia() && newsItem.getNewsType() == 2;
        videoLay.setVisibility(video ? View.VISIBLE : View.GONE);
        audioLay.setVisibility(audio ? View.VISIBLE : View.GONE);
        boolean hasImage = !TextUtils.isEmpty(newsItem.getNewsImage());
        // The whole top area collapses when there is no video, no audio and no image.
        titleLay.setVisibility(video || audio || hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            GlideUtil.getGlideWithLarge169Def(this, newsItem.getNewsImage()).into(topImg);
        }
        // The video player is set up only while the inherited playerView is null.
        if (video && playerView == null) {
            VideoInfo info = new VideoInfo(newsItem.getNewsId());
            info.VideoOriginalName = newsItem.getNewsTitle();
            info.VideoName = newsItem.getNewsTitle();
            info.VideoUrl = mediaUrl();
            info.extendProperty1 = NetUtils.GetNetName(this);
            // The third argument is true when the media URL ends with m3u8.
            initVideoPlayer(videoPlayer, info, info.VideoUrl.endsWith("m3u8"), null);
            videoPlayer.setUp(info.VideoUrl, true, newsItem.getNewsTitle());
        }
        if (audio) {
            audioTime.setText(newsItem.getNewsMediaLength());
        }
    }

    /**
     * 正文：文字块按对齐方式显示（字号随设置），图片块显示图片，音视频块点开在顶部播放
     */
    private void showBody(String html) {
        // The old body views and their text list are cleared, so a refresh does not add a second
        // copy of the body.
        webContainer.removeAllViews();
        bodyTexts.clear();
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        webContainer.addView(body, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<HtmlNodeItem> nodes = HtmlParseUtil.parseHtml(html, FILE_HOST);
        // If parsing yields no nodes but the HTML is not empty, the whole string becomes one
        // type-3 node, which the default branch renders as text.
        if (nodes.isEmpty() && !TextUtils.isEmpty(html)) {
            HtmlNodeItem node = new HtmlNodeItem(3);
            node.setText(html);
            nodes.add(node);
        }
        // Zoom is a percentage from the text-size setting.
        int zoom = FontSizeDiaFragment.getTextZoom(this);
        // 6 dp converted to pixels, used as vertical padding on every body block.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (final HtmlNodeItem node : nodes) {
            switch (node.getType()) {
                // Type 2 nodes become full-width images that keep their aspect ratio.
                case 2:
                    CustomEXImageView img = new CustomEXImageView(this);
                    img.setAdjustViewBounds(true);
                    img.setPadding(0, padding, 0, padding);
                    body.addView(img, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    GlideUtil.getGlideWithLarge169DefNotFit(this, UrlUtils.linkUrls(FILE_HOST, node.getSrc())).into(img);
                    break;
                // Types 0 and 1 become a tappable line that plays the node's video (0) or audio
                // (1) in the top player.
                case 0:
                case 1:
                    CustomFontTextView media = new CustomFontTextView(this);
                    media.setText(node.getType() == 0 ? "▶ 播放视频" : "▶ 播放音频");
                    media.setTextColor(ContextCompat.getColor(this, R.color.colorRedMain));
                    media.setPadding(0, padding, 0, padding);
                    media.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playBodyMedia(node);
                        }
                    });
                    body.addView(media);
                    break;
                default:
                    String text = node.getText();
                    String plain = HtmlParseUtil.getText(text);
                    // Blocks whose plain text is blank are skipped, so empty paragraphs add no
                    // space.
                    if (plain == null || TextUtils.isEmpty(plain.trim())) break;
                    CharSequence spanned = Html.fromHtml(text);
                    // Trailing whitespace, such as the line breaks a closing paragraph leaves
                    // after Html.fromHtml, is trimmed to avoid extra gaps.
                    int end = spanned.length();
                    while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) end--;
                    CustomFontTextView tv = new CustomFontTextView(this);
                    tv.setText(spanned.subSequence(0, end));
                    // The link movement method makes links inside the text clickable.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setTextColor(ContextCompat.getColor(this, R.color.colorFontSelect));
                    // For example, zoom 120 gives 17 × 120 / 100 = 20.4 sp.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP * zoom / 100f);
                    tv.setLineSpacing(0, 1.3f);
                    tv.setPadding(0, padding, 0, padding);
                    // Type 5 is centered, type 6 is right-aligned, and every other text type is
                    // left-aligned.
                    tv.setGravity(node.getType() == 5 ? Gravity.CENTER_HORIZONTAL : node.getType() == 6 ? Gravity.RIGHT : Gravity.LEFT);
                    body.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    bodyTexts.add(tv);
                    break;
            }
        }
    }

    /**
     * Uses the same formula as showBody, but only on the text views that already exist.
     */
    private void applyTextZoom(int zoom) {
        for (TextView tv : bodyTexts) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP * zoom / 100f);
        }
    }

    /**
     * 正文里的音视频在顶部的播放器里播放
     */
    private void playBodyMedia(HtmlNodeItem node) {
        final String url = UrlUtils.linkUrls(FILE_HOST, node.getSrc());
        // The top area is expanded and shown even if the news had no top media, so the player is
        // visible.
        appBarLayout.setExpanded(true);
        titleLay.setVisibility(View.VISIBLE);
        if (node.getType() == 0) {
            videoLay.setVisibility(View.VISIBLE);
            audioLay.setVisibility(View.GONE);
            // The player is set up only while playerView is null; setUp runs every time so the new
            // URL is used.
            if (playerView == null) {
                VideoInfo info = new VideoInfo(newsItem.getNewsId());
                info.VideoName = newsItem.getNewsTitle();
                info.VideoUrl = url;
                initVideoPlayer(videoPlayer, info, url.endsWith("m3u8"), null);
            }
            videoPlayer.setUp(url, true, newsItem.getNewsTitle());
            playWhenNetAllowed(new Runnable() {
                @Override
                public void run() {
                    videoPlayer.startPlayLogic();
                }
            });
        } else {
            videoLay.setVisibility(View.GONE);
            audioLay.setVisibility(View.VISIBLE);
            // The audio player is created on first use.
            getAudioPlayer().setUp(url, true, newsItem.getNewsTitle());
            playWhenNetAllowed(new Runnable() {
                @Override
                public void run() {
                    audioPlayer.startPlayLogic();
                    setAudioPlaying(true);
                }
            });
        }
    }

    /**
     * WiFi 下或用户已同意用流量时直接播放，否则先问
     */
    private void playWhenNetAllowed(Runnable play) {
        // The play action runs at once when Cache records that the network was already accepted or
        // when GetNetype returns 1; otherwise it waits for the dialog.
        if (Cache.getInstance().isCheckNet() || NetModeUtil.GetNetype(this) == 1) {
            play.run();
            return;
        }
        // A later request replaces any earlier pending play.
        pendingPlay = play;
        if (netModeDiaFragment == null) {
            netModeDiaFragment = new NetModeDiaFragment();
        }
        // The callback is set and the dialog shown only if the dialog is not already added; a
        // second tap while it is open just swaps pendingPlay.
        if (!netModeDiaFragment.isAdded()) {
            netModeDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
                @Override
                public void onCallBackMsg(BaseDialogFragment frag, Message msg) {
                    // Continue stores the choice in Cache and runs the pending play. Any answer
                    // clears the pending play, so it cannot run later.
                    if (msg.what == NetModeDiaFragment.WHAT_CONTINUE) {
                        Cache.getInstance().setCheckNet(true);
                        if (pendingPlay != null) pendingPlay.run();
                    }
                    pendingPlay = null;
                }
            });
            netModeDiaFragment.show(getSupportFragmentManager(), "dia_net_mode_fragment");
        }
    }

    private BasePlayerView getAudioPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new BasePlayerView(this);
            audioPlayer.setRadio(true);
            // The player sits in a 1×1 view because it is used only for sound; the visible
            // controls are the audio bar.
            audioPlayLay.addView(audioPlayer, new AbsoluteLayout.LayoutParams(1, 1, 0, 0));
            // Every player state change updates the play/pause icon.
            audioPlayer.setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {
                @Override
                public void OnPlaying() {
                    setAudioPlaying(true);
                }

                @Override
                public void OnError() {
                    setAudioPlaying(false);
                }

                @Override
                public void OnStop() {
                    setAudioPlaying(false);
                }

                @Override
                public void OnEnd() {
                    setAudioPlaying(false);
                }
            });
        }
        return audioPlayer;
    }

    private void setAudioPlaying(boolean playing) {
        ((ImageView) findViewById(R.id.news_detail_audio_play)).setImageResource(playing ? R.mipmap.icon_detail_audio_pause : R.mipmap.icon_detail_audio_play);
    }

    /**
     * 音频新闻的播放 / 暂停
     */
    public void audioPlayClick(View view) {
        if (!hasMedia() || newsItem.getNewsType() != 2) return;
        final BasePlayerView player = getAudioPlayer();
        // Playing pauses, paused resumes, and any other state starts playback after the network
        // check.
        int state = player.getCurrentState();
        if (state == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
            player.onVideoPause();
            setAudioPlaying(false);
        } else if (state == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
            player.onVideoResume();
            setAudioPlaying(true);
        } else {
            // setUp is called again only when the player holds another URL, such as one from a
            // body audio link.
            if (!mediaUrl().equals(player.getUrl())) {
                player.setUp(mediaUrl(), true, newsItem.getNewsTitle());
            }
            playWhenNetAllowed(new Runnable() {
                @Override
                public void run() {
                    player.startPlayLogic();
                    setAudioPlaying(true);
                }
            });
        }
    }

    /**
     * 顶部收起后的小标题栏：展开顶部并播放
     */
    public void topttClick(View view) {
        appBarLayout.setExpanded(true);
        // The body is scrolled back to the top together with the expanded header.
        scrollView.scrollTo(0, 0);
        if (!hasMedia()) return;
        if (newsItem.getNewsType() == 2) {
            audioPlayClick(view);
        } else if (videoPlayer.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
            playWhenNetAllowed(new Runnable() {
                @Override
                public void run() {
                    videoPlayer.startPlayLogic();
                }
            });
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarOffset = verticalOffset;
        // Collapsed means a scroll range exists and the offset has reached it: with a range of
        // 300, an offset of -300 counts as collapsed and -299 does not.
        boolean collapsed = appBarLayout.getTotalScrollRange() > 0 && -verticalOffset >= appBarLayout.getTotalScrollRange();
        // INVISIBLE instead of GONE keeps the small bar's space in the layout.
        topttLay.setVisibility(collapsed && hasMedia() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean canScrollUp(MotionEvent event) {
        // 顶部未完全展开或正文未在最上时，下拉交给页面滚动而不是刷新
        return appBarOffset != 0 || scrollView.canScrollVertically(-1);
    }

    @Override
    public boolean canScrollDown(MotionEvent event) {
        // A drag up goes to the body while it can still scroll down.
        return scrollView.canScrollVertically(1);
    }

    private void showVote(VoteBean vote) {
        // The vote block is hidden when there is no vote or it has no options.
        if (vote == null || !ListUtils.isListValued(vote.getOptions())) {
            opinion_ll.setVisibility(View.GONE);
            return;
        }
        opinion_ll.setVisibility(View.VISIBLE);
        voteTitle.setText(vote.getTitle());
        voteAdapter.setVote(vote);
        // A non-empty votedOption means the user already voted, so the button is disabled.
        boolean voted = !TextUtils.isEmpty(vote.getVotedOption());
        voteBtn.setText(voted ? R.string.detail_voted : R.string.detail_vote);
        voteBtn.setEnabled(!voted);
    }

    private void doVote() {
        VoteBean vote = voteAdapter.vote;
        // Does nothing once a vote is recorded; an option must be chosen and the user logged in.
        if (vote == null || !TextUtils.isEmpty(vote.getVotedOption())) return;
        if (voteAdapter.chosen == null) {
            toast(R.string.detail_vote_choose);
            return;
        }
        if (!UserManager.isLoginS()) {
            toast(R.string.detail_please_login);
            toLogin();
            return;
        }
        ParamsEditor pe = new ParamsEditor();
        pe.put("uId", UserManager.getInstance().getUser().getUserId());
        pe.put("voteId", vote.getVoteId());
        pe.put("optionId", voteAdapter.chosen);
        NetUtils.getNetAdapter().postVote(getOwnerName(), pe.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<VoteBean>(VoteBean.class) {
            @Override
            public void onSuc(VoteBean data) {
                if (data != null) {
                    // The returned vote replaces the one in newsItem; showVote then resets the
                    // choice and shows the counts.
                    newsItem.setVote(data);
                    showVote(data);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                toast(msg);
            }
        });
    }

    /**
     * 写评论、评论列表、点赞、投票
     */
    public void newesClick(View view) {
        // No bottom-bar action works before the detail has loaded.
        if (newsItem == null) {
            toast(R.string.data_wrong);
            return;
        }
        switch (view.getId()) {
            case R.id.comment_layout_write_comment:
                showCommentDialog(newsItem.getNewsId(), null, 0);
                break;
            case R.id.comment_layout_number:
                // 有评论时才打开评论列表
                if (commentNumber == 0) break;
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra(EX_ID, newsItem.getNewsId());
                intent.putExtra("news_title", newsItem.getNewsTitle());
                intent.putExtra(EX_TYPE_NEWS, 0);
                intent.putExtra(EX_COMMENT_TYPE, 0);
                startActivityForResult(intent, REQUEST_COMMENT_NEWS_CODE);
                break;
            case R.id.comment_layout_doup:
                doUp();
                break;
            case R.id.newes_detail_vote:
                doVote();
                break;
            default:
                break;
        }
    }

    /**
     * 收藏、返回、分享、字号
     */
    public void topClick(View view) {
        switch (view.getId()) {
            case R.id.newes_detail_back:
                onBackPressed();
                break;
            case R.id.comment_layout_collection:
                doCollect();
                break;
            case R.id.comment_layout_share:
                // Sharing needs a shared URL; the title and URL are fixed at tap time for the
                // share dialog.
                if (newsItem == null || TextUtils.isEmpty(newsItem.getSharedUrl())) {
                    toast(R.string.share_data_wrong);
                    return;
                }
                setNewsId(newsItem.getNewsId());
                final String title = newsItem.getNewsTitle();
                final String url = newsItem.getSharedUrl();
                showShareFragment(new IShares() {
                    @Override
                    public String getShareTitle() {
                        return title;
                    }

                    @Override
                    public String getShareURL() {
                        return url;
                    }
                }, new ShareFragment.OnShareFragmentClickListener() {
                    @Override
                    public void onClick(Pair<String, String> pair) {
                    }
                });
                break;
            case R.id.newes_detail_font_size:
                if (fontSizeDiaFragment == null) {
                    fontSizeDiaFragment = new FontSizeDiaFragment();
                    fontSizeDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
                        @Override
                        public void onCallBackMsg(BaseDialogFragment frag, Message msg) {
                            // Only WHAT_FONT_SIZE messages are used, and their arg1 is the new
                            // zoom percentage.
                            if (msg.what == FontSizeDiaFragment.WHAT_FONT_SIZE) applyTextZoom(msg.arg1);
                        }
                    });
                }
                safeShowDialog(fontSizeDiaFragment, "dia_font_size_fragment");
                break;
            default:
                break;
        }
    }

    /**
     * 语音播报正文（Android TextToSpeech），再点停止
     */
    public void OnClick(View view) {
        if (newsItem == null) return;
        // Tapping while reading aloud stops it.
        if (speaking) {
            textToSpeech.stop();
            setSpeaking(false);
            return;
        }
        // The engine is created on the first tap, and reading starts from onInit. A tap before
        // initialization finishes, or after it fails, does nothing.
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    ttsReady = status == TextToSpeech.SUCCESS;
                    if (ttsReady) {
                        textToSpeech.setLanguage(Locale.CHINESE);
                        speak();
                    } else {
                        toast(R.string.detail_voice_unable);
                    }
                }
            });
            // The progress listener is set right after construction, so the end of reading resets
            // the button.
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    onSpeakEnd();
                }

                @Override
                public void onError(String utteranceId) {
                    onSpeakEnd();
                }
            });
        } else if (ttsReady) {
            speak();
        }
    }

    private void speak() {
        // Reads the title, a Chinese full stop, then the plain text of the body HTML.
        String text = newsItem.getNewsTitle() + "。" + HtmlParseUtil.getText(newsItem.getContent());
        // QUEUE_FLUSH replaces anything still queued; the utterance id lets the progress listener
        // report the end.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "news_" + newsItem.getNewsId());
        setSpeaking(true);
    }

    private void onSpeakEnd() {
        // TextToSpeech calls its progress listener off the main thread, so the view update is
        // posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setSpeaking(false);
            }
        });
    }

    private void setSpeaking(boolean speaking) {
        this.speaking = speaking;
        voicePlayIcon.setImageResource(speaking ? R.mipmap.icon_detail_voice_stop : R.mipmap.icon_detail_voice_play);
        voicePlayText.setText(speaking ? R.string.detail_voice_stop : R.string.detail_voice_play);
    }

    private void doUp() {
        // Liking requires login and redirects to the login screen otherwise.
        if (!UserManager.isLoginS()) {
            toast(R.string.detail_please_login);
            toLogin();
            return;
        }
        ParamsEditor pe = new ParamsEditor();
        pe.put("dynamicId", newsItem.getNewsId());
        pe.put("fType", newsItem.getNewsType());
        pe.put("userId", UserManager.getInstance().getUser().getUserId());
        NetUtils.getNetAdapter().doUpForDynamics(getOwnerName(), pe.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                if (data == null || !data.isSuccess()) return;
                // The server's count and state replace the local ones; setDoupStyle updates
                // isDigg, which the lines below read.
                countDigg = data.getCount();
                setDoupStyle(data.isDigg());
                // The last argument is 1 for a like and 2 otherwise.
                StatisticsMainInit.thumbsUpLog(UserManager.getInstance().getUser().getPhoneNumber(), newsItem.getNewsId(), newsItem.getNewsTitle(), isDigg ? 1 : 2);
                if (isDigg) addInvitation(9, false);
                // Each change overwrites the result extra with the current state.
                setResult(RESULT_OK, new Intent().putExtra(VideoPlayViewActivity.INTO_NEWSINFO_ISDIGG, isDigg));
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                toast(msg);
            }
        });
    }

    private void setDoupStyle(boolean digg) {
        isDigg = digg;
        Drawable drawable = ContextCompat.getDrawable(this, digg ? R.mipmap.icon_detail_like_press : R.mipmap.icon_detail_like_normal);
        // Bounds must be set, or setCompoundDrawables draws nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        comment_doup.setCompoundDrawables(drawable, null, null, null);
        comment_doup.setTextColor(ContextCompat.getColor(this, digg ? R.color.colorRedMain : R.color.colorFontSelect));
        // A count of 0 shows the plain like label instead of a number.
        comment_doup.setText(countDigg > 0 ? String.valueOf(countDigg) : getString(R.string.detail_doup));
    }

    @Override
    protected void onCollectCheckResult(int status) {
        // Any positive status counts as collected.
        setBtnCollectStyle(status > 0);
    }

    private void setBtnCollectStyle(boolean collected) {
        isCollected = collected;
        mBtnCollect.setText(collected ? R.string.mine_collection_succ : R.string.newes_collection);
        mBtnCollect.setTextColor(ContextCompat.getColor(this, collected ? R.color.white : R.color.colorFontSelect));
        mBtnCollect.setBackgroundResource(collected ? R.drawable.bg_red_ra : R.drawable.bg_look_back);
    }

    private void doCollect() {
        if (newsItem == null) {
            toast(R.string.data_wrong);
            return;
        }
        // Collecting toggles locally: a second tap removes the saved entry by news id.
        if (isCollected) {
            CollectionUtils.getInstance().removeCollection(newsItem.getNewsId());
            setBtnCollectStyle(false);
            toast(R.string.mine_collection_removed_toast);
            return;
        }
        FCollect collect = new FCollect();
        collect.setId(newsItem.getNewsId());
        // baseUrl is stored so the collection list can reopen this same detail.
        collect.setUrl(baseUrl);
        collect.setTitle(newsItem.getNewsTitle());
        collect.setImg(newsItem.getNewsImage());
        collect.setTime(newsItem.getPubTime());
        collect.setDataType(newsItem.getNewsType());
        collect.setNewsMediaLength(newsItem.getNewsMediaLength());
        collect.setLable(newsItem.getLable());
        collect.setSharedUrl(newsItem.getSharedUrl());
        collect.setViews(newsItem.getReadCount());
        CollectionUtils.getInstance().addCollection(collect);
        setBtnCollectStyle(true);
        toast(R.string.mine_collection_succ_toast);
        StatisticsMainInit.newsInfoCollect(UserManager.isLoginS() ? UserManager.getInstance().getUser().getPhoneNumber() : "",
                collect.getId(), collect.getDataTitle(), "1");
    }

    private void getComments() {
        getCommentNews(newsItem.getNewsId(), 0, COMMENT_CAPACITY, 0);
    }

    @Override
    protected void onCommentGetListSuc(int number, List<FComment> comments) {
        super.onCommentGetListSuc(number, comments);
        refreshBottomCommentShowing(number);
        List<IListShowData> rows = new ArrayList<>();
        if (comments != null) {
            // Comments go through CommentActivity.groupReplies before being shown as comment rows.
            for (FComment comment : CommentActivity.groupReplies(comments)) {
                comment.setViewType(TopicDeatilAdapter.TYPE_COMMENT);
                rows.add(comment);
            }
        }
        // Both comment areas hide when the preview is empty.
        commentLay.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        commentShowedLay.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        commentAdapter.setData(rows);
    }

    @Override
    protected void onCommentSendSuc(int type) {
        super.onCommentSendSuc(type);
        // The preview is reloaded after a comment is sent, so the new comment and count appear.
        getComments();
    }

    private void refreshBottomCommentShowing(int number) {
        commentNumber = number;
        String result = getString(R.string.detail_comment_no);
        // For example, 150 shows the fixed "many" text, 12 shows the number, and 0 shows the
        // no-comments text.
        if (number > 99) {
            result = getString(R.string.detail_comment_counts);
        } else if (number > 0) {
            result = getString(R.string.detail_comment_count, number);
        }
        comment_number.setText(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Comments are reloaded whatever the result code, once the detail exists.
        if (requestCode == REQUEST_COMMENT_NEWS_CODE && newsItem != null) {
            getComments();
        }
    }

    @Override
    protected void onPause() {
        if (videoPlayer != null) videoPlayer.onVideoPause();
        // Audio is paused only while playing, and the icon is reset to match.
        if (audioPlayer != null && audioPlayer.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
            audioPlayer.onVideoPause();
            setAudioPlaying(false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The speech engine is shut down and cleared; players are released, and requests made
        // under this owner name are cancelled.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        if (videoPlayer != null) videoPlayer.release();
        if (audioPlayer != null) audioPlayer.release();
        NetUtils.getNetAdapter().cancel(getOwnerName());
        super.onDestroy();
    }

    /**
     * 投票选项：未投票时可选一项，投过后显示各项票数和自己的选择
     */
    private class VoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Vote being shown; null means no rows.
         */
        private VoteBean vote;
        /**
         * Option id picked but not yet sent; cleared whenever a vote is set.
         */
        private String chosen;

        void setVote(VoteBean vote) {
            this.vote = vote;
            chosen = null;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_vote, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final VoteBean.Option option = vote.getOptions().get(position);
            TextView tv = (TextView) holder.itemView;
            boolean voted = !TextUtils.isEmpty(vote.getVotedOption());
            // After voting, the user's recorded option is highlighted; before voting, the locally
            // chosen option is.
            boolean selected = voted ? option.getOptionId().equals(vote.getVotedOption()) : option.getOptionId().equals(chosen);
            tv.setText(voted ? getString(R.string.detail_vote_count, option.getTitle(), option.getCount()) : option.getTitle());
            tv.setTextColor(ContextCompat.getColor(NewesDetailActivity.this, selected ? R.color.white : R.color.colorFontSelect));
            tv.setBackgroundResource(selected ? R.drawable.bg_red_ra : R.drawable.bg_look_back);
            // Once voted, rows drop their click listener; before that, a tap records the choice
            // and redraws all rows.
            tv.setOnClickListener(voted ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen = option.getOptionId();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows when there is no vote or no option list.
            return vote == null || vote.getOptions() == null ? 0 : vote.getOptions().size();
        }
    }
}
