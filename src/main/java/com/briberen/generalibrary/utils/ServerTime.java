/*
 * Keeps a server timestamp paired with the device uptime at which it was stored, so the current
 * server time can be estimated without relying on the device clock.
 */
package com.briberen.generalibrary.utils;

import android.os.SystemClock;
import android.util.Log;

import java.util.Date;

/**
 * Description 用于获取服务器时间
 */

public class ServerTime {
    private static int HOUR_48 = 1000 * 60 * 60 * 24 * 2;

    private long serverTime;//服务器返回时间
    private long elaTime;//记录服务器时间时的开机经过时间

    private static ServerTime instance;

    /**
     * @param serverTime 服务器时间
     */
    public static ServerTime getInstance(long serverTime) {
        // Later arguments are ignored once a positive server time is stored; a stored value of
        // zero or less is replaced and re-anchored to the current uptime.
        if (instance == null)
            instance = new ServerTime(serverTime);
        else if (instance.serverTime <= 0) {//之前没有获取到服务器时间，更新
            instance.serverTime = serverTime;
            instance.elaTime = SystemClock.elapsedRealtime();
        }
        return instance;
    }

    private ServerTime(long serverTime) {
        this.serverTime = serverTime;
        this.elaTime = SystemClock.elapsedRealtime();
        Log.e("ServerTime", "elaTime:" + DateUtils.formatDate(new Date(elaTime), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 返回时间长度ms
     */
    public long getServerRealTimeMilByEla() {
        if (serverTime > 0) {
            // For example, server time 1,000,000 stored at uptime 5,000 and read at uptime 8,000
            // gives 1,003,000. Without a positive server time, the device clock is returned.
            return serverTime + (SystemClock.elapsedRealtime() - elaTime);
        }
        return System.currentTimeMillis();
    }
}
