/*
 * Serializable channel record with an id, name, live-stream address and two image fields. All
 * values are strings, and the two image fields can be read but not set here.
 */
package com.tornerex.yanbian.beans;

import java.io.Serializable;

/**
 * 电视或广播频道
 */
public class FChannel implements Serializable {
    /**
     * The id is kept as text, not as a number.
     */
    private String channelId;
    private String channelName;
    private String liveUrl;
    private String channelImage;
    private String dataImg;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public String getDataImg() {
        return dataImg;
    }
}
