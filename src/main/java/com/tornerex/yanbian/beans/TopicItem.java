/*
 * Holds one topic found by search and shown as a list row: id, title, image, URL, publish time and
 * view type. The image has a getter only; the other fields can be set. getDataViewType and
 * getViewType return the same field.
 */
package com.tornerex.yanbian.beans;

import com.tornerex.yanbian.ui.util.IListShowData;

/**
 * 专题（搜索结果）
 */
public class TopicItem implements IListShowData {
    private String specialId;
    private String title;
    private String image;
    private String url;
    /**
     * Publish time kept as text.
     */
    private String pubTime;
    /**
     * Zero until setViewType is called.
     */
    private int viewType;

    @Override
    public int getDataViewType() {
        return viewType;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
