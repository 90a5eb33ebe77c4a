/*
 * Holds a single image URL with a getter and a setter, and nothing else.
 */
package com.tornerex.yanbian.beans;

/**
 * 图片地址
 */
public class ImageUr {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
