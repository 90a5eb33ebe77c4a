/*
 * Holds one page of episode items together with the page count, the page index and the programme
 * they belong to. Only the list can be replaced after the object is built.
 */
package com.tornerex.yanbian.beans;

import java.util.List;

/**
 * 节目往期列表：the programme and a page of its episodes
 */
public class ARecomdList {
    private int pageAll;
    private int pageIndex;
    private FProgramme programmeInfo;
    private List<NewsItem> list;

    public int getPageAll() {
        return pageAll;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public FProgramme getProgrammeInfo() {
        return programmeInfo;
    }

    public List<NewsItem> getList() {
        return list;
    }

    public void setList(List<NewsItem> list) {
        this.list = list;
    }
}
