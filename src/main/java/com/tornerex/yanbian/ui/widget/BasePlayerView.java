/*
 * Builds its own overlay in the constructor: a centered start/pause button and a bottom bar with a
 * mute checkbox and a full-screen button, all sized from 40 dp. Every state change of the base
 * player passes through onStateChanged. It refreshes the button icon, visibility and
 * keep-screen-on, then maps the new state to one OnPlayerStatusChanged callback, and at the end of
 * playback to the completion listener as well. Most setters just store a flag or listener that
 * later clicks, state changes or getters read.
 */
package com.tornerex.yanbian.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briberen.generalibrary.utils.NetModeUtil;
import com.shuyu.gsyvideoplayer.listener.INetPromt;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.yanbian.ui.utils.OnFullClick;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 应用的播放器：在 GSY 播放器上加了开始/暂停键、静音键、全屏键，
 * 直播、广播（播放时仍显示封面）、移动网络提示，以及播放状态的回调。
 */
public class BasePlayerView extends StandardGSYVideoPlayer {

    /**
     * 播放状态的变化
     */
    public interface OnPlayerStatusChanged {
        void OnPlaying();

        void OnError();

        /** 正在播放时被暂停或停止 */
        void OnStop();

        /** 播放到结尾 */
        void OnEnd();
    }

    private boolean living;
    private boolean radio;
    /**
     * When true, isThumbShowing reports the cover as showing even during playback.
     */
    private boolean thumbPlay;
    /**
     * Kept equal to muteBox's checked state by setMute and by the checkbox listener.
     */
    private boolean mute;
    /**
     * On by default: the screen stays awake in the playing state unless setMKeepScreenOn(false) is
     * called.
     */
    private boolean keepScreenOnWhilePlaying = true;
    /**
     * Remembered so that an OrientationUtils created later gets the same enable flag.
     */
    private boolean orientationChangeEnable = true;
    private OnFullClick fullClick;
    private IMediaPlayer.OnCompletionListener completionListener;
    private OnPlayerStatusChanged statusListener;
    private INetPromt netPromt;
    private CompoundButton.OnCheckedChangeListener muteChangeListener;
    /**
     * Created lazily by getOrientationUtils, since it needs the hosting Activity.
     */
    private OrientationUtils orientationUtils;

    private final ImageView startButton;
    private final CheckBox muteBox;
    private final ImageView fullButton;

    public BasePlayerView(Context context) {
        this(context, null);
    }

    public BasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 40 dp in pixels. On a density-3 screen buttonSize is 120 px, and the start button is 180
        // px.
        int buttonSize = (int) (40 * density);

        ImageView thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.FIT_XY);
        setThumbImageView(thumb);

        startButton = new ImageView(context);
        startButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClick();
            }
        });
        // Added after the base player's own views, so this button and the bar below draw on top of
        // them.
        addView(startButton, new LayoutParams(buttonSize * 3 / 2, buttonSize * 3 / 2, Gravity.CENTER));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        muteBox = new CheckBox(context);
        StateListDrawable muteIcon = new StateListDrawable();
        // StateListDrawable uses the first entry that matches. The checked entry must come before
        // the empty state set, which matches every state.
        muteIcon.addState(new int[]{android.R.attr.state_checked},
                ContextCompat.getDrawable(context, android.R.drawable.ic_lock_silent_mode));
        muteIcon.addState(new int[0], ContextCompat.getDrawable(context, android.R.drawable.ic_lock_silent_mode_off));
        muteBox.setButtonDrawable(muteIcon);
        muteBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mute is updated before the outer listener runs, so that listener already sees
                // the new value.
                mute = isChecked;
                if (muteChangeListener != null) {
                    muteChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
        bar.addView(muteBox, new LinearLayout.LayoutParams(buttonSize, buttonSize));
        fullButton = new ImageView(context);
        fullButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFullButtonClick();
            }
        });
        bar.addView(fullButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, buttonSize, Gravity.BOTTOM));
        // No state change has happened yet, so the first icons and keep-screen-on are set from the
        // current state here.
        updateControls();
    }

    /**
     * 开始键：正在播放时暂停，暂停时继续；否则开始播放，移动网络下先交给网络提示
     */
    private void onStartClick() {
        int state = getCurrentState();
        // Only playing, paused and preparing count as running. Any other state, such as idle,
        // error or completed, means a fresh start.
        boolean starting = state != CURRENT_STATE_PLAYING && state != CURRENT_STATE_PAUSE
                && state != CURRENT_STATE_PREPAREING;
        // A fresh start with a net prompt set, while GetNetype does not return 1, asks onNetPromt
        // first. Playback starts only if it returns true; false leaves the player as it is.
        if (starting && netPromt != null && NetModeUtil.GetNetype(getContext()) != 1) {
            if (netPromt.onNetPromt()) {
                startPlayLogic();
            }
            return;
        }
        clickStartIcon();
    }

    private void onFullButtonClick() {
        // Counts as landscape when already in window full screen, or when the device itself is in
        // landscape.
        boolean isLandscape = isIfCurrentIsFullscreen()
                || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // A set fullClick takes over completely. Only without one does the player toggle its own
        // window full screen.
        if (fullClick != null) {
            fullClick.onFullClick(this, isLandscape);
        } else if (isIfCurrentIsFullscreen()) {
            backFromWindowFull(getContext());
        } else {
            startWindowFullscreen(getContext(), true, true);
        }
    }

    @Override
    protected void onStateChanged(int oldState, int newState) {
        // Controls are refreshed first, so the listeners run with the buttons already updated.
        updateControls();
        if (statusListener != null) {
            // At most one callback per change, checked in this order. Playing, error and
            // completion come before OnStop, so going from playing to error reports OnError, not
            // OnStop.
            if (newState == CURRENT_STATE_PLAYING) {
                statusListener.OnPlaying();
            } else if (newState == CURRENT_STATE_ERROR) {
                statusListener.OnError();
            } else if (newState == CURRENT_STATE_AUTO_COMPLETE) {
                statusListener.OnEnd();
            } else if (oldState == CURRENT_STATE_PLAYING) {
                statusListener.OnStop();
            }
        }
        // This runs whether or not a statusListener is set, right after OnEnd when one is.
        if (newState == CURRENT_STATE_AUTO_COMPLETE && completionListener != null) {
            completionListener.onCompletion(mediaPlayer);
        }
    }

    private void updateControls() {
        int state = getCurrentState();
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Hidden only while preparing; the paused, idle and error states show the play icon.
        startButton.setVisibility(state == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
        // Keep-screen-on follows the playing state alone, so pausing, ending or an error lets the
        // screen sleep again.
        setKeepScreenOn(keepScreenOnWhilePlaying && state == CURRENT_STATE_PLAYING);
    }

    @Override
    protected boolean isThumbShowing() {
        // 广播播放时仍显示封面
        return super.isThumbShowing() || thumbPlay;
    }

    /**
     * 开始播放，暂停中则继续
     */
    public void startPlay() {
        int state = getCurrentState();
        // Paused resumes; playing or preparing is left alone, so repeated calls do not restart.
        // Unlike the start button, this path never asks the net prompt.
        if (state == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (state != CURRENT_STATE_PLAYING && state != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    public boolean isPlaying() {
        return getCurrentState() == CURRENT_STATE_PLAYING;
    }

    /**
     * 时长（秒），直播或未知时为 0
     */
    public int getDurationSecond() {
        // getDuration is in milliseconds, and integer division truncates: 125999 ms gives 125. A
        // live stream always reports 0.
        return living ? 0 : getDuration() / 1000;
    }

    /**
     * 封面图，封面不是 ImageView 时为 null
     */
    public ImageView getThumbImge() {
        View thumb = getThumbImageView();
        return thumb instanceof ImageView ? (ImageView) thumb : null;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public void setRadio(boolean radio) {
        this.radio = radio;
    }

    /**
     * 播放时是否仍显示封面（广播没有画面）
     */
    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
        // Sets the current state again so the base player sets up its UI with the new flag.
        setStateAndUi(getCurrentState());
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        // setChecked fires the checkbox listener only when the checked state actually changes, so
        // muteChangeListener hears nothing when the value is repeated.
        muteBox.setChecked(mute);
    }

    public void setMuteChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        muteChangeListener = listener;
    }

    /**
     * 播放时是否保持屏幕常亮
     */
    public void setMKeepScreenOn(boolean keepScreenOn) {
        keepScreenOnWhilePlaying = keepScreenOn;
        updateControls();
    }

    public void setNetPromt(INetPromt netPromt) {
        this.netPromt = netPromt;
    }

    public void setFullClick(OnFullClick fullClick) {
        this.fullClick = fullClick;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnPlayerStatusListener(OnPlayerStatusChanged listener) {
        statusListener = listener;
    }

    /**
     * 是否跟随屏幕旋转
     */
    public void setOrientationChangeEnable(boolean enable) {
        orientationChangeEnable = enable;
        // An existing OrientationUtils is updated now; otherwise getOrientationUtils applies the
        // flag when it creates one.
        if (orientationUtils != null) {
            orientationUtils.setEnable(enable);
        }
    }

    public OrientationUtils getOrientationUtils() {
        // Stays null while scanForActivity finds no Activity behind the context; once created, the
        // same instance is returned each time.
        if (orientationUtils == null && scanForActivity(getContext()) != null) {
            orientationUtils = new OrientationUtils(scanForActivity(getContext()), this);
            orientationUtils.setEnable(orientationChangeEnable);
        }
        return orientationUtils;
    }
}
