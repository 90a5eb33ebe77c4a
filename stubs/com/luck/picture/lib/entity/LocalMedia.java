/*
 * Stand-in for PictureSelector's LocalMedia: one picture (path, title) handed to the preview
 * screen.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String title;

    public LocalMedia() {
    }

    /** The app also passes the type ("image" or "image/gif"); nothing reads it, so it is not kept. */
    public LocalMedia(String path, String title, String pictureType) {
        this.path = path;
        this.title = title;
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
}
