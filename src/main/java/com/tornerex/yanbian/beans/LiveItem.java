/*
 * Describes one live broadcast as a list row: id, title, image, play URL, content URL, status,
 * start time, intro, source, click count and a reservation flag. The image, status, start time,
 * intro, source and click count have getters only. The id, title, URLs, reservation flag and view
 * type can be set. getDataViewType and getViewType return the same viewType.
 */
package com.tornerex.yanbian.beans;

import com.tornerex.yanbian.ui.util.IListShowData;

/**
 * 直播：liveStatus 0 预告 (starts at startTime), 1 直播中, 2 回看
 */
public class LiveItem implements IListShowData {
    private String liveId;
    private String title;
    private String liveImg;
    private String liveUrl;
    private String liveContentUrl;
    /**
     * An int status that is 0 when unset, which falls on the upcoming code.
     */
    private int liveStatus;
    private String startTime;
    private String intro;
    private String source;
    /**
     * Click count held as an int, unlike the string read counts on news.
     */
    private int clickCount;
    /**
     * Reservation state; false by default and changed only through setSubscribe.
     */
    private boolean subscribe;
    private int viewType;

    @Override
    public int getDataViewType() {
        return viewType;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveImg() {
        return liveImg;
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

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getIntro() {
        return intro;
    }

    public String getSource() {
        return source;
    }

    public int getClickCount() {
        return clickCount;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
