/*
 * Wraps an activity: startAdService only sends the given message, leaving the ad request to the
 * handler's owner. requestAdPic opens AdBlankActivity only while the FLOAT_AD preference is true.
 */
package com.tornerex.yanbian.ui.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanbian.ui.activities.AdBlankActivity;

/**
 * 广告图管理：启动后通知主界面请求广告，广告页 AdBlankActivity 每次启动只展示一次（"FLOAT_AD"）。
 */
public class AdPictureManager {
    private final Activity activity;

    public AdPictureManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 通知 handler 去请求广告图
     */
    public void startAdService(Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }

    /**
     * 展示广告页；"FLOAT_AD" 为 true 时展示，并置为 false，直到主界面再次置回 true
     */
    public void requestAdPic(String owner) {
        // A finishing activity opens nothing and leaves the flag as it is.
        if (activity.isFinishing()) return;
        if ((Boolean) SharedPreferencesUtil.getParam(activity, "FLOAT_AD", true)) {
            // The flag is cleared before starting, so a second call cannot open another ad screen.
            SharedPreferencesUtil.setParam(activity, "FLOAT_AD", false);
            activity.startActivity(new Intent(activity, AdBlankActivity.class));
        }
    }
}
