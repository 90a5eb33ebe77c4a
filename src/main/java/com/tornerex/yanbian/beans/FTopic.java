/*
 * Holds the header of a topic page and lets it be both shared and shown as a list row. The title
 * and shared URL each serve two roles: getShareTitle and getTopTitle both return topTitle, and
 * getShareURL and getSharedUrl both return sharedUrl. A single setter therefore changes the header
 * and what gets shared at the same time. getDataViewType and getViewType likewise return the one
 * viewType field. The publish time, media length, label and read count are plain strings.
 */
package com.tornerex.yanbian.beans;

import com.briberen.generalibrary.utils.IShares;
import com.tornerex.yanbian.ui.util.IListShowData;

/**
 * 专题头部
 */
public class FTopic implements IListShowData, IShares {
    private String specialId;
    private String topImage;
    private String topTitle;
    private String sharedUrl;
    private String pubTime;
    private String newsMediaLength;
    /**
     * The field keeps the spelling lable, matching getLable and setLable.
     */
    private String lable;
    /**
     * Read count kept as text, not as a number.
     */
    private String readCount;
    private int viewType;

    @Override
    public String getShareTitle() {
        return topTitle;
    }

    @Override
    public String getShareURL() {
        return sharedUrl;
    }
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

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public void setSharedUrl(String sharedUrl) {
        this.sharedUrl = sharedUrl;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getNewsMediaLength() {
        return newsMediaLength;
    }

    public void setNewsMediaLength(String newsMediaLength) {
        this.newsMediaLength = newsMediaLength;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
