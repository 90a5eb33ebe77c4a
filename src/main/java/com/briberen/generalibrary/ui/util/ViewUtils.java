/*
 * Static helper that sets a view's height to 16:9 of its width.
 */
package com.briberen.generalibrary.ui.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视图尺寸工具
 */
public class ViewUtils {

    /**
     * 把高度设为宽度的 9/16。尚未布局时，宽度取布局参数给定的值，否则取屏幕宽度。
     */
    public static void resetTo169Size(View v) {
        if (v == null) return;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int width = v.getWidth();
        if (width <= 0) {
            // Fallback order is the laid-out width, then a positive fixed layout width, then the
            // screen width; MATCH_PARENT and WRAP_CONTENT are negative, so they fall through.
            width = (lp != null && lp.width > 0) ? lp.width : v.getResources().getDisplayMetrics().widthPixels;
        }
        // Example: a width of 1080 gives a height of 607 after integer division.
        int height = width * 9 / 16;
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        v.setLayoutParams(lp);
    }
}
