/*
 * Plays a vertical list of short videos, one item at a time, and keeps that list in step with
 * paging, likes and the screen lifecycle. The list comes first from the Cache's short-video list,
 * with the start item, page index and page count taken from intent extras; if that list is empty,
 * a refresh fetches page 0 instead. The scroll listener picks the item that is mostly on screen,
 * pauses the previous one, configures the player and starts it after a delay. Paged fetches append
 * to the list, while a page-0 response replaces it and replays through playHandler. lastIndex
 * marks the item that owns playback and is shared by scrolling, clicks, handlers and lifecycle
 * methods. isCanPlayVideo gates every start, so pausing, finishing or destroying drops plays that
 * are still queued.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.gridsum.videotracker.entity.VideoInfo;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseCanPlayActivity;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.RebllionCommitResult;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.adapter.VideoPlayAdapter;
import com.tornerex.yanbian.ui.adapter.holder.VideoPlayHolder;
import com.tornerex.yanbian.ui.dialog.NetModeDiaFragment;
import com.tornerex.yanbian.ui.utils.CollectionUtils;
import com.tornerex.yanbian.ui.utils.SkipUtil;
import com.tornerex.yanbian.ui.widget.BasePlayerView;
import com.tornerex.yanbian.utils.ListTypeUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Implements the holder's item, title and like callbacks, the refresh layout's refresh and
 * load-more listeners, and the base player's full-screen listener, so the adapter and refresh
 * layout report straight back into this activity.
 */
public class VideoPlayViewActivity extends BaseCanPlayActivity implements VideoPlayHolder.NewsItemClickListener, VideoPlayHolder.NewsItemTitleClickListener,
        VideoPlayHolder.NewsItemDoUpClickListener, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, BaseCanPlayActivity.OnPlayerFullClickListener {
    /**
     * Request code that onActivityResult checks; INTO_NEWSINFO_ISDIGG is the key of the boolean
     * like state that the result intent carries back.
     */
    public static final int INTO_NEWSINFO = 1;
    public static final String INTO_NEWSINFO_ISDIGG = "info_isDigg";
    /**
     * onCreate reads this extra into currentToIndex, with -1 when it is absent. The what-0 replay
     * after a refresh scrolls to that index.
     */
    public static final String CURRENT_TO = "current_to";//当前展开的视频位置
    public static final String PLAYING_URL = "playing_url";
    public static final String IS_LIVE = "is_live_data";
    public static final String LAST_ITEM = "last_item_video";
    /**
     * initFirstData reads this extra as the start item in the cached list, defaulting to 0.
     */
    public static final String JUMP_INTO_INDEX = "jump_into_index";//当前跳转的视频位置
    /**
     * Read into currentPage, defaulting to 0. The response of each fetch overwrites currentPage.
     */
    public static final String JUMP_INTO_PAGE_INDEX="jump_into_page_index";//当前分页的位置
    /**
     * Read into pageAll, defaulting to 0. While pageAll is 0, loadMore never fetches, because the
     * incremented page can't be below it.
     */
    public static final String JUMP_INTO_PAGEALL_INDEX="jump_into_pageAll_index";//总分页的数量
    @BindView(R.id.fm_live_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    protected CustomFontTextView noDataView;
    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.title_top_back)
    protected ImageView back;
    private VideoPlayAdapter adapter;
    private List<NewsItem> newsList = new ArrayList<>();
    /**
     * Scroll target used after a refresh; stays -1 when the intent did not supply it.
     */
    private int currentToIndex = -1;//当前选中的item
    /**
     * Adapter position of the item that owns playback. Pause, resume, destroy, back-press and
     * replay code all look up the view at this position.
     */
    private int lastIndex = 0;
    /**
     * The bottom-visible position that last triggered loadMore. It stops repeated scroll events at
     * the same position from asking again.
     */
    private int lastLoadMoreIndex = 0;
    private int currentPage = 0;
    private int pageAll = 0;
    /**
     * Set by getHotVideoList and cleared by onNetFinish; loadMore returns at once while it is
     * true.
     */
    private boolean isLoading = false;
    /**
     * Only onResume sets this back to true. setVideoPlay and playHandler check it before starting
     * anything.
     */
    private boolean isCanPlayVideo = true;//对象销毁后不可再播放视频，包括异步
    /**
     * Player of the most recently started item. onPause, onDestroy and the back-press path pause
     * it directly as well as through the holder.
     */
    private BasePlayerView playPlayer = null;
    /**
     * When true, onResume restarts the item at lastIndex and then clears the flag.
     */
    private boolean isLoadDetail = false;
    private FocusColumn livingColumn;
    private FocusColumn reviewColumn;
    public static final String CHANNEL_URL_KEY = "live_channel_url";
    /**
     * Main-thread handler for the delayed plays and the flag resets.
     */
    private Handler handler;
    /**
     * Handles replay requests: what 0 after a refresh, what 1 to replay lastIndex without
     * scrolling.
     */
    private Handler playHandler;
    /**
     * Channel id in effect before this screen replaced it; onDestroy puts it back.
     */
    private String lastChannelId = "";
    /**
     * Mute state shared across items. The adapter's listener updates it, and setVideoPlay applies
     * it to each holder it starts.
     */
    private boolean isMute = false;
    /**
     * Updated by onFullClick; onBackPressed delays and pauses only while this is true.
     */
    private boolean isNormalScreenShow = true; //是否竖屏显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses the bound views right away, so binding through initInject must already be
        // done by this point.
        super.onCreate(savedInstanceState);
        // Saves the current channel and switches to the column id looked up by the given literals;
        // onDestroy restores the saved id.
        lastChannelId = Cache.getInstance().getCurrentChannelId();
        String channelID = Cache.getInstance().getCurrentColumnId("精选", "精选");
        Cache.getInstance().setCurrentChannelId(channelID);
        newsList = new ArrayList<>();
        handler = new Handler();
        // -1 means no refresh target.
        currentToIndex = getIntent().getIntExtra(CURRENT_TO, -1);
        initView();

    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_video_play_view);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables playback that onPause turned off. Without it every later setVideoPlay would
        // return early.
        isCanPlayVideo = true;
        // Only a return flagged by isLoadDetail restarts the current item; an ordinary resume
        // leaves it paused.
        if (isLoadDetail) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            View view = manager.findViewByPosition(lastIndex);
            if (view != null) {
                VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                initPlayer(holder.videoPlayer, lastIndex);
                setVideoPlay(holder, lastIndex);
            }
            isLoadDetail = false;
        }
    }


    @Override
    protected void onDestroy() {
        Cache.getInstance().setCurrentChannelId(lastChannelId);
        // Blocks any delayed setVideoPlay or playHandler message that fires after this point.
        isCanPlayVideo = false;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Pauses through the holder, when it is still laid out, and then through the saved player.
        // The holder may be off screen while the player was still started.
        View lastView = manager.findViewByPosition(lastIndex);
        if (lastView != null) {
            VideoPlayHolder lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(lastView);
            lastHolder.pauseVideo();
        }
        if (playPlayer != null)
            playPlayer.onVideoPause();
        // recyclerView is null after this, which is why the delayed playHandler, first-play and
        // back-press code check it first.
        recyclerView.removeAllViews();
        recyclerView = null;
        // At most one collection entry keyed "-1" is kept: it is removed, then replaced with the
        // item at lastIndex of this screen's list (which holds the pages loaded here too).
        if (lastIndex < newsList.size()) {
            if (CollectionUtils.getInstance().isCollected("-1")) {
                CollectionUtils.getInstance().removeCollection("-1");
            }
            CollectionUtils.getInstance().addCollection(CollectionUtils.convertDataVideo(newsList.get(lastIndex)));
        }
        super.onDestroy();
    }

    private void initView() {

        // The toolbar back button finishes directly and does not go through onBackPressed's
        // delayed pause.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Starts with no data; initFirstData or the first fetch fills it through setData.
        adapter = new VideoPlayAdapter(this, null);
        adapter.setActivity(this);
        adapter.setDoUpClickListener(this);
        adapter.setNewsItemListener(this);
        adapter.setTitleClickListener(this);
        // Keeps the activity's mute flag in step when the user toggles mute on an item, so the
        // next item starts with the same setting.
        adapter.setMuteChangeListener(new VideoPlayAdapter.OnMuteChangeListener() {
            @Override
            public void OnMuteChange(boolean isMuted) {
                isMute = isMuted;
            }
        });
        // Must stay a LinearLayoutManager, because the scroll listener and OnItemClick cast to it
        // to read the visible positions.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Second pass of smoothMoveToPosition. When the target lay past the last visible
                // item, the first scroll only brought it into view; once that scroll settles, this
                // aligns the target's top with the list.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }
                // Set while initFirstData or OnItemClick scrolls under program control, so their
                // own scrolling does not pick and start a different item.
                if (isNotScrollStateChanged) {
                    return;
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                // Once scrolling stops, picks the item to play, switches playback to it if it
                // changed, then snaps that item to the top.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    VideoPlayHolder holder = null;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int position = 0;
                    RecyclerView.LayoutManager recyclerLayoutManager = recyclerView.getLayoutManager();
                    View firstView = layoutManager.findViewByPosition(firstPosition);
                    if (firstView != null) {
                        int bottom = firstView.getBottom();
                        // Two-thirds rule: with an item height of 900 the threshold is 600. A
                        // first view whose bottom is at 500 has more than a third scrolled off, so
                        // the next item is chosen; a bottom at 700 keeps the first item.
                        if (bottom < (firstView.getHeight() * 2) / 3) {
                            position = firstPosition + 1;
                            View firstVisibleView = recyclerLayoutManager.findViewByPosition(position);
                            if (firstVisibleView != null) {
                                holder = (VideoPlayHolder) recyclerView.getChildViewHolder(firstVisibleView);
                            }
                        } else {
                            position = firstPosition;
                            View firstVisibleView = recyclerLayoutManager.findViewByPosition(position);
                            if (firstVisibleView != null) {
                                holder = (VideoPlayHolder) recyclerView.getChildViewHolder(firstVisibleView);
                            }
                        }
                    }
                    // Switches only when the chosen position changed and its holder was found;
                    // otherwise lastIndex stays as it was.
                    if (position != lastIndex && holder != null) {
                        View lastView = recyclerLayoutManager.findViewByPosition(lastIndex);
                        if (lastView != null) {
                            VideoPlayHolder lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(lastView);
                            lastHolder.pauseVideo();
                        }
                        JLog.e("viewplay","---onScrollStateChanged----setVideoPlay----");
                        // The player is configured at once but started 500 ms later. The holder
                        // and index are captured in final locals so that later changes to
                        // lastIndex don't redirect this play.
                        initPlayer(holder.videoPlayer, position);
                        VideoPlayHolder playHolder = holder;
                        int index = position;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setVideoPlay(playHolder, index);
                            }
                        }, 500);
                        // lastIndex moves before the delayed start, so a pause coming in between
                        // targets the new item.
                        lastIndex = position;
                    }
                    // Aligns the chosen item's top. The scroll this causes ends idle again, but
                    // the position then equals lastIndex, so nothing restarts.
                    smoothMoveToPosition(recyclerView, lastIndex);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same suppression as the idle handler, so programmatic jumps neither pause the
                // item nor trigger paging.
                if (isNotScrolled) {
                    return;
                }
                int position = 0;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                int bottomPosition = layoutManager.findLastVisibleItemPosition();
                RecyclerView.LayoutManager recyclerLayoutManager = recyclerView.getLayoutManager();
                View firstView = layoutManager.findViewByPosition(topPosition);
                if (firstView != null) {
                    int bottom = firstView.getBottom();
                    // Same two-thirds rule as the idle handler, except that a missing first view
                    // falls back to the top position.
                    if (bottom < (firstView.getHeight() * 2) / 3) {
                        position = topPosition + 1;
                    } else {
                        position = topPosition;
                    }
                } else {
                    position = topPosition;
                }
                // While the list is still moving, this only pauses the outgoing item. Starting the
                // new one and updating lastIndex wait for the idle state.
                if (position != lastIndex) {
                    View lastView = recyclerLayoutManager.findViewByPosition(lastIndex);
                    if (lastView != null) {
                        VideoPlayHolder lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(lastView);
                        lastHolder.pauseVideo();
                    }
                }

                // Loads the next page when scrolling down (dy > 0) brings the last visible item
                // within three of the end. For example, with 20 items a bottom position of 17
                // triggers. The same bottom position won't trigger twice.
                if (dy > 0 && (bottomPosition >= newsList.size() - 3) && bottomPosition != lastLoadMoreIndex) {
                    lastLoadMoreIndex = bottomPosition;
                    loadMore(0);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        initFirstData();
        // Created after initFirstData. Only the page-0 fetch response and the messages below use
        // it.
        playHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Drops the request once playback is blocked or the activity is going away.
                if (!isCanPlayVideo || isFinishing() || isDestroyed()) {
                    return;
                }
                if (msg.what == 0) {
                    if (recyclerView != null) {
                        // After a refresh, jumps to the intent's target and makes it the playing
                        // item before looking up its view.
                        if (currentToIndex >= 0) {
                            recyclerView.scrollToPosition(currentToIndex);
                            lastIndex = currentToIndex;
                        }
                        View view = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
                        if (view != null) {
                            VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                            initPlayer(holder.videoPlayer, lastIndex);
                            setVideoPlay(holder, lastIndex);
                        }
                    }

                } else if (msg.what == 1) {
                    if (recyclerView != null) {
                        View view = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
                        if (view != null) {
                            VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                            initPlayer(holder.videoPlayer, lastIndex);
                            setVideoPlay(holder, lastIndex);
                        }
                    }
                }
            }
        };
    }

    private boolean isNotScrolled = false;
    private boolean isNotScrollStateChanged = false;

    private int playIndex = -1;//当前正在播放的index

    /**
     * Seeds the screen from the Cache list and intent extras. It jumps to the start item, starts
     * it after the layout settles, and prefetches when that item is near the end.
     */
    private void initFirstData() {
        List<NewsItem> list = Cache.getInstance().getShortVideonList();
        final int position = getIntent().getIntExtra(JUMP_INTO_INDEX, 0);
        currentPage = getIntent().getIntExtra(JUMP_INTO_PAGE_INDEX,0);
        pageAll = getIntent().getIntExtra(JUMP_INTO_PAGEALL_INDEX,0);
        // An empty or missing Cache list falls through to a refresh request.
        if (ListUtils.isListValued(list)) {
            newsList.clear();
            newsList.addAll(list);
            adapter.setData(newsList);
            // Blocks the scroll listener so the jump below neither pauses nor picks another item.
            isNotScrolled = true;
            isNotScrollStateChanged = true;
            // Jumps only to a valid index; a position past the list leaves the list at the top.
            if (position < newsList.size() && position != -1) {
                recyclerView.scrollToPosition(position);
            }
            // Waits 500 ms so that the jump has been laid out and findViewByPosition can find the
            // start item.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView == null) return;
                    View view = recyclerView.getLayoutManager().findViewByPosition(position);
                    if (view != null) {
                        VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                        initPlayer(holder.videoPlayer, position);
                        // lastIndex is set before playing so that pause and resume code target
                        // this item.
                        lastIndex = position;
                        setVideoPlay(holder, position);
                        // Clears the suppression flags 1 s after the start, by which point the
                        // jump's scroll events have passed.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isNotScrolled = false;
                                isNotScrollStateChanged = false;
                            }
                        }, 1000);
                    }
                }
            }, 500);
            // Ends any refresh indicator and clears isLoading so that loadMore below is allowed to
            // run.
            onNetFinish();
            // Prefetch rule: with 10 cached items, a start position of 7 or more (7 >= 10 - 3)
            // asks for the next page.
            if (position >= newsList.size() - 3) {
                lastLoadMoreIndex = position;
                loadMore(0);
            }
        } else {
            refreshLayout.autoRefresh();
        }
    }


    /**
     * Allows playback when the Cache records that the user already accepted, or when GetNetype
     * returns 1. Otherwise it shows the network dialog and returns false, so the caller stops.
     */
    private boolean checkNet() {
        if (Cache.getInstance().isCheckNet() || (1 == NetModeUtil.GetNetype(this))) {
            return true;
        } else {
            showNetDialog();
        }
        return false;
    }

    private void showNetDialog() {
        // A single dialog instance is created lazily and reused.
        if (null == netModeDiaFragment) {
            netModeDiaFragment = new NetModeDiaFragment();
        }

        // While the helper reports that the screen is not resuming, no dialog is shown.
        if (null != fragmentDialogShowHelper && !fragmentDialogShowHelper.isResuming()) {
            return;
        }
        // Skips showing when the dialog is already added, so repeated blocked plays open only one.
        if (!netModeDiaFragment.isAdded()) {
            netModeDiaFragment.setCallBack(netClickBack);
            netModeDiaFragment.show(getSupportFragmentManager(), "dia_net_mode_fragment");
        }
    }

    BaseDialogFragment.ICallBack netClickBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment baseDialogFragment, Message msg) {
            switch (msg.what) {
                case NetModeDiaFragment.WHAT_CANCEL:

                    break;
                // WHAT_CONTINUE records the user's acceptance for the rest of the Cache lifetime and
                // retries the playback that checkNet blocked. WHAT_CANCEL does nothing.
                case NetModeDiaFragment.WHAT_CONTINUE:
                    Cache.getInstance().setCheckNet(true);
                    setVideoPlay(willHolder, index);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set on every setVideoPlay call, including blocked ones. The dialog's continue choice replays
     * whatever was requested last.
     */
    private VideoPlayHolder willHolder;
    private int index;
    /**
     * Starts playback for a holder after the network and lifecycle checks. For items in range, it
     * also reports a view click and, for a logged-in user, saves a history record.
     */
    private void setVideoPlay(VideoPlayHolder holder, int position) {
        LogUtil.e("-----VideoPlayHolder position ="+ position+"------");
        willHolder = holder;
        index = position;
        // Records the request before the checks, so a play blocked by checkNet can be retried from
        // the dialog.
        if (!checkNet() || !isCanPlayVideo || isFinishing() || isDestroyed()) {
            return;
        }
        playPlayer = holder.videoPlayer;
        holder.playVideo();
        holder.setMute(isMute);
        // The reporting below is skipped when the position is past the list; the video has already
        // been started by then.
        if (position < newsList.size()) {
            initViewClickData(newsList.get(position).getNewsId());
            if (UserManager.getInstance().getUser() != null) {
                userInfoRecordSave(newsList.get(position).getNewsId());
            }
        }
    }

    /**
     * Sends the user id and news id, encrypted with the user's token. The response and errors are
     * ignored. The caller must ensure a user is logged in, since fUsers is dereferenced without a
     * check.
     */
    private void userInfoRecordSave(String id) {
        FUsers fUsers = UserManager.getInstance().getUser();
        ParamsEditor pe = new ParamsEditor();
        pe.put("uId", fUsers.getUserId());
        pe.put("infoId", id);
        NetUtils.getNetAdapter().userInfoRecordSave(getOwnerName(), pe.getEncryptedParams(fUsers.getToken()), new AbsNetCallBack<RebllionCommitResult>(RebllionCommitResult.class) {
            @Override
            public void onSuc(RebllionCommitResult response) {

            }

            @Override
            public void onError(Throwable ex, String errorMsg) {

            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * Configures a player for the item at index: it builds the tracking VideoInfo from the item's
     * title and media URL and attaches a status listener that reports play start and end
     * statistics.
     */
    private void initPlayer(final BasePlayerView player, final int index) {
        // An index past the list leaves the player unconfigured.
        if (newsList.size() > index) {
            VideoInfo videoInfo = new VideoInfo("");

            videoInfo.Cdn = "cdn";
            videoInfo.VideoOriginalName = newsList.get(index).getNewsTitle();
            videoInfo.VideoName = newsList.get(index).getNewsTitle();
            videoInfo.VideoUrl = "http://files.example/" + newsList.get(index).getNewsMediaUrl();
            videoInfo.extendProperty1 = "DemoApp_Android";
            videoInfo.extendProperty1 = "";
            videoInfo.extendProperty1 = NetUtils.GetNetName(this);
            videoInfo.setVideoWebChannel("///");
            if (null != player) {
                // Passes whether the full video URL ends in m3u8 as a flag to the base class's
                // player setup.
                initVideoPlayer(player, videoInfo, videoInfo.VideoUrl.endsWith("m3u8"), this);
                player.setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {

                    @Override
                    public void OnPlaying() {
                        // OnPlaying can fire again for the same item, for example after a pause.
                        // The start statistic (last argument 0) is sent only when playIndex moves
                        // to a new index.
                        if (playIndex != index) {
                            playIndex = index;
                            if (UserManager.isLoginS()) {
                                StatisticsMainInit.newsVideoPlay(UserManager.getInstance().getUser().getPhoneNumber(), newsList.get(index).getNewsId(), newsList.get(index).getNewsTitle(), player.getDurationSecond(), 0);
                            } else {
                                StatisticsMainInit.newsVideoPlay("", newsList.get(index).getNewsId(), newsList.get(index).getNewsTitle(), player.getDurationSecond(), 0);
                            }
                        }
                    }

                    @Override
                    public void OnError() {
                        JLog.e("OnPlayerStatusListener", "----OnError");
                    }

                    @Override
                    public void OnStop() {
                        JLog.e("OnPlayerStatusListener", "----OnStop");
                    }

                    @Override
                    public void OnEnd() {
                        // The end statistic (last argument 1) is sent only for an item whose start
                        // was reported. Resetting playIndex to -1 lets a replay of the same item
                        // report a start again.
                        if (playIndex == index) {
                            playIndex = -1;
                            JLog.e("OnPlayerStatusListener", "----OnEnd");
                            if (UserManager.isLoginS()) {
                                StatisticsMainInit.newsVideoPlay(UserManager.getInstance().getUser().getPhoneNumber(), newsList.get(index).getNewsId(), newsList.get(index).getNewsTitle(), player.getDurationSecond(), 1);
                            } else {
                                StatisticsMainInit.newsVideoPlay("", newsList.get(index).getNewsId(), newsList.get(index).getNewsTitle(), player.getDurationSecond(), 1);
                            }
                        }
                    }
                });
            }

        }

    }

    @Override
    public void onFullClick(boolean isNormal) {
        isNormalScreenShow = isNormal;
    }

    @Override
    public void onBackPressed() {
        if (isNormalScreenShow) {
            isCanPlayVideo = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        View view = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
                        if (view != null) {
                            VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                            holder.pauseVideo();
                        }
                        if (playPlayer != null) {
                            playPlayer.onVideoPause();
                        }
                    }
                    // Calls the superclass's method explicitly, because a plain call here would
                    // re-enter this override.
                    VideoPlayViewActivity.super.onBackPressed();
                }
            }, 200);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // Blocks the delayed plays until onResume. Like onDestroy, it pauses both the holder at
        // lastIndex and the saved player.
        isCanPlayVideo = false;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View lastView = manager.findViewByPosition(lastIndex);
        if (lastView != null) {
            VideoPlayHolder lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(lastView);
            lastHolder.pauseVideo();
        }
        if (playPlayer != null) {
            playPlayer.onVideoPause();
        }
        super.onPause();
    }

    @Override
    public void onLoadMore() {
        refreshLayout.loadMoreComplete();
    }

    /**
     * Fetches the page after currentPage while it is below pageAll. Otherwise it only ends the
     * indicators. Example: currentPage 2 and pageAll 3 give 3, which is not below 3, so nothing is
     * fetched.
     */
    private void loadMore(int type) {
        // Skips while a fetch is in flight so a page isn't requested twice.
        if (isLoading) {
            return;
        }
        currentPage = currentPage + 1;
        if (currentPage < pageAll) {
            getHotVideoList(currentPage);
        } else {
            onNetFinish();
            // Only type 1 shows the no-more toast. Callers in this class pass 0.
            if (type == 1) {
                Toast.makeText(this, "没有更多视频了", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Pauses the playing item before a refresh replaces the list under it.
     */
    private void refreshDataPause() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View lastView = manager.findViewByPosition(lastIndex);
        if (lastView != null) {
            VideoPlayHolder lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(lastView);
            lastHolder.pauseVideo();
        }
    }

    /**
     * Ends both the refresh and load-more indicators and clears isLoading, which lets the next
     * loadMore proceed.
     */
    private void onNetFinish() {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        isLoading = false;
    }

    @Override
    public void onRefresh() {
        // Asks for the first page; the currentPage field is updated from the response.
        getHotVideoList(0);
    }

    /**
     * Requests one page of 10 short videos for calledPage. Page 0 replaces the list and replays;
     * any other page is appended.
     */
    private void getHotVideoList(final int calledPage) {
        isLoading = true;
        Map<String, Object> param = new ArrayMap<>();
        param.put("siteNumber", "405");
        param.put("page", calledPage);//page=0表示第一页，并非手机屏幕上的第一个视频。
        param.put("size", 10);
        FUsers user = UserManager.getInstance().getUser();
        // A missing or empty user id is sent as an empty string, not left out.
        if (user != null && !TextUtils.isEmpty(user.getUserId())) {
            param.put("userId", user.getUserId());
        } else {
            param.put("userId", "");
        }
        NetUtils.getNetAdapter().getShortVideos(getOwnerName(), param, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem(), calledPage) {
            @Override
            public void onSuc(List<NewsItem> data) {
                // An empty or null page changes nothing, including pageAll and currentPage.
                if (ListUtils.isListValued(data)) {
                    pageAll = getPageResponse().getData().getPageAll();
                    currentPage = getPageResponse().getData().getPageIndex();
                    // A page-0 response replaces the list, then plays 1 s later through
                    // playHandler's what-0 path, which gives the new rows time to lay out.
                    if (currentPage == 0) {//刷新
                        refreshDataPause();
                        newsList.clear();
                        newsList.addAll(data);
                        adapter.setData(data);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = new Message();
                                msg.what = 0;
                                playHandler.handleMessage(msg);
                            }
                        }, 1000);
                    } else {
                        // Later pages are appended to both the activity's list and the adapter,
                        // which keeps indexes aligned between them.
                        newsList.addAll(data);
                        adapter.addData(data);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                super.onError(ex, errorMsg);
                // A failed fetch hides the whole list and shows the no-data view, even when items
                // were already loaded.
                refreshLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Clears isLoading when a fetch ends, so that paging can resume.
                onNetFinish();
            }
        });

    }

    /**
     * Reports a view of the news id with type 0; the result is only logged.
     */
    private void initViewClickData(final String newID) {
        //调用接口
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", newID);
        params.put("type", 0);
        NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult response) {
                JLog.e("initViewClickData", newID + "  video click  " + response.isSuccess());
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                super.onError(ex, errorMsg);
            }
        });

    }


    @Override
    public void OnItemDoUpClick(int position, String newsId) {
        shortVideoDoUp(position, newsId);
    }

    /**
     * Holder of the most recently liked row. Local variables named lastHolder elsewhere in this
     * class shadow it.
     */
    private VideoPlayHolder lastHolder = null;

    /**
     * Toggles the like on a news item for a logged-in user. On server success it flips the item's
     * like state and count, updates the row's button and sends statistics.
     */
    private void shortVideoDoUp(final int position, final String newsId) {

        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        // A user who is not logged in is sent to login, and no request is made.
        if (UserManager.isLoginS()) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            View lastView = manager.findViewByPosition(position);
            if (lastView != null) {
                lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(lastView);
                if (lastHolder != null) {
                    // The enlarge effect plays when the request is sent, before the server
                    // answers.
                    lastHolder.doUp.setDrawableEnlarge();
                }
            }
        } else {
            toLogin();
            return;
        }
        ParamsEditor pe = new ParamsEditor();
        pe.put("dynamicId", newsId);
        pe.put("fType", 3);
        pe.put("userId", UserManager.getInstance().getUser().getUserId());

        // The parameters are encrypted with the current user's token.
        NetUtils.getNetAdapter().doUpForDynamics(getOwnerName(), pe.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult response) {
                // The list and button change only when the server reports success; a failed toggle
                // leaves them untouched.
                if (response.isSuccess()) {
                    SkipUtil.skipToAddUserOperate(VideoPlayViewActivity.this, getOwnerName(), 13, 4, "短视频点赞/取消点赞", newsId, Cache.getInstance().getCurrentChannelId());
                    // The position is checked again because the list may have changed while the
                    // request was in flight.
                    if (newsList != null && newsList.size() > position) {
                        View view = recyclerView.getLayoutManager().findViewByPosition(position);
                        VideoPlayHolder holder = null;
                        if (view != null) {
                            holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
                        }
                        NewsItem item = newsList.get(position);
                        // isDigg() still holds the pre-toggle value here. A liked item with count
                        // 5 drops to 4 and gets the normal icon and statistic 2; an unliked item
                        // rises to 6 and gets the pressed icon and statistic 1.
                        if (item.isDigg()) {
                            newsList.get(position).setCountDigg(item.getCountDigg() - 1);
                            if (holder != null) {
                                if (UserManager.isLoginS()) {
                                    StatisticsMainInit.thumbsUpLog(UserManager.getInstance().getUser().getPhoneNumber(), item.getNewsId(), item.getNewsTitle(), 2);
                                } else {
                                    StatisticsMainInit.thumbsUpLog("", item.getNewsId(), item.getNewsTitle(), 2);
                                }
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_compere_btn_normal);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                holder.doUp.setDrawables(drawable, null, null, null);
                                holder.doUp.setTextColor(getResources().getColor(R.color.colorOpinionSelectNo));
                                holder.doUp.setText(newsList.get(position).getCountDigg() + "");
                            }

                        } else {
                            newsList.get(position).setCountDigg(item.getCountDigg() + 1);
                            if (holder != null) {
                                if (UserManager.isLoginS()) {
                                    StatisticsMainInit.thumbsUpLog(UserManager.getInstance().getUser().getPhoneNumber(), item.getNewsId(), item.getNewsTitle(), 1);
                                } else {
                                    StatisticsMainInit.thumbsUpLog("", item.getNewsId(), item.getNewsTitle(), 1);
                                }
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_compere_btn_press);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                holder.doUp.setDrawables(drawable, null, null, null);
                                holder.doUp.setTextColor(getResources().getColor(R.color.colorRedMain));
                                holder.doUp.setText(newsList.get(position).getCountDigg() + "");
                            }
                            // Called only when a like is added, not when one is removed.
                            addInvitation(9, false);
                        }
                        // item is the same object as newsList.get(position), so isDigg() here
                        // still returns the value from before the toggle, and this call flips it.
                        newsList.get(position).setDigg(!item.isDigg());
                        adapter.updateData(newsList);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, String errorMsg, int code) {
                super.onError(ex, errorMsg, code);
            }

        });
    }

    /**
     * This is the pending target for the second scroll pass.
     */
    private int mToPosition;

    @Override
    public void OnItemClick(final int position) {
        isNotScrolled = true;
        isNotScrollStateChanged = true;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View lastView = manager.findViewByPosition(lastIndex);
        if (lastView != null) {
            VideoPlayHolder lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(lastView);
            lastHolder.pauseVideo();
        }
        // A position past the list is not scrolled to.
        if (position < newsList.size()) {
            if (position != -1) {
                smoothMoveToPosition(recyclerView, position);
            } else {
                smoothMoveToPosition(recyclerView, position + 1);
            }
        }
        // The view lookup uses the layout from before the scroll. A tapped item that is not laid
        // out yet is scrolled to but not started here.
        View view = manager.findViewByPosition(position);
        if (view != null) {
            final VideoPlayHolder holder = (VideoPlayHolder) recyclerView.getChildViewHolder(view);
            initPlayer(holder.videoPlayer, position);
            // lastIndex moves before the delayed start, matching the scroll listener's order.
            lastIndex = position;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVideoPlay(holder, position);
                }
            }, 500);
        }
        // Turns the scroll listener back on after 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isNotScrolled = false;
                isNotScrollStateChanged = false;
            }
        }, 500);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int bottomPosition = layoutManager.findLastVisibleItemPosition();
        // Same near-end paging rule as onScrolled, without the downward check.
        if ((bottomPosition >= newsList.size() - 3) && bottomPosition != lastLoadMoreIndex) {
            lastLoadMoreIndex = bottomPosition;
            loadMore(0);
        }
    }

    /**
     * Set by title clicks. onActivityResult uses it to find the item returning from the detail
     * screen.
     */
    private int selectedToInfoIndex = 0;

    @Override
    public void OnItemTitleClick(int position, NewsItem item) {
        // Only remembers the row; nothing is opened here.
        selectedToInfoIndex = position;
    }


    /**
     * Set when the target lay past the last visible item, and cleared by the idle scroll handler
     * when it runs the second pass.
     */
    private boolean mShouldScroll;


    //滑动到指定位置
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        JLog.e("OnItemClick---", "smoothMoveToPosition  position = " + position);
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Only scrolls when the offset names an attached child, which guards getChildAt
            // against null.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for INTO_NEWSINFO that end with RESULT_OK are handled; the extras are read
        // only on this path.
        if (resultCode == RESULT_OK && requestCode == INTO_NEWSINFO) {
            NewsItem item = newsList.get(selectedToInfoIndex);
            boolean isDigg = data.getBooleanExtra(INTO_NEWSINFO_ISDIGG, false);
            if (isDigg == item.isDigg()) {//没发生变化
                return;
            }
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            View lastView = manager.findViewByPosition(selectedToInfoIndex);
            VideoPlayHolder lastHolder = null;
            if (lastView != null) {
                lastHolder = (VideoPlayHolder) recyclerView.getChildViewHolder(lastView);
            }
            // A newly liked item gains 1 with the pressed icon; a removed like loses 1 with the
            // normal icon. The state is stored only after the count is adjusted.
            if (isDigg) {//点赞
                newsList.get(selectedToInfoIndex).setCountDigg(item.getCountDigg() + 1);
                if (lastHolder != null) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_compere_btn_press);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    lastHolder.doUp.setDrawables(drawable, null, null, null);
                    lastHolder.doUp.setTextColor(getResources().getColor(R.color.colorRedMain));
                    lastHolder.doUp.setText(newsList.get(selectedToInfoIndex).getCountDigg() + "");
                }
            } else {
                newsList.get(selectedToInfoIndex).setCountDigg(item.getCountDigg() - 1);
                if (lastHolder != null) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_compere_btn_normal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    lastHolder.doUp.setDrawables(drawable, null, null, null);
                    lastHolder.doUp.setTextColor(getResources().getColor(R.color.colorOpinionSelectNo));
                    lastHolder.doUp.setText(newsList.get(selectedToInfoIndex).getCountDigg() + "");
                }
            }
            newsList.get(selectedToInfoIndex).setDigg(isDigg);
            // Hands the changed list to the adapter so that rows bound later show the new state.
            adapter.updateData(newsList);
        }
    }
}
