/*
 * Holds the page figures that AbsListNetCallback reads from a list answer. An object answer is
 * parsed by Gson straight into PageData, while a bare array gets a PageData built by hand, with
 * the array as list and pageAll set to 1.
 */
package com.tornerex.yanbian.http;

import com.google.gson.JsonElement;
import com.tornerex.yanbian.beans.NewsItem;

import java.util.ArrayList;

/**
 * 分页应答：getData() gives the page figures of a list answer.
 */
public class PageResponse {
    private final PageData data;

    PageResponse(PageData data) {
        this.data = data;
    }

    public PageData getData() {
        return data;
    }

    public static class PageData {
        /**
         * These four fields are package-private so AbsListNetCallback can fill them for a bare
         * array; pageIndex and total then stay 0.
         */
        int pageIndex;
        int pageAll;
        int total;
        /**
         * The raw items, left unparsed here; AbsListNetCallback parses them into the item list
         * after it has built the PageResponse.
         */
        JsonElement list;
        // 专题列表的头部数据
        private String topImage;
        private String topTitle;
        private String specialId;
        private String sharedUrl;
        private ArrayList<NewsItem> subSpecialList;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageAll() {
            return pageAll;
        }

        /** the number of items over all pages */
        public int getTotal() {
            return total;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getTopTitle() {
            return topTitle;
        }

        public String getSpecialId() {
            return specialId;
        }

        public String getSharedUrl() {
            return sharedUrl;
        }

        public ArrayList<NewsItem> getSubSpecialList() {
            return subSpecialList;
        }
    }
}
