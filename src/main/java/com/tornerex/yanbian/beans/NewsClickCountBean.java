/*
 * Pairs a news id with its read count, both held as strings, each with a getter and setter.
 */
package com.tornerex.yanbian.beans;

/**
 * 新闻阅读数
 */
public class NewsClickCountBean {
    private String id;
    private String views;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
