/*
 * Holds one TextView and writes the program title into it, turning a null title into an empty
 * string.
 */
package com.tornerex.yanbian.ui.utils;

import android.widget.TextView;

/**
 * 电视播放器的顶部控制栏：显示正在播放的节目名
 */
public class TVTopControllerImp {

    private final TextView titleView;

    public TVTopControllerImp(TextView titleView) {
        this.titleView = titleView;
    }

    public void setTitle(String title) {
        titleView.setText(title == null ? "" : title);
    }
}
