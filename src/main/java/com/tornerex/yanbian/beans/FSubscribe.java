/*
 * Describes one live broadcast the user can reserve: its id, title, image, start time, play and
 * content URLs, and a subscribe flag. Through IDataDate it exposes liveTime twice, because getTime
 * and getLiveTime return the same field, so setLiveTime changes what both report.
 */
package com.tornerex.yanbian.beans;

import com.briberen.generalibrary.utils.IDataDate;

/**
 * 直播预约
 */
public class FSubscribe implements IDataDate {
    private String liveId;
    private String liveTitle;
    private String liveImage;
    private String liveTime;
    private String liveUrl;
    private String liveContentUrl;
    /**
     * True while the live is reserved; a new object starts as false.
     */
    private boolean subscribe;

    /** the live's start time */
    @Override
    public String getTime() {
        return liveTime;
    }

    /** getTime() is in DateUtils.DEFAULT_PATTERN */
    @Override
    public String getDatePattern() {
        // Returns null rather than a pattern string, so any reader of this value must handle null.
        return null;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLiveContentUrl() {
        return liveContentUrl;
    }

    public void setLiveContentUrl(String liveContentUrl) {
        this.liveContentUrl = liveContentUrl;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
