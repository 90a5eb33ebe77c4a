/*
 * Holds one public post of the appeal, report, tip or share kind, used both as a list row and as a
 * dated item. It carries an id, a numeric type, title, content, the poster's nickname and avatar,
 * time, a list of ImageInfo pictures, a status string and a reply. The time field supplies getTime
 * for IDataDate, and getDataViewType and getViewType return the same viewType.
 */
package com.tornerex.yanbian.beans;

import com.briberen.generalibrary.utils.IDataDate;
import com.tornerex.yanbian.ui.util.IListShowData;
import java.util.List;

/**
 * 民生诉求、举报、报料、分享的一条
 */
public class RebllionItem implements IListShowData, IDataDate {
    private String id;
    /**
     * Numeric kind code; 0 when unset.
     */
    private int type;
    private String title;
    private String content;
    private String nickName;
    private String avatar;
    private String time;
    /**
     * Each picture is an ImageInfo, so it can also be shown as a list row of its own.
     */
    private List<ImageInfo> images;
    private String status;
    private String reply;
    private int viewType;

    /** getTime() is in DateUtils.DEFAULT_PATTERN */
    @Override
    public String getDatePattern() {
        // Returns null rather than a pattern string, so readers must handle null.
        return null;
    }
    @Override
    public int getDataViewType() {
        return viewType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReply() {
        return reply;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
