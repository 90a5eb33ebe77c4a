package com.briberen.generalibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void urlsJoinOnTheBaseUnlessAbsolute() {
        assertEquals("http://b/", UrlUtils.linkUrls("http://b/", null));
        assertEquals("http://b/", UrlUtils.linkUrls("http://b/", "/"));
        assertEquals("http://b/x.json", UrlUtils.linkUrls("http://b/", "/x.json"));
        assertEquals("HTTPS://x/1", UrlUtils.linkUrls("http://b/", "HTTPS://x/1 "));
    }

    @Test
    public void timeObserveTellsRepeatsWithinTheWindow() {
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
        assertEquals(1, NetModeUtil.GetNetype(c));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(0, NetModeUtil.GetNetype(c));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(-1, NetModeUtil.GetNetype(c));
    }

    @Test
    public void datesParseByPatternOrStampAndShowRelative() {
        assertNull(DateUtils.getDataDate(data("", null)));
        assertNull(DateUtils.getDataDate(data("昨天", null)));
        Date d = DateUtils.getDataDate(data("2020-01-02 08:30:00", null));
        assertEquals("2020-01-02 08:30", DateUtils.formatDate(d, "yyyy-MM-dd HH:mm"));
        assertEquals("01-02", DateUtils.formatDate(DateUtils.getDataDate(data("2020/01/02", "yyyy/MM/dd")), "MM-dd"));
        assertEquals(1577925000000L, DateUtils.getDataDate(data("1577925000", null)).getTime());

        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils.formatDate(new Date(now - 5000), ""));
        assertEquals("5分钟前", DateUtils.formatDate(new Date(now - 5 * 60000), null));
        assertEquals("3小时前", DateUtils.formatDate(new Date(now - 3 * 3600000), ""));
        assertEquals("2020-01-02", DateUtils.formatDate(d, ""));
        Date twoDaysAgo = new Date(now - 2 * 86400000L);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTime(twoDaysAgo);
        String pattern = c.get(Calendar.YEAR) == year ? "MM-dd HH:mm" : "yyyy-MM-dd";
        assertEquals(new SimpleDateFormat(pattern, Locale.CHINA).format(twoDaysAgo), DateUtils.formatDate(twoDaysAgo, ""));
        assertEquals("", DateUtils.formatDate(null, ""));
    }

    @Test
    public void preferencesKeepTheTypeOfTheDefault() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(true, SharedPreferencesUtil.getParam(c, "PUSH_KEY", true));
        SharedPreferencesUtil.setParam(c, "PUSH_KEY", false);
        assertEquals(false, SharedPreferencesUtil.getParam(c, "PUSH_KEY", true));
        SharedPreferencesUtil.setParam(c, "APP_VERSION", 7);
        assertEquals(7, SharedPreferencesUtil.getParam(c, "APP_VERSION", 0));
        // stored as another type: the default comes back
        assertEquals("x", SharedPreferencesUtil.getParam(c, "APP_VERSION", "x"));
    }

    private static IDataDate data(final String time, final String pattern) {
        return new IDataDate() {
            @Override
            public String getTime() {
                return time;
            }

            @Override
            public String getDatePattern() {
                return pattern;
            }
        };
    }
}
