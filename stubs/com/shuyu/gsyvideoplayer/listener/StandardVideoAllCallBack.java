/*
 * Stand-in for StandardVideoAllCallBack of GSYVideoPlayer (not served): the player's state
 * callbacks, each with the url and the title.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
