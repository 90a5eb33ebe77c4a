/*
 * Names one news item in a read-count request by its id and type, both strings.
 */
package com.tornerex.yanbian.beans;

/**
 * 阅读数请求里的一条新闻
 */
public class NewsIdBean {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
