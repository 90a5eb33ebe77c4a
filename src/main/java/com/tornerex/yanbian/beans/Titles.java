/*
 * Makes a list title row from a date string and a view type; getDataViewType and getViewType
 * return the same field.
 */
package com.tornerex.yanbian.beans;

import com.tornerex.yanbian.ui.util.IListShowData;

/**
 * 列表中的标题行
 */
public class Titles implements IListShowData {
    private String dateString;
    private int viewType;

    @Override
    public int getDataViewType() {
        return viewType;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
