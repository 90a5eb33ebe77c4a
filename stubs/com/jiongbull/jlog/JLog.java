/*
 * Stand-in for the JLog logging library (com.jiongbull:jlog): writes through android.util.Log.
 */
package com.jiongbull.jlog;

import android.util.Log;

public final class JLog {
    private static final String DEFAULT_TAG = "JLog";

    private JLog() {
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }
}
