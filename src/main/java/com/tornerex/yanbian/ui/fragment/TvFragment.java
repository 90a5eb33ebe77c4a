/*
 * Loads a channel list from channelUrl and builds three pager tabs from the TV channel list, the
 * radio channel list and the replay URL. It plays the chosen stream in one BasePlayerView, shown
 * through FloatVideoUtils2, which is given img and videoContainer. Data flows from getTvData to
 * initTvData, then getTvLivingData, setVideoPlayer and playVideo; the tab pages call setData and
 * the two setPlayMedia overloads to switch what plays. setVideoPlayer plays only while isFront is
 * true, so onFragmentShow sets it before replaying, while onFragmentUnShowed, onPause and
 * parentTitleClick pause and record whether playback should resume. Two 60-second jobs run beside
 * playback: a Timer heartbeat that reports sendId through handlerOnline, and a Handler runnable
 * that sends play statistics.
 */
package com.tornerex.yanbian.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.util.FloatVideoUtils2;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.UrlUtils;
import com.briberen.ijkplaylib.widget.GPlayerView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.beans.FChannel;
import com.tornerex.yanbian.beans.FProgram;
import com.tornerex.yanbian.beans.TvItem;
import com.tornerex.yanbian.beans.TvLivingList;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.TVPagerAdapter;
import com.tornerex.yanbian.ui.dialog.NetModeDiaFragment;
import com.tornerex.yanbian.ui.utils.GSFPlayerScreenControllImp;
import com.tornerex.yanbian.ui.utils.GlideUtil;
import com.tornerex.yanbian.ui.utils.OnFullClick;
import com.tornerex.yanbian.ui.utils.SampleListener;
import com.tornerex.yanbian.ui.utils.SkipUtil;
import com.tornerex.yanbian.ui.utils.TVBottomControllerImp;
import com.tornerex.yanbian.ui.utils.TVTopControllerImp;
import com.tornerex.yanbian.ui.widget.BasePlayerView;
import com.tornerex.yanbian.utils.UserManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.util.LogUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * isFront, isParentShowing and channelUrl are not declared here; they are inherited from
 * ColumnBaseFragment, whose onFragmentShow and onFragmentUnShowed hooks drive most playback state
 * below.
 */
public class TvFragment extends ColumnBaseFragment {
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.fragment_tv_img)
    protected CustomEXImageView img;
    @BindView(R.id.fragment_tv_img_play)
    protected ImageView play;
    @BindView(R.id.video_container)
    protected AbsoluteLayout videoContainer;


    /**
     * Created on the first successful load and set back to null in onDestroyView; null means the
     * pager and tabs still need to be linked with setupWithViewPager.
     */
    private TVPagerAdapter adapter;

    /**
     * Built once by initVideoPlayer; non-null means the player exists, which onResume,
     * onHiddenChanged and onFragmentShow use to choose between resuming it and building it.
     */
    private FloatVideoUtils2 floatVideoUtilss;
    private OrientationUtils orientationUtils;
    private TvLivingList tvLivingList;
    /**
     * Counts getTvData calls that passed both guards; it is only written to the log.
     */
    int requestCount = 0;

    //数据集合
    private List<TvItem> dataList = new ArrayList<>();
    private TVTopControllerImp topController;
    private TVBottomControllerImp bottomControllerImp;
    private GSFPlayerScreenControllImp screenController;
    private Handler handler;

    /**
     * Set when a hide or pause catches the player playing; a later onFragmentShow resumes the
     * float player only when this is true, then clears it.
     */
    private boolean isPlayingWhenPause;

    private boolean isPortrait = true;

    /**
     * True until the first playVideo call, and only that first call unmutes the player.
     * onFragmentShow has a parameter of the same name that shadows this field.
     */
    private boolean isFirst = true;

    private int currentItem = 0;

    private ColumnBaseFragment showingFragment;

    /**
     * Id sent with play statistics; it holds the channel id or programme id of whatever was chosen
     * last.
     */
    private String titleId;


    /**
     * Written by onHiddenChanged to mirror whether both this fragment and its parent are showing.
     */
    private boolean isParentFragmentShow = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv, container, false);
        ButterKnife.bind(this, view);
        // Swaps each tab's icon and text colour between the selected and normal drawables of its
        // TvItem, keeps the pager on the chosen tab, and clears the home-to-audio flag on any
        // unselect.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Returning to the first tab while another URL is loaded restores the live
                // channel's title, so the next player setUp shows it instead of a replay title.
                if (tab.getPosition() == 0 && !TextUtils.isEmpty(liveUrl) && !TextUtils.equals(liveUrl, mVideoUrl)) {
                    titleTemp = liveTitleTemp;
                }
                if (tab.getCustomView() != null) {
                    ((ImageView) tab.getCustomView().findViewById(R.id.tab_img)).setImageDrawable(getContext().getResources().getDrawable(dataList.get(position).getSelectImg()));
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getContext().getResources().getColor(R.color.colorHomeGreenText));
                }
                currentItem = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Any tab change clears the flag that made initTvData start on the first radio
                // channel.
                Cache.getInstance().setHomeToAudio(false);
                int position = tab.getPosition();
                if (tab.getCustomView() != null) {
                    ((ImageView) tab.getCustomView().findViewById(R.id.tab_img)).setImageDrawable(getContext().getResources().getDrawable(dataList.get(position).getNormalImg()));
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getContext().getResources().getColor(R.color.colorTabColor));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A play URL held by HomeFragment replaces the inherited channelUrl before loading starts.
        if (!TextUtils.isEmpty(HomeFragment.getInstance().getPlayUrl())) {
            channelUrl = HomeFragment.getInstance().getPlayUrl();
        }
        if (getArguments() != null) {
            // ex_data picks the pager page shown once data arrives; it defaults to 0.
            index = getArguments().getInt("ex_data", 0);
        }
        Log.e("sakura","---index="+index);
        // Loading starts while the view is being created; initTvData needs the viewPager and
        // tabLayout that ButterKnife bound above.
        getTvData();
        return view;
    }

    @Override
    protected void initViews(View v, @Nullable Bundle savedInstanceState) {
        // Every postDelayed and removeCallbacks below uses this handler, so it must exist before
        // onFragmentShow or onFragmentUnShowed run.
        handler = new Handler();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns true, so onResume marks the page as front on every resume.
     */
    private boolean isThisPageShowing() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFront is read before it is set below, so the float player resumes only if the page was
        // already front before this resume.
        if (floatVideoUtilss != null && isFront) {
            floatVideoUtilss.onResume();
        }
        if (isThisPageShowing()) {
            isFront = true;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (floatVideoUtilss != null) {
            // Resumes only when this fragment and its parent are both visible; every other
            // combination pauses.
            if (isParentShowing && !hidden) {
                isParentFragmentShow = true;
                floatVideoUtilss.onResume();
            } else {
                isParentFragmentShow = false;
                floatVideoUtilss.onPause();
            }
        }
    }

    //切换栏目时暂停播放
    public void parentTitleClick() {
        // Same pause as onFragmentUnShowed: remember a running player, pause it, stop orientation
        // following, and blank sendId so heartbeat ticks send nothing until a live channel plays
        // again.
        if (videoPlayer != null) {
            if (videoPlayer.getCurrentState() == BasePlayerView.CURRENT_STATE_PLAYING) {
                isPlayingWhenPause = true;
            }
            videoPlayer.onVideoPause();
            videoPlayer.setOrientationChangeEnable(false);
            sendId = "";
            sendType = 0;
        }
    }

    @Override
    protected boolean onFragmentShow(boolean isFirst, boolean isCallFromResume) {
        // Set first, because setVideoPlayer, reached through setPlayMedia below, plays only while
        // isFront is true.
        isFront = true;
        //选择显示的viewpage
        if (tvLivingList != null && tvLivingList.getChannel() != null && tvLivingList.getChannel().size() != 0 && viewPager != null) {
            // The ex_data page applies only once channels exist.
            viewPager.setCurrentItem(index);
        }
        //初始化播放器以及播放
        if (isFirst) {
            // A URL already set by setData or a load plays at once as live. Otherwise the player
            // is only built, and when img is missing or still has no height, initVideoPlayer is
            // retried after 300 ms.
            if (!TextUtils.isEmpty(mVideoUrl)) {
                playVideo(true, false);
            } else {
                if (img == null || img.getHeight() == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initVideoPlayer();
                        }
                    }, 300);
                } else {
                    initVideoPlayer();
                }
            }
        } else {
            if (floatVideoUtilss != null) {
                // A later show resumes the float player only if it was playing when hidden; the
                // next hide records that again.
                if (isPlayingWhenPause) {
                    floatVideoUtilss.onResume();
                    isPlayingWhenPause = false;
                }
            }else{
                if (videoPlayer != null) {
                    videoPlayer.onVideoResume();
                }
            }

            // Restarts the statistics runnable that onFragmentUnShowed removed.
            handler.postDelayed(runnable, 0);
        }

        // Replays the last live channel on each show; through setVideoPlayer this also sets sendId
        // again after the hide cleared it.
        if (livingChannel != null) {
            setPlayMedia(livingChannel, isRadio);
        }
        return super.onFragmentShow(isFirst, isCallFromResume);
    }

    @Override
    protected void onFragmentUnShowed(boolean isCallFromPause) {
        super.onFragmentUnShowed(isCallFromPause);
        // Cleared so that setVideoPlayer stops starting playback while the page is hidden.
        isFront = false;
        if (floatVideoUtilss != null && floatVideoUtilss.isPlaying()) {
            JLog.e("ddac   will to pause");
            isPlayingWhenPause = true;
            floatVideoUtilss.onPause();
        }
        // pauseType 1 means onPause ran with radio selected, so radio keeps playing and sendId
        // stays set for the heartbeat.
        if (videoPlayer != null && pauseType != 1) {
            // The playing state sets isPlayingWhenPause, so the next show resumes playback.
            if (videoPlayer.getCurrentState() == BasePlayerView.CURRENT_STATE_PLAYING) {
                isPlayingWhenPause = true;
            }
            videoPlayer.onVideoPause();
            videoPlayer.setOrientationChangeEnable(false);
            sendId = "";
            sendType = 0;
        }
        // Reset so the next hide that does not follow onPause pauses normally.
        pauseType = 0;
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
        // Stops the statistics runnable until the next show.
        handler.removeCallbacks(runnable);
    }

    /**
     * Only one request runs at a time. isRequesting is cleared in onEnd, and an empty channelUrl
     * only shows a toast. requestCount counts requests for the log.
     */
    private void getTvData() {
        if (isRequesting) {
            return;
        }
        JLog.e("getTvData=" + channelUrl);
        if (TextUtils.isEmpty(channelUrl)) {
            toast(R.string.data_wrong);
            return;
        }
        requestCount++;
        JLog.e("getTvData count=" + requestCount);
        isRequesting = true;
        NetUtils.getNetAdapter().getTvLivingList(getOwnerName(), channelUrl, new AbsNetCallBack<TvLivingList>(TvLivingList.class) {
            @Override
            public void onSuc(TvLivingList list) {
                JLog.e("getTvData=onSuconSuconSuc");
                // A null list leaves the previous data and tabs in place.
                if (list != null) {
                    tvLivingList = list;
                    initTvData(list);
                }
            }

            @Override
            public void onError(Throwable e, String errStr) {
                JLog.e("getTvData=onErro+" + errStr);
                super.onError(e, errStr);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                JLog.e("getTvData=onEnd+");
                isRequesting = false;
            }
        });
    }

    /**
     * Pager page requested through ex_data; initTabData and onFragmentShow move the pager to it.
     */
    private int index = 0;

    /**
     * Guards getTvData against overlapping requests; it is cleared only in the callback's onEnd.
     */
    private boolean isRequesting = false;

    private void initTvData(TvLivingList tvLivingList) {
        // Every successful load replaces both channel lists and the replay URL.
        channel = tvLivingList.getChannel();
        radioChannel = tvLivingList.getAudioChannel();
        mProgramBackUrl = tvLivingList.getLookbackUrl();

//        播放第一个频道
        if (Cache.getInstance().isHomeToAudio() && ListUtils.isListValued(radioChannel)) {
            // Arriving from the home page in audio mode starts the first radio channel; otherwise
            // the first TV channel plays, and with both lists empty nothing starts.
            getTvLivingData(radioChannel.get(0), true);
        } else {
            if (ListUtils.isListValued(channel)) {
                getTvLivingData(channel.get(0), false);
            }

        }
        //数据初始化
        dataList.clear();
        // Tab order is fixed: position 0 holds TV channels, 1 radio channels and 2 the replay URL,
        // and the position-0 title rule in onTabSelected depends on it.
        TvItem tvItem = new TvItem("电视频道", 1, R.mipmap.icon_tv_play_press, R.mipmap.icon_tv_play_normal, channel, "");
        TvItem radioItem = new TvItem("广播电台", 2, R.mipmap.icon_tv_fm_press, R.mipmap.icon_tv_fm_normal, radioChannel, "");
        TvItem playbackItem = new TvItem("新闻回放", 3, R.mipmap.icon_tv_history_press, R.mipmap.icon_tv_history_normal, null, mProgramBackUrl);

        dataList.add(tvItem);
        dataList.add(radioItem);
        dataList.add(playbackItem);

        // The adapter is created once per view. Later loads only swap its data, so the tabs are not
        // set up with the ViewPager again.
        if (adapter == null) {
            adapter = new TVPagerAdapter(getContext(), this, getChildFragmentManager(), dataList);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            adapter.setData(dataList);
        }
        // Called in both branches so the pager rebuilds its pages for the new list.
        adapter.notifyDataSetChanged();
        // The tabs exist only once the pager is linked and its data is set, so their custom views
        // are applied last.
        initTabData(dataList);
    }


    /**
     * Expects tabLayout to already hold one tab per item, three here; getTabAt returns null for a
     * position past the last tab. Each tab is first drawn normal, then tab 0 is redrawn as
     * selected.
     */
    private void initTabData(List<TvItem> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
            // The tab strip is the TabLayout's first child; the dividers between tabs are set on
            // it, once for each pass of the loop.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setDividerPadding(30);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layout_divider_vertical));
            if (tab.getCustomView() != null) {
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_img)).setImageDrawable(getContext().getResources().getDrawable(dataList.get(i).getNormalImg()));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getContext().getResources().getColor(R.color.colorTabColor));
            }

            if (i == 0) {
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_img)).setImageDrawable(getContext().getResources().getDrawable(dataList.get(0).getSelectImg()));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getContext().getResources().getColor(R.color.colorHomeGreenText));
            }
        }
        // Moves to the page asked for by ex_data after the tabs are styled.
        viewPager.setCurrentItem(index);
    }


    @Override
    public boolean hasShowPlayer() {
        // True only when the player was built and is visible.
        return videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE;
    }

    /**
     * Cancels the heartbeat and clears both timer fields, so a new view can start it again; drops
     * the pager adapter with the pager.
     */
    @Override
    public void onDestroyView() {
        if (tabLayout != null) {
            // Tabs and their custom views go with the view; initTabData adds new ones on the next
            // load.
            tabLayout.removeAllTabs();
        }
        if(floatVideoUtils != null) {
            floatVideoUtils.onDestory();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (RHTask != null) {
            RHTask.cancel();
            RHTask = null;
        }
        if (readyOnlineTimer != null) {
            readyOnlineTimer.cancel();
            readyOnlineTimer.purge();
            readyOnlineTimer = null;
        }
        // Stops the statistics runnable along with the heartbeat.
        handler.removeCallbacks(runnable);
        // a new view gets a new adapter on its pager and new tabs
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @OnClick(R.id.fragment_tv_img)
    public void click(View view) {
        // Only reports missing data; with a URL set, the tap does nothing here.
        if (TextUtils.isEmpty(mVideoUrl)) {
            toast("数据错误");
            return;
        }
    }

    private void getProgramBackData() {
        // Only clears the pending flag that requestProgramBackUrl sets.
        mIsProgramBackUrlRequesting = false;
    }

    private boolean mIsLoading = false;
    private boolean mIsProgramBackUrlRequesting = false;

    public void requestProgramBackUrl() {
        // While loading, or before a replay URL is known, the request is marked pending and the
        // next setData completes it; otherwise it is handled at once.
        if (mIsLoading || mProgramBackUrl == null) {
            mIsProgramBackUrlRequesting = true;
        } else {
            getProgramBackData();
        }
    }

    public void setLoadingState(boolean loadingState) {
        mIsLoading = loadingState;
    }

    public String getProgramBackUrl() {
        return mProgramBackUrl;
    }

    private String mVideoUrl;
    private String mProgramBackUrl;
    private String liveUrl;
    private String titleTemp;
    private String liveTitleTemp;

    /**
     * Receives the replay URL and a stream URL with its title from a tab page. The stream plays as
     * non-live, so sendId is cleared and heartbeat ticks report nothing.
     */
    public void setData(String programBackUrl, String col, String title, String url) {
        mProgramBackUrl = programBackUrl;
        JLog.e("dada=" + url);
        liveUrl = url;
        // the title first, so the player is set up with it
        titleTemp = title;
        liveTitleTemp = title;
        setVideoPlayer(url,false,false);
        if (topController != null) {
            topController.setTitle(titleTemp);

        }

        // Completes a replay request that arrived before this data.
        if (mIsProgramBackUrlRequesting) {
            getProgramBackData();
        }
    }


    @Override
    public String getChannelUrl() {
        return channelUrl;
    }

    /**
     * Stores the radio flag and URL even when hidden, so a later show can play them; it returns
     * true only when it went on to playVideo. For a live channel, radio gives sendType 3 and
     * resourceType 6, and TV gives sendType 2 and resourceType 5.
     */
    private boolean setVideoPlayer(String url, boolean islive, boolean radio) {
        isRadio = radio;
        mVideoUrl = url;
        if (isFront) {
            if (livingChannel != null && islive) {
                sendId = livingChannel.getChannelId();
                int resourceType = 0;
                if (radio) {
                    sendType = 3;
                    resourceType = 6;
                } else {
                    resourceType = 5;
                    sendType = 2;
                }
                // The operation is reported once per channel: replaying the same channel id, as
                // each onFragmentShow does, matches lastSendId and sends nothing.
                if (!lastSendId.equalsIgnoreCase(sendId)) {
                    lastSendId = sendId;
                    SkipUtil.skipToAddUserOperate(getContext(), getOwnerName(), resourceType, 0, "频道/广播 播放", sendId, Cache.getInstance().getCurrentChannelId());
                }
            } else {
                sendId = "";
                sendType = 0;
            }

            playVideo(islive, radio);
            return true;
        } else {
            return false;
        }
    }

    private void playVideo(boolean islive, boolean radio) {
        int netType = NetModeUtil.GetNetype(getContext());
        if (getContext() == null) {
            return;
        }

        // Builds the player on first use; later calls reuse the existing one.
        if (initVideoPlayer()) {
            if (orientationUtils != null) {
            }
        }
        videoPlayer.setLiving(islive);
        videoPlayer.setRadio(radio);
        videoPlayer.setThumbPlay(radio);
        // Only the first playback is unmuted; later ones keep the player's current mute state.
        if (isFirst) {
            videoPlayer.setMute(false);
        }

        // Live streams use the channel image saved by getTvLivingData as the thumbnail.
        if (islive && videoPlayer.getThumbImge() != null) {
            GlideUtil.getGlideWithLarge169DefNotFit(getContext(), liveImgUrl).into(videoPlayer.getThumbImge());
        }
        // setUp loads the URL and title without starting. The start below waits 500 ms and happens
        // only when GetNetype returns 1 and the page is still front.
        videoPlayer.setUp(mVideoUrl, false, titleTemp);
        if (netType == 1 && isFront ) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoPlayer.startPlay();
                }
            }, 500);
        }
        isFirst = false;
    }

    /**
     * Callback passed to the NetModeDiaFragment that showNetProt opens.
     */
    BaseDialogFragment.ICallBack netBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment fragment, Message msg) {
            // WHAT_CONTINUE remembers the network choice and starts playback. WHAT_CANCEL does nothing.
            switch (msg.what) {
                case NetModeDiaFragment.WHAT_CANCEL:

                    break;
                case NetModeDiaFragment.WHAT_CONTINUE:
                    Cache.getInstance().setCheckNet(true);
                    videoPlayer.startPlayLogic();
                    break;
            }
        }
    };

    private NetModeDiaFragment netDiaFragment;

    private void showNetProt() {
        // Plays at once when the user has already chosen to continue; otherwise a single dialog
        // instance is reused and not shown again while it is added.
        if (Cache.getInstance().isCheckNet()) {
            videoPlayer.startPlayLogic();
        } else {
            if (netDiaFragment == null) {
                netDiaFragment = new NetModeDiaFragment();
            }
            if (!netDiaFragment.isAdded()) {
                netDiaFragment.setCallBack(netBack);
                netDiaFragment.show(getChildFragmentManager(), "dia_net_mode_fragment");
            }
        }
    }

    /**
     * Created once in initVideoPlayer and kept until the fragment is destroyed; setPlayMedia and
     * playVideo use it after setVideoPlayer or initVideoPlayer succeeded.
     */
    private BasePlayerView videoPlayer;


    /**
     * Channel image set by getTvLivingData and loaded into the thumbnail by playVideo for live
     * streams.
     */
    private String liveImgUrl;


    private boolean isInitListener = false;

    /**
     * Returns false when there is no context or the float player already exists, and true after
     * building it. img must be bound, since its height is read for the log.
     */
    private synchronized boolean initVideoPlayer() {
        JLog.e("jjaj   c=" + getContext());
        if (getContext() == null) {
            return false;
        }
        JLog.e("jjaj    img h=" + img.getHeight());
        if (floatVideoUtilss == null) {
            // Once this helper exists, no second player is built, even if initVideoPlayer is
            // called again.
            floatVideoUtilss = new FloatVideoUtils2(getContext(), img, videoContainer, 0, true);
            if (videoPlayer == null) {
                videoPlayer = new BasePlayerView(getContext());
                JLog.e("vvav  tv player has created");
                videoPlayer.setLiving(true);
                videoPlayer.setFullClick(new OnFullClick() {
                    @Override
                    public void onFullClick(StandardGSYVideoPlayer player, boolean isLandscape) {
                        JLog.e("rrsr player=" + player + "   islandscape=" + isLandscape);
                        // Leaving landscape: with orientationUtils it rotates back, otherwise
                        // actionToPortrait runs, and window fullscreen is left in both cases.
                        if (isLandscape) {
                            if (orientationUtils != null) {
                                orientationUtils.resolveByClick();
                                orientationUtils.backToProtVideo();
                            } else {
                                actionToPortrait();
                            }
                            StandardGSYVideoPlayer.backFromWindowFull(getContext());
                        } else {
                            // Going to landscape: orientationUtils handles the rotation when
                            // present, otherwise actionToLandscape does.
                            if (orientationUtils != null) {
                                orientationUtils.resolveByClick();
                            } else {
                                actionToLandscape();
                            }
                        }
                    }
                });

                videoPlayer.setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Orientation following is switched on only once a stream is prepared, and
                        // onFragmentUnShowed switches it off again.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);

                        if (orientationUtils != null) {
                            JLog.e("ttat  " + orientationUtils.isEnable() + "   " + orientationUtils.isRotateWithSystem() + "   " + videoPlayer.getOrientationUtils());
                        }

                    }
                });
                videoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(IMediaPlayer iMediaPlayer) {

                        LogUtil.e("videoPlayer----------onCompletion--");
                        // A radio live stream that ends is started again on the same channel
                        // through setPlayMedia; TV streams and replays stop at their end.
                        if (livingChannel != null && isRadio) {
                            LogUtil.e("videoPlayer----------onCompletion--reset");
                            setPlayMedia(livingChannel, isRadio);
                        }
                    }
                });

                videoPlayer.setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {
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
                        JLog.e("OnPlayerStatusListener", "----OnEnd");
                    }

                    @Override
                    public void OnPlaying() {

                    }
                });
                // Binds the player to the float helper, then starts the statistics runnable at
                // once.
                floatVideoUtilss.setPlayerView(videoPlayer);
                handler.postDelayed(runnable, 0);
            }
            floatVideoUtilss.showPlayer(img, false);
            return true;
        } else {
            return false;
        }

    }


    private void onChangeToPlaying() {


    }


    private void onChangeToStop() {


    }

    private void onPlayerConstructor(GPlayerView playerView, ViewGroup base) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (floatVideoUtilss != null) {
            // Portrait restores the float player at the scroll from getCurrentScrollY, which is 0;
            // the player itself handles the change only while the page is front.
            isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
            if (isPortrait) {
                floatVideoUtilss.setScrolledY(getCurrentScrollY());
                floatVideoUtilss.onChangeToPortrait();
            } else {
                floatVideoUtilss.onChangeToLandscape();
            }
        }
        if (videoPlayer != null) {
            if (isFront) {
                videoPlayer.onConfigurationChanged(getActivity(), newConfig, orientationUtils);
            }

        }

    }

    @Override
    protected int getCurrentScrollY() {
        return 0;
    }

    @Override
    protected void onChangedToPortrait(Configuration newConfig) {

    }

    @Override
    protected void onChangedToLandscape(Configuration newConfig) {

    }

    /**
     * -1 after onPause with TV, 1 after onPause with radio, 0 otherwise; onFragmentUnShowed reads
     * it and resets it.
     */
    private int pauseType = 0;

    @Override
    public void onPause() {
        // Radio keeps playing in the background; TV pauses the float player. pauseType is set
        // before super.onPause runs.
        if (!isRadio) {
            if (floatVideoUtilss != null) {
                floatVideoUtilss.onPause();
            }
            pauseType = -1;
        } else {
            pauseType = 1;
        }
        super.onPause();
    }

    @Override
    public boolean onBackPressed() {
        JLog.e("float VideoUtils " + floatVideoUtilss);
        // Back consumes the press only when it leaves window fullscreen; without orientationUtils
        // the page then turns itself back to portrait.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(getContext())) {
            if (orientationUtils == null) {
                actionToPortrait();
            }
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases the float player when the fragment itself is destroyed.
        if (floatVideoUtilss != null) {
            floatVideoUtilss.onDestory();
        }

        super.onDestroy();
    }

    public List<FChannel> getChannel() {
        return channel;
    }

    /**
     * Live channel played last. It is null while a replay plays, which keeps onFragmentShow and
     * onCompletion from restarting a live stream.
     */
    private FChannel livingChannel;
    private List<FChannel> channel;
    private List<FChannel> radioChannel;

    /**
     * Heartbeat timer and task, created in startOnlineService and cancelled and cleared in
     * onDestroyView.
     */
    private Timer readyOnlineTimer;
    private TimerTask RHTask;

    /**
     * Empty fields keep their previous values: without a live URL, liveUrl and livingChannel stay
     * as before, so the earlier stream can play again. The heartbeat is started before playback.
     */
    private void getTvLivingData(FChannel model, boolean isRadio) {
        if (!TextUtils.isEmpty(model.getLiveUrl())) {
            // The channel's relative live URL is joined to a fixed base address.
            liveUrl = UrlUtils.linkUrls("http://file.media.example/", model.getLiveUrl());
            livingChannel = model;

        }
        if (!TextUtils.isEmpty(model.getChannelName())) {
            titleTemp = model.getChannelName();
            liveTitleTemp = model.getChannelName();
        }

        if (!TextUtils.isEmpty(model.getChannelId())) {
            titleId = model.getChannelId();
        }
        liveImgUrl = model.getDataImg();

        if (topController != null) {
            topController.setTitle(titleTemp);

        }
        startOnlineService(handlerOnline);
        setVideoPlayer(liveUrl, true, isRadio);
    }

    /**
     * Plays a replay programme. livingChannel and isRadio are cleared first so that onCompletion
     * and onFragmentShow do not restart a live channel; an empty programme URL does nothing.
     */
    public void setPlayMedia(FProgram model) {
        livingChannel = null;
        isRadio = false;
        if (!TextUtils.isEmpty(model.getProgrammeUrl())) {
            mVideoUrl = UrlUtils.linkUrls("http://file.media.example/", model.getProgrammeUrl());
            titleTemp = model.getProgrammeTitle();
            titleId = model.getProgrammeId();
            if (setVideoPlayer(mVideoUrl, false, false)) {
                int netType = NetModeUtil.GetNetype(getContext());
                if (videoPlayer.getThumbImge() != null) {
                    GlideUtil.getGlideWithLarge169DefNotFit(getContext(), model.getProgrammeImage()).into(videoPlayer.getThumbImge());
                }
                JLog.e("bbab  net type=" + netType + "  img=" + model.getProgrammeImage());
                // Starts at once only when GetNetype returns 1 and the player exists.
                if (netType == 1 && floatVideoUtilss != null && videoPlayer != null) {
                    videoPlayer.setRadio(false);
                    videoPlayer.startPlay();
                }
            }
        }
    }

    private boolean isRadio;

    /**
     * Plays a live TV or radio channel picked in a tab page; onFragmentShow and onCompletion also
     * call it to replay livingChannel. A null channel or an empty live URL only shows a toast.
     */
    public void setPlayMedia(FChannel channelModel, boolean isRadio) {
        if (channelModel == null) {
            toast("无效播放地址");
            return;
        }
        livingChannel = channelModel;
        this.isRadio = isRadio;
        if (!TextUtils.isEmpty(channelModel.getLiveUrl())) {
            mVideoUrl = UrlUtils.linkUrls("http://file.media.example/", channelModel.getLiveUrl());
            titleTemp = channelModel.getChannelName();
            titleId = channelModel.getChannelId();
            if (setVideoPlayer(mVideoUrl, true, isRadio)) {
                int netType = NetModeUtil.GetNetype(getContext());
                if (videoPlayer.getThumbImge() != null) {
                    GlideUtil.getGlideWithLarge169DefNotFit(getContext(), channelModel.getChannelImage()).into(videoPlayer.getThumbImge());
                }
                // Starts at once and resumes the float player only when GetNetype returns 0;
                // otherwise starting is left to the delayed start in playVideo.
                if (netType == 0 && floatVideoUtilss != null && videoPlayer != null) {
                    videoPlayer.setLiving(true);
                    videoPlayer.setRadio(isRadio);
                    videoPlayer.startPlay();
                    floatVideoUtilss.onResume();
                }
            }
        } else {
            toast("播放地址为空");
        }


    }

    /**
     * Starts the online heartbeat only once: while readyOnlineTimer is set, later calls do
     * nothing. The first tick fires at once (firstTime is now) and then every 60000 ms on a daemon timer
     * thread.
     */
    public void startOnlineService(Handler mHandler) {
        if (readyOnlineTimer == null) {
            try {
                long HeartbeatTime = 60000;//心跳时间周期
                readyOnlineTimer = new Timer(true);
                Date firstTime = new Date();
                // The task is kept across calls and is set back to null only in onDestroyView,
                // together with the timer.
                if (RHTask == null) {
                    RHTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Posts what 22 to the given Handler, so the report runs on that
                            // handler's thread instead of the timer thread.
                            Message message = new Message();
                            message.what = 22;
                            mHandler.sendMessage(message);
                        }
                    };

                }
                readyOnlineTimer.schedule(RHTask, firstTime, HeartbeatTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * sendId is the channel each heartbeat tick reports, empty when no live stream is front;
     * lastSendId stops repeated operation reports; sendType is 2 for TV, 3 for radio and 0 for
     * none.
     */
    private String sendId="";
    private String lastSendId="";
    private int sendType = 0;

    /**
     * Receives heartbeat ticks from the timer and ignores every message code except 22.
     */
    Handler handlerOnline = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 22) {
                sendOnlineMsg();
            }
        }
    };

    private void sendOnlineMsg() {
        // An empty sendId skips the tick, so a paused page or a replay reports nothing while the
        // timer keeps running.
        if (!TextUtils.isEmpty(sendId)) {
            SkipUtil.skipToAddOnline(getContext(), getOwnerName(), sendId, sendType);
        }
    }

    /**
     * Set to false after the first statistics report is sent.
     */
    private boolean isFirstStart=true;

    /**
     * Reports 60 seconds of play with titleId and titleTemp and reposts itself every 60000 ms
     * while either channel list has items. With both lists empty it stops and is not posted again
     * until the next show or player build. Logged-in users add their phone number, and both
     * branches send the same report.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

           if( ListUtils.isListValued(channel) || ListUtils.isListValued(radioChannel)){
               if(isFirstStart ){
                   isFirstStart=false;
                   if(UserManager.isLoginS()){
                       StatisticsMainInit.tvPlay(UserManager.getInstance().getUser().getPhoneNumber(),titleId,titleTemp,60);
                   }else{
                       StatisticsMainInit.tvPlay("",titleId,titleTemp,60);
                   }

                   handler.postDelayed(this,60000L);
               }else{
                   if(UserManager.isLoginS()){
                       StatisticsMainInit.tvPlay(UserManager.getInstance().getUser().getPhoneNumber(),titleId,titleTemp,60);
                   }else{
                       StatisticsMainInit.tvPlay("",titleId,titleTemp,60);
                   }
                   handler.postDelayed(this,60000L);
               }
           }
        }
    };
}
