/*
 * Describes one sub-topic tab by id, title and URL. All three are set in the constructor and can
 * each be replaced later through setters, so no field is fixed after creation.
 */
package com.tornerex.yanbian.beans;

/**
 * 子专题标签
 */
public class TopicSubBean {
    private String id;
    private String title;
    private String url;

    public TopicSubBean(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
