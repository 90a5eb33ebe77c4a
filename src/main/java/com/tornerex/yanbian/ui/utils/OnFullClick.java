package com.tornerex.yanbian.ui.utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 播放器的全屏按钮
 */
public interface OnFullClick {
    /**
     * @param isLandscape 点击时是否已是横屏（全屏）
     */
    void onFullClick(StandardGSYVideoPlayer player, boolean isLandscape);
}
