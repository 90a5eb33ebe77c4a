package com.tornerex.yanbian.beans;

/**
 * 单一结果：success; a like or reservation also answers its state (digg) and count
 */
public class SingleResult {
    private boolean success;
    private String msg;
    private boolean digg;
    private int count;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isDigg() {
        return digg;
    }

    public void setDigg(boolean digg) {
        this.digg = digg;
    }

    public int getCount() {
        return count;
    }
}
