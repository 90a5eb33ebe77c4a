/*
 * Describes one home news column: a numeric id, name, type, URL, small icon and a choice flag. It
 * is Serializable, so a column can be passed around in serialized form.
 */
package com.tornerex.yanbian.beans;

import java.io.Serializable;

/**
 * 新闻栏目：a home column (channelType picks its page)
 */
public class FocusColumn implements Serializable {
    private int channelId;
    private String channelName;
    private String channelType;
    private String channelUrl;
    private String smallImage;
    /**
     * False by default, so a new column starts out unchosen.
     */
    private boolean choice;

    /** the column's identity, as the column choice compares it */
    public String getDataId() {
        // Converts the int id to text, e.g. channelId 12 gives "12". An unset id gives "0", so two
        // unset columns compare as the same column.
        return String.valueOf(channelId);
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
