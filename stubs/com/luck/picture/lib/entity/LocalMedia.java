/*
 * Stand-in for PictureSelector's LocalMedia: one picture (path, title, type such as "image" or
 * "image/gif") handed to the preview screen.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String title;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String title, String pictureType) {
        this.path = path;
        this.title = title;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPictureType() {
        return pictureType;
    }
}
