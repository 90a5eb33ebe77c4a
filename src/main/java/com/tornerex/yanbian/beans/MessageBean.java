/*
 * Holds one message (id, title, content, time and a read flag) and exposes its time through
 * IDataDate.
 */
package com.tornerex.yanbian.beans;

import com.briberen.generalibrary.utils.IDataDate;

/**
 * 消息
 */
public class MessageBean implements IDataDate {
    private String msgId;
    private String title;
    private String content;
    private String time;
    /**
     * The read state has a getter only; nothing in this class marks a message as read.
     */
    private boolean read;

    /** getTime() is in DateUtils.DEFAULT_PATTERN */
    @Override
    public String getDatePattern() {
        // Returns null instead of a pattern string, so readers must cope with null.
        return null;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isRead() {
        return read;
    }
}
