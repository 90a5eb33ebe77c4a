/*
 * Stand-in for VideoInfo of the Gridsum video tracker (an analytics SDK, not served): the
 * description of a video that is being watched.
 */
package com.gridsum.videotracker.entity;

public class VideoInfo {
    public String VideoID;
    public String VideoOriginalName;
    public String VideoName;
    public String VideoUrl;
    public String Cdn;
    public String extendProperty1;
    private String videoWebChannel;

    public VideoInfo(String videoId) {
        VideoID = videoId;
    }

    public void setVideoWebChannel(String channel) {
        videoWebChannel = channel;
    }
}
