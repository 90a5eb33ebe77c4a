/*
 * Holds one video category's code and name, both read-only.
 */
package com.tornerex.yanbian.beans;

/**
 * 视频分类
 */
public class VideoType {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
