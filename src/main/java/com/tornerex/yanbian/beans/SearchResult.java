/*
 * Holds search results in four lists (news, topics, lives and anchors), any of which may be null.
 * toString reports only their sizes.
 */
package com.tornerex.yanbian.beans;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResult {
    private List<NewsItem> newsList;
    private List<TopicItem> specialList;
    private List<LiveItem> liveList;
    private List<AFileItem> anchorList;

    @Override
    public String toString() {
        // With two news items and the other lists null, this gives SearchResult{news=2, special=0,
        // live=0, anchor=0}.
        return "SearchResult{news=" + size(newsList) + ", special=" + size(specialList) + ", live=" + size(liveList) + ", anchor=" + size(anchorList) + "}";
    }

    private static int size(List<?> list) {
        // Counts a null list as empty.
        return list == null ? 0 : list.size();
    }

    public List<NewsItem> getNewsList() {
        return newsList;
    }

    public List<TopicItem> getSpecialList() {
        return specialList;
    }

    public List<LiveItem> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveItem> liveList) {
        this.liveList = liveList;
    }

    public List<AFileItem> getAnchorList() {
        return anchorList;
    }
}
