/*
 * Holds the read-count reply as a list of NewsClickCountBean entries, each an id with its count.
 */
package com.tornerex.yanbian.beans;

import java.util.List;

/**
 * 阅读数应答
 */
public class NewsListClickVo {
    private List<NewsClickCountBean> result;

    public List<NewsClickCountBean> getResult() {
        return result;
    }

    public void setResult(List<NewsClickCountBean> result) {
        this.result = result;
    }
}
