/*
 * Pins down small utility rules: how UrlUtils joins URLs, the repeat window of TimeObserve, how
 * ServerTime runs on from a server value, and NetModeUtil's network codes. Robolectric's clock and
 * connectivity shadows drive time and network state.
 */
package com.briberen.generalibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void urlsJoinOnTheBaseUnlessAbsolute() {
        // A null or "/" path returns the base, and a leading / merges with the base's trailing
        // one. An absolute URL in any letter case is returned trimmed instead of being joined.
        assertEquals("http://b/", UrlUtils.linkUrls("http://b/", null));
        assertEquals("http://b/", UrlUtils.linkUrls("http://b/", "/"));
        assertEquals("http://b/x.json", UrlUtils.linkUrls("http://b/", "/x.json"));
        assertEquals("HTTPS://x/1", UrlUtils.linkUrls("http://b/", "HTTPS://x/1 "));
    }

    @Test
    public void timeObserveTellsRepeatsWithinTheWindow() {
        // The first call for a key is not early. 500 ms later still counts as early, so the window
        // includes its bound, and 501 ms after the previous call it does not. An empty key is
        // never early, and removeObserS forgets the key, so even a 10 s window starts fresh.
        assertFalse(TimeObserve.isEarlyS("tap", 500));
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertTrue(TimeObserve.isEarlyS("tap", 500));
        ShadowSystemClock.advanceBy(Duration.ofMillis(501));
        assertFalse(TimeObserve.isEarlyS("tap", 500));
        assertFalse(TimeObserve.isEarlyS("", 500));
        TimeObserve.removeObserS("tap");
        assertFalse(TimeObserve.isEarlyS("tap", 10000));
    }

    @Test
    public void serverTimeRunsOnFromTheFirstPositiveServerValue() {
        // With no server value yet, 0 falls back to the local clock. The first positive value,
        // 1000, is kept and 99999 is ignored, so 5000 ms later the same instance reads 1000 + 5000
        // = 6000.
        ServerTime st = ServerTime.getInstance(0);
        long before = System.currentTimeMillis();
        assertTrue(st.getServerRealTimeMilByEla() >= before);
        ServerTime.getInstance(1000);
        ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
        ServerTime.getInstance(99999);
        assertEquals(6000, st.getServerRealTimeMilByEla());
    }

    @Test
    public void netTypeIsWifiMobileOrNone() {
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi maps to 1, mobile to 0, and no active network to -1.
        assertEquals(1, NetModeUtil.GetNetype(c));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(0, NetModeUtil.GetNetype(c));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(-1, NetModeUtil.GetNetype(c));
    }
}
