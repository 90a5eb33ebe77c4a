/*
 * Holds the home live block: a list of LiveItem and the index pos of the item shown.
 */
package com.tornerex.yanbian.beans;

import com.tornerex.yanbian.ui.util.IListShowData;
import java.util.List;

/**
 * 首页直播块：the live items and the one shown
 */
public class HomeLive implements IListShowData {
    private List<LiveItem> liveList;
    private int pos;
    private int viewType;

    /** the live item shown */
    public LiveItem getPosItem() {
        // Bounds-checked lookup that returns null for a null list, a negative pos, or a pos at or
        // past the size. For example, with 3 items, pos 3 returns null and pos 0 returns the first
        // item.
        return liveList == null || pos < 0 || pos >= liveList.size() ? null : liveList.get(pos);
    }
    @Override
    public int getDataViewType() {
        return viewType;
    }

    public List<LiveItem> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveItem> liveList) {
        this.liveList = liveList;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
