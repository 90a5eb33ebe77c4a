/*
 * Holds one anchor programme as a list row. The title, type, total, play amount, intro, update
 * note, content link and image are all strings, and a whole NewsItem is carried alongside them.
 * viewType is the only field that can be changed through this class; every other field has just a
 * getter. getDataViewType and getViewType both return that same viewType.
 */
package com.tornerex.yanbian.beans;

import com.tornerex.yanbian.ui.util.IListShowData;

/**
 * 主播栏目（节目）
 */
public class FProgramme implements IListShowData {
    private String programTitle;
    private String programType;
    private String programTotal;
    private String playAmount;
    private String programIntro;
    private String updateInfo;
    private String contentUrl;
    private String programImage;
    /**
     * A complete NewsItem nested inside the programme, returned unchanged by getProgramme.
     */
    private NewsItem programme;
    private int viewType;

    @Override
    public int getDataViewType() {
        return viewType;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public String getProgramType() {
        return programType;
    }

    public String getProgramTotal() {
        return programTotal;
    }

    public String getPlayAmount() {
        return playAmount;
    }

    public String getProgramIntro() {
        return programIntro;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getProgramImage() {
        return programImage;
    }

    public NewsItem getProgramme() {
        return programme;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
