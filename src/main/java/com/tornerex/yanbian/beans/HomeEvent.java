/*
 * Carries the home page position to switch to; it is fixed at construction and has no setter.
 */
package com.tornerex.yanbian.beans;

/**
 * 首页切换页面的事件
 */
public class HomeEvent {
    private int position;

    public HomeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
