/*
 * Holds one row of the home feature list: a title, a view type and the group of NewsItem entries
 * under it. getDataViewType and getViewType return the same field.
 */
package com.tornerex.yanbian.beans;

import com.tornerex.yanbian.ui.util.IListShowData;
import java.util.List;

/**
 * 首页精选列表的一行：a titled group of news
 */
public class HomeListItem implements IListShowData {
    private String title;
    private int viewType;
    /**
     * Null until setNewsItemList is called.
     */
    private List<NewsItem> newsItemList;

    @Override
    public int getDataViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public List<NewsItem> getNewsItemList() {
        return newsItemList;
    }

    public void setNewsItemList(List<NewsItem> newsItemList) {
        this.newsItemList = newsItemList;
    }
}
