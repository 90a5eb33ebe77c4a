/*
 * Stand-in for OrientationUtils of GSYVideoPlayer (not served). The library follows the device's
 * rotation sensor; the stand-in has no sensor and turns the screen only on request: resolveByClick
 * toggles between portrait and landscape, backToProtVideo returns to portrait.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private Activity activity;
    private boolean enable = true;
    private boolean landscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Without a sensor the stand-in never follows the system's auto-rotate setting. */
    public boolean isRotateWithSystem() {
        return false;
    }

    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait if landscape. */
    public void backToProtVideo() {
        if (activity == null || !landscape) {
            return;
        }
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void releaseListener() {
        activity = null;
    }
}
