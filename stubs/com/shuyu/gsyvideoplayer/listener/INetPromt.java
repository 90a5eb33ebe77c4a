/*
 * Stand-in for INetPromt of the app's GSYVideoPlayer build (not served): asked before playback
 * starts from the start button on a mobile (non-wifi) network. Returning true lets the player
 * start at once; false leaves starting to the listener.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface INetPromt {
    boolean onNetPromt();
}
