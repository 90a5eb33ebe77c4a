/*
 * Stand-in for StatisticsMainInit of the broadcaster's statistics SDK (an analytics service, not
 * served): takes each reported event and sends nothing.
 */
package com.example.sdk.statisticssdk;

public class StatisticsMainInit {

    public static void appLogin(String phone) {
    }

    public static void appStop() {
    }

    /** A page visit; flag "0" entering, "1" leaving. */
    public static void newsInfoVisit(String phone, String id, String title, String column, String flag) {
    }

    public static void newsInfoCollect(String phone, String id, String title, String flag) {
    }

    /** A video play; flag 0 started, 1 ended. */
    public static void newsVideoPlay(String phone, String id, String title, int durationSeconds, int flag) {
    }

    public static void thumbsUpLog(String phone, String id, String title, int type) {
    }

    /** Seconds of a TV or radio channel watched. */
    public static void tvPlay(String phone, String id, String title, int seconds) {
    }
}
