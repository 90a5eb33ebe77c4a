/*
 * Robolectric test that starts a BasePlayerView in a bare activity, counts calls to its INetPromt,
 * and clicks the start button on a faked mobile network and then on wifi. It checks that only the
 * mobile click asks and only the wifi click leads to playing.
 */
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

@RunWith(RobolectricTestRunner.class)
public class BasePlayerViewTest {

    /** On a mobile network the start button asks the app's prompt first; on wifi it starts. */
    @Test
    public void startButtonAsksOnMobileNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BasePlayerView player = new BasePlayerView(activity);
        // A one-element array, because the anonymous listener can change state only through an
        // effectively final reference.
        final int[] asked = {0};
        player.setNetPromt(new INetPromt() {
            public boolean onNetPromt() { asked[0]++; return false; }
        });
        player.setUp("http://tv.example/2.m3u8", false, "二套");
        // The player's second child is taken as the start button, so reordering the player's
        // children breaks this test.
        View startButton = ((ViewGroup) player).getChildAt(1);

        setNetwork(activity, ConnectivityManager.TYPE_MOBILE);
        startButton.performClick();
        // Runs the tasks posted to the main looper, so work posted by the click has happened
        // before the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked[0]);
        assertFalse(player.isPlaying());

        setNetwork(activity, ConnectivityManager.TYPE_WIFI);
        startButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, asked[0]);
        assertTrue(player.isPlaying());
    }

    /**
     * Makes the Robolectric ConnectivityManager report a connected network of the given type as
     * the active one.
     */
    private static void setNetwork(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }
}
