/*
 * Data holder for an anchor page: the anchor's name, current work, intro, info link and avatar,
 * plus two programme lists. It implements IListShowData by returning viewType, so the same object
 * can sit in a list whose row layout is picked by that number. The two lists have getters but no
 * setters.
 */
package com.tornerex.yanbian.beans;

import com.tornerex.yanbian.ui.util.IListShowData;
import java.util.List;

/**
 * 主播资料：an anchor, with the anchor's programme columns and recommendations on the anchor page
 */
public class AFileItem implements IListShowData {
    private String anchorId;
    private String anchorName;
    private String currentWork;
    private String anchorIntro;
    private String anchorInfoUrl;
    private String anchorAvatar;
    /**
     * With no setters, these lists come only from whatever builds the object and may be null.
     */
    private List<FProgramme> programmeList;
    private List<FProgramme> recommendList;
    private int viewType;

    @Override
    public int getDataViewType() {
        // Returns the same field as getViewType, which setViewType changes.
        return viewType;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getCurrentWork() {
        return currentWork;
    }

    public void setCurrentWork(String currentWork) {
        this.currentWork = currentWork;
    }

    public String getAnchorIntro() {
        return anchorIntro;
    }

    public void setAnchorIntro(String anchorIntro) {
        this.anchorIntro = anchorIntro;
    }

    public String getAnchorInfoUrl() {
        return anchorInfoUrl;
    }

    public void setAnchorInfoUrl(String anchorInfoUrl) {
        this.anchorInfoUrl = anchorInfoUrl;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public List<FProgramme> getProgrammeList() {
        return programmeList;
    }

    public List<FProgramme> getRecommendList() {
        return recommendList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
