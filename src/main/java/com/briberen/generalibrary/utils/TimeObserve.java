/*
 * Tracks, by device uptime, when each tag was last seen, to tell whether two events with the same
 * tag came within a given interval. The static methods share one lazily created instance.
 */
package com.briberen.generalibrary.utils;

import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

/**
 * Description 用于判断是否两次点击相近,且不会增加内存消耗
 */

public class TimeObserve {

    private ArrayMap<String, Long> timeTemp;
    private TimeObserve() {
        timeTemp = new ArrayMap<>();
    }

    /**
     * Every call records the current time, even one that reports early. With millis 500, calls at
     * 1000 and 1400 give false and then true. An empty tag returns false and is not recorded.
     */
    public boolean isEarly(String tag, long millis) {
        if (TextUtils.isEmpty(tag)) return false;
        Long lastTime = timeTemp.get(tag);
        boolean isEarly = false;
        long nowTime = SystemClock.elapsedRealtime();
        if (lastTime != null) isEarly = (nowTime - lastTime) <= millis;
        timeTemp.put(tag, nowTime);
        return isEarly;
    }

    public void removeObser(String tag) {
        timeTemp.remove(tag);
    }

    private static TimeObserve instance;
    public static TimeObserve getInstance() {
        if (instance == null) instance = new TimeObserve();
        return instance;
    }

    /**
     * @param millis 间隔时间 ms
     */
    public static boolean isEarlyS(String tag, long millis) {
        return getInstance().isEarly(tag, millis);
    }

    public static void removeObserS(String tag) {
        getInstance().removeObser(tag);
    }

    public static void removeObserS(String... tags) {
        if (tags == null || tags.length == 0) return;
        // Creates the shared instance before the loop reads the field directly.
        getInstance();
        for (int i = 0; i < tags.length; i++) {
            instance.removeObser(tags[i]);
        }
    }
}
