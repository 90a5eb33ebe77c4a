/*
 * Carries one play-state flag, set in the constructor or later with setStatus.
 */
package com.tornerex.yanbian.beans;

/**
 * 播放状态事件
 */
public class StatusEvent {
    private boolean status;

    public StatusEvent(boolean status) {
        this.status = status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
