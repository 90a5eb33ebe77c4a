/*
 * Redemption record with an item name, time text and an int points value. It implements IDataDate
 * with a fixed pattern so that the time string can be parsed.
 */
package com.tornerex.yanbian.beans;

import com.briberen.generalibrary.utils.IDataDate;

/**
 * 积分兑换记录
 */
public class ConvertRecordBean implements IDataDate {
    private String commName;
    private String time;
    private int integral;
    /**
     * getDatePattern returns this constant for every record, whatever the time text holds.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** the pattern of getTime() */
    @Override
    public String getDatePattern() {
        return DATE_PATTERN;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
