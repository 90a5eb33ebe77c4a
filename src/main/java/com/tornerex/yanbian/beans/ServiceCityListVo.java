/*
 * Holds the service city list. Each CityInfo has a code, a name and its ServiceItem list, and each
 * ServiceItem has a name, a page URL and an icon. Everything is read-only through these getters.
 */
package com.tornerex.yanbian.beans;

import java.util.List;

/**
 * 服务城市列表：each city with its services
 */
public class ServiceCityListVo {
    private List<CityInfo> listInfo;

    public List<CityInfo> getListInfo() {
        return listInfo;
    }

    /**
     * A static nested class, so a CityInfo needs no outer ServiceCityListVo instance.
     */
    public static class CityInfo {
        private String cityCode;
        private String cityName;
        private List<ServiceItem> services;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public List<ServiceItem> getServices() {
            return services;
        }
    }

    /** 一项服务：a name, its page and icon */
    public static class ServiceItem {
        private String name;
        private String url;
        private String icon;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }
    }
}
