/*
 * Gives two player callbacks empty bodies, so a subclass used as a listener overrides only what it
 * reacts to.
 */
package com.tornerex.yanbian.ui.utils;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * 播放器回调的空实现，按需覆写
 */
public class SampleListener implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
