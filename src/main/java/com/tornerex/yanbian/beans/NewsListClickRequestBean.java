/*
 * Wraps the news ids sent in a read-count request; they can be set only.
 */
package com.tornerex.yanbian.beans;

import java.util.List;

/**
 * 阅读数请求
 */
public class NewsListClickRequestBean {
    private List<NewsIdBean> newsIds;

    public void setNewsIds(List<NewsIdBean> newsIds) {
        this.newsIds = newsIds;
    }
}
