/*
 * Stand-in for StatisticsMainInit of the broadcaster's statistics SDK (an analytics service, not
 * served): records each reported event in memory instead of sending it.
 */
package com.example.sdk.statisticssdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatisticsMainInit {

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String name, Object... values) {
        StringBuilder sb = new StringBuilder(name);
        for (Object v : values) {
            sb.append('|').append(v);
        }
        EVENTS.add(sb.toString());
    }

    public static void appLogin(String phone) {
        record("appLogin", phone);
    }

    public static void appStop() {
        record("appStop");
    }

    /** A page visit; flag "0" entering, "1" leaving. */
    public static void newsInfoVisit(String phone, String id, String title, String column, String flag) {
        record("newsInfoVisit", phone, id, title, column, flag);
    }

    public static void newsInfoCollect(String phone, String id, String title, String flag) {
        record("newsInfoCollect", phone, id, title, flag);
    }

    /** A video play; flag 0 started, 1 ended. */
    public static void newsVideoPlay(String phone, String id, String title, int durationSeconds, int flag) {
        record("newsVideoPlay", phone, id, title, durationSeconds, flag);
    }

    public static void thumbsUpLog(String phone, String id, String title, int type) {
        record("thumbsUpLog", phone, id, title, type);
    }

    /** Seconds of a TV or radio channel watched. */
    public static void tvPlay(String phone, String id, String title, int seconds) {
        record("tvPlay", phone, id, title, seconds);
    }
}
