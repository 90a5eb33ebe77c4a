/*
 * Describes one tab of the TV page: title, type, selected and normal images, channels and URL, all
 * set through the constructor. The title, type and URL can be changed afterwards; the images and
 * channels cannot.
 */
package com.tornerex.yanbian.beans;

import java.util.List;

/**
 * 电视页的一个标签：电视频道、广播电台或新闻回放
 */
public class TvItem {
    private String title;
    private int type;
    /**
     * The images are ints, one for the selected state and one for the normal state.
     */
    private int selectImg;
    private int normalImg;
    /**
     * The list is stored as passed, so later changes to it show up here.
     */
    private List<FChannel> channels;
    private String url;

    public TvItem(String title, int type, int selectImg, int normalImg, List<FChannel> channels, String url) {
        this.title = title;
        this.type = type;
        this.selectImg = selectImg;
        this.normalImg = normalImg;
        this.channels = channels;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public int getNormalImg() {
        return normalImg;
    }

    public List<FChannel> getChannels() {
        return channels;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
