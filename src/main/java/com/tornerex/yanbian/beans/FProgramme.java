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
    private NewsItem programme;
    private int viewType;

    @Override
    public int getDataViewType() {
        return viewType;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getProgramTotal() {
        return programTotal;
    }

    public void setProgramTotal(String programTotal) {
        this.programTotal = programTotal;
    }

    public String getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(String playAmount) {
        this.playAmount = playAmount;
    }

    public String getProgramIntro() {
        return programIntro;
    }

    public void setProgramIntro(String programIntro) {
        this.programIntro = programIntro;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getProgramImage() {
        return programImage;
    }

    public void setProgramImage(String programImage) {
        this.programImage = programImage;
    }

    public NewsItem getProgramme() {
        return programme;
    }

    public void setProgramme(NewsItem programme) {
        this.programme = programme;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
