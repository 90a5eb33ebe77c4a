package com.tornerex.yanbian.beans;

/**
 * 消息状态：the count of unread messages
 */
public class MessageStateBean {
    private int count;

    public int getCount() {
        return count;
    }
}
