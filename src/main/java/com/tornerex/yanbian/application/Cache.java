package com.tornerex.yanbian.application;

import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.beans.NewsItem;
import com.tornerex.yanbian.beans.ServiceCityListVo;
import com.tornerex.yanbian.beans.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局缓存：app-wide values that screens hand each other while the app runs.
 */
public class Cache {
    private static Cache instance;

    private String currentChannelId = "";
    private List<FocusColumn> columnList = new ArrayList<>();
    private UserInfoBean userInfo;
    private List<ServiceCityListVo.CityInfo> serviceCityList;
    private List<NewsItem> shortVideonList;
    private boolean homeToAudio;
    private boolean checkNet;
    private String choosedCityStUrl = "";
    private String choosedCityNewsUrl = "";

    public static synchronized Cache getInstance() {
        if (instance == null) instance = new Cache();
        return instance;
    }

    /** 当前栏目id, sent with the user's operations */
    public String getCurrentChannelId() {
        return currentChannelId;
    }

    public void setCurrentChannelId(String currentChannelId) {
        this.currentChannelId = currentChannelId == null ? "" : currentChannelId;
    }

    /** the home columns, as the home tab got them */
    public List<FocusColumn> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<FocusColumn> columnList) {
        this.columnList = columnList == null ? new ArrayList<FocusColumn>() : columnList;
    }

    /**
     * The channel id of the home column with the given name, else of the one named by the second
     * name, else "".
     */
    public String getCurrentColumnId(String columnName, String otherName) {
        for (String name : new String[]{columnName, otherName}) {
            for (FocusColumn column : columnList) {
                if (name != null && name.equals(column.getChannelName())) {
                    return String.valueOf(column.getChannelId());
                }
            }
        }
        return "";
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<ServiceCityListVo.CityInfo> getServiceCityList() {
        return serviceCityList;
    }

    public void setServiceCityList(List<ServiceCityListVo.CityInfo> serviceCityList) {
        this.serviceCityList = serviceCityList;
    }

    /** the short videos the grid hands to the vertical feed */
    public List<NewsItem> getShortVideonList() {
        return shortVideonList;
    }

    public void setShortVideonList(List<NewsItem> shortVideonList) {
        this.shortVideonList = shortVideonList;
    }

    /** the TV page opens on the radio */
    public boolean isHomeToAudio() {
        return homeToAudio;
    }

    public void setHomeToAudio(boolean homeToAudio) {
        this.homeToAudio = homeToAudio;
    }

    /** the user let videos play on mobile data */
    public boolean isCheckNet() {
        return checkNet;
    }

    public void setCheckNet(boolean checkNet) {
        this.checkNet = checkNet;
    }

    /** the chosen city's comment base URL ("" when no city is chosen) */
    public String getChoosedCityStUrl() {
        return choosedCityStUrl;
    }

    /** the chosen city's news URL */
    public String getChoosedCityNewsUrl() {
        return choosedCityNewsUrl;
    }
}
