package com.tornerex.yanbian.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.INetPromt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BasePlayerViewTest {

    /** The play states reach the status listener and the completion listener. */
    @Test
    public void statesReachTheAppsListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final BasePlayerView player = new BasePlayerView(activity);
        final List<String> calls = new ArrayList<>();
        player.setOnPlayerStatusListener(new BasePlayerView.OnPlayerStatusChanged() {
            public void OnPlaying() { calls.add("playing"); }
            public void OnError() { calls.add("error"); }
            public void OnStop() { calls.add("stop"); }
            public void OnEnd() { calls.add("end"); }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            public void onCompletion(IMediaPlayer mp) { calls.add("complete " + mp.getDataSource()); }
        });
        player.setThumbPlay(true);
        player.setUp("http://tv.example/1.m3u8", false, "一套");
        player.startPlay();
        ShadowLooper.idleMainLooper();
        assertEquals(2, player.getCurrentState());
        assertEquals("a radio keeps its cover while playing", View.VISIBLE,
                ((View) player.getThumbImge().getParent()).getVisibility());
        player.onVideoPause();
        player.startPlay();
        player.onAutoCompletion();
        player.setUp("", false, "");
        player.startPlayLogic();
        assertEquals("[playing, stop, playing, end, complete http://tv.example/1.m3u8, error]", calls.toString());
    }

    /** On a mobile network the start button asks the app's prompt first; on wifi it starts. */
    @Test
    public void startButtonAsksOnMobileNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BasePlayerView player = new BasePlayerView(activity);
        final int[] asked = {0};
        player.setNetPromt(new INetPromt() {
            public boolean onNetPromt() { asked[0]++; return false; }
        });
        player.setUp("http://tv.example/2.m3u8", false, "二套");
        View startButton = ((ViewGroup) player).getChildAt(1);

        setNetwork(activity, ConnectivityManager.TYPE_MOBILE);
        startButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked[0]);
        assertFalse(player.isPlaying());

        setNetwork(activity, ConnectivityManager.TYPE_WIFI);
        startButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked[0]);
        assertTrue(player.isPlaying());
    }

    private static void setNetwork(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }
}
