/*
 * Checks the TV screen. Before each test TvActivity is opened with wifi reported as connected, and
 * setup waits until its TvFragment has put a player view in videoContainer. Tests tap rows found
 * by their text on the channel, radio and replay tabs, then read the player's URL, title and
 * state. Others drive the full-screen button and orientation changes by hand. Expected stream
 * addresses are BASE joined to each item's path.
 */
package com.tornerex.yanbian.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.beans.FChannel;
import com.tornerex.yanbian.ui.activities.TvActivity;
import com.tornerex.yanbian.ui.widget.BasePlayerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * 电视页（TvActivity 中的 TvFragment）：频道、广播、新闻回放，连着进程内的后台替身，wifi 下。
 */
@RunWith(RobolectricTestRunner.class)
public class TvScreensTest {
    /**
     * File server base that item paths are joined to.
     */
    private static final String BASE = "http://file.media.example/";
    @Rule
    public final TestBackend backend = new TestBackend();
    private TvActivity activity;
    private TvFragment tv;

    /** Requests run on okhttp's threads and answer on the main looper: idle it until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked first; after 20 seconds of wall time the test fails, otherwise
        // each round idles the main looper and sleeps 10 ms.
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    public static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due in that span,
        // which delayed work needs; idleMainLooper alone runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static View find(View root, String text) {
        // Depth-first, returning the first shown TextView whose text equals text, or null when
        // none matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** taps the list row that shows the text */
    private void tapRow(final String text) throws Exception {
        waitFor(() -> find(tv.viewPager, text) != null);
        ((View) find(tv.viewPager, text).getParent()).performClick();
        idle(600);
    }

    private BasePlayerView player() {
        // The player is videoContainer's first child.
        return (BasePlayerView) tv.videoContainer.getChildAt(0);
    }

    @Before
    public void openTv() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected wifi network to the app.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity = Robolectric.buildActivity(TvActivity.class, new Intent().putExtra("ex_data", 0)).setup().get();
        waitFor(() -> {
            tv = (TvFragment) activity.getSupportFragmentManager().findFragmentById(com.tornerex.yanbian.R.id.fragment_container);
            // Ready once the fragment exists and has added its player view.
            return tv != null && tv.videoContainer != null && tv.videoContainer.getChildCount() > 0;
        });
        idle(600);
    }

    @Test
    public void listsTheChannelsAndPlaysTheFirst() throws Exception {
        waitFor(() -> find(tv.viewPager, "盐边综合频道") != null);
        assertNotNull(find(tv.viewPager, "盐边公共频道"));
        // the first channel, joined to the file server as a tap joins it
        assertEquals(BASE + "live/tv1/index.m3u8", player().getUrl());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player().getCurrentState());
    }

    @Test
    public void aChannelTapSwitchesTheStream() throws Exception {
        tapRow("盐边公共频道");
        assertEquals(BASE + "live/tv2/index.m3u8", player().getUrl());
        assertEquals("盐边公共频道", player().getTitle());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player().getCurrentState());
    }

    @Test
    public void theRadioTabPlaysARadioChannelWithItsCoverShowing() throws Exception {
        // Tab 1 holds the radio list; the replay test uses tab 2.
        tv.tabLayout.getTabAt(1).select();
        tapRow("盐边人民广播电台 FM98.6");
        assertEquals(BASE + "live/fm1/index.m3u8", player().getUrl());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player().getCurrentState());
        // For radio, the cover image's container stays shown while it plays.
        assertTrue(((View) player().getThumbImge().getParent()).isShown());
    }

    @Test
    public void theReplayTabPlaysAProgramme() throws Exception {
        tv.tabLayout.getTabAt(2).select();
        tapRow("盐边新闻 2024-03-17");
        assertEquals(BASE + "vod/news-0317.mp4", player().getUrl());
        assertEquals("盐边新闻 2024-03-17", player().getTitle());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player().getCurrentState());
    }

    @Test
    public void aMissingOrEmptyStreamShowsItsToast() {
        // A null channel and a named channel with no address give two different toasts.
        tv.setPlayMedia((FChannel) null, false);
        assertEquals("无效播放地址", ShadowToast.getTextOfLatestToast());
        FChannel empty = new FChannel();
        empty.setChannelName("无地址");
        tv.setPlayMedia(empty, false);
        assertEquals("播放地址为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenAndBack() {
        BasePlayerView player = player();
        // The full-screen button is the second child of the player's last child view.
        View fullButton = ((ViewGroup) player.getChildAt(player.getChildCount() - 1)).getChildAt(1);
        fullButton.performClick();
        // The click only requests landscape; turn then delivers the change.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        turn("+land", Configuration.ORIENTATION_LANDSCAPE);
        assertTrue(player.isIfCurrentIsFullscreen());

        // Back while full screen does not finish the activity; it requests portrait instead.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        turn("+port", Configuration.ORIENTATION_PORTRAIT);
        // After turning back, the player sits in videoContainer again, as wide as the image img.
        assertEquals(tv.videoContainer, player.getParent());
        assertEquals(tv.img.getWidth(), player.getLayoutParams().width);
    }

    /** the screen turns as requested (the activity handles the change itself) */
    private void turn(String qualifier, int orientation) {
        RuntimeEnvironment.setQualifiers(qualifier);
        // A copy of the current configuration with only the orientation changed.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = orientation;
        activity.onConfigurationChanged(config);
        ShadowLooper.idleMainLooper();
    }
}
