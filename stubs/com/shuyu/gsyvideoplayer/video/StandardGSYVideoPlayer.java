/*
 * Stand-in for StandardGSYVideoPlayer of GSYVideoPlayer on ijkplayer (a video renderer, not
 * served). It draws no video and fetches nothing: it keeps the url, the title and the play state
 * (normal/idle, preparing, playing, paused, complete, error), shows the thumbnail view while not
 * playing, and calls back the listeners the app sets. Preparing ends on the next main-loop turn
 * (onPrepared); with no media a stream never ends; an empty url fails at once. Window full
 * screen moves the player into the activity's content view and back.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class StandardGSYVideoPlayer extends FrameLayout {

    // 2 is playing: the app's TvFragment compares the state with the number 2
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 3;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    private static final String FULLSCREEN_TAG = "player_window_fullscreen";

    private String url;
    private String title;
    private int state = CURRENT_STATE_NORMAL;
    private StandardVideoAllCallBack callBack;
    private final FrameLayout thumbLayout;
    private View thumbView;
    protected final IMediaPlayer mediaPlayer = new IMediaPlayer() {
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            onPrepared();
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbLayout = new FrameLayout(context);
        addView(thumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Nothing is fetched, so there is nothing to cache: cacheWithPlay has no effect. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        mainHandler.removeCallbacks(prepareTask);
        this.url = url;
        this.title = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Starts preparing the url given to setUp; an empty url fails at once. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            onError();
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mainHandler.removeCallbacks(prepareTask);
        mainHandler.post(prepareTask);
    }

    /** The media engine has the stream ready: preparing turns into playing. */
    public void onPrepared() {
        if (state != CURRENT_STATE_PREPAREING) {
            return;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (callBack != null) {
            callBack.onPrepared(url, title);
        }
    }

    /** The stream cannot be opened. */
    private void onError() {
        mainHandler.removeCallbacks(prepareTask);
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPAREING) {
            mainHandler.removeCallbacks(prepareTask);
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        mainHandler.removeCallbacks(prepareTask);
        if (fullscreen) {
            backFromWindowFull(getContext());
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** What a tap on the start button does: start, pause or resume. */
    protected void clickStartIcon() {
        switch (state) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    public int getCurrentState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    /** Length of the media in milliseconds: no media is opened, so it stays unknown (0). */
    public int getDuration() {
        return 0;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** The stand-in has no touch gestures (seek, volume) to turn off. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setThumbImageView(View view) {
        thumbLayout.removeAllViews();
        thumbView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return thumbView;
    }

    protected void setStateAndUi(int newState) {
        int old = state;
        state = newState;
        thumbLayout.setVisibility(isThumbShowing() ? VISIBLE : INVISIBLE);
        if (old != newState) {
            onStateChanged(old, newState);
        }
    }

    /** Whether the thumbnail shows in the current state: whenever nothing is playing. */
    protected boolean isThumbShowing() {
        return state != CURRENT_STATE_PLAYING && state != CURRENT_STATE_PAUSE;
    }

    /** Hook for subclasses: the play state changed. */
    protected void onStateChanged(int oldState, int newState) {
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** Moves this player over the whole content view of its activity. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (fullscreen || activity == null) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout frame = new FrameLayout(activity);
        frame.setTag(FULLSCREEN_TAG);
        frame.setBackgroundColor(Color.BLACK);
        normalParent = (ViewGroup) getParent();
        if (normalParent != null) {
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
        }
        frame.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreen = true;
        return this;
    }

    /**
     * Takes the window full-screen player of the context's activity back to where it was.
     * Returns true if there was one.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View frame = content == null ? null : content.findViewWithTag(FULLSCREEN_TAG);
        if (!(frame instanceof ViewGroup) || ((ViewGroup) frame).getChildCount() == 0
                || !(((ViewGroup) frame).getChildAt(0) instanceof StandardGSYVideoPlayer)) {
            return false;
        }
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) ((ViewGroup) frame).getChildAt(0);
        ((ViewGroup) frame).removeView(player);
        ((ViewGroup) frame.getParent()).removeView(frame);
        player.fullscreen = false;
        if (player.normalParent != null) {
            int index = Math.min(player.normalIndex, player.normalParent.getChildCount());
            player.normalParent.addView(player, index, player.normalParams);
            player.normalParent = null;
        }
        if (player.callBack != null) {
            player.callBack.onQuitFullscreen(player.url, player.title);
        }
        return true;
    }

    /** Follows a screen turn: landscape goes to window full screen, portrait comes back. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) {
                startWindowFullscreen(activity, true, true);
            }
        } else if (fullscreen) {
            backFromWindowFull(activity);
        }
    }

    protected static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
