/*
 * Wraps one image URL as a list row, with a view type that getDataViewType and getViewType both
 * return.
 */
package com.tornerex.yanbian.beans;

import com.tornerex.yanbian.ui.util.IListShowData;

/**
 * 图片
 */
public class ImageInfo implements IListShowData {
    private String imageUrl;
    /**
     * Zero unless setViewType is called.
     */
    private int viewType;

    @Override
    public int getDataViewType() {
        return viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
