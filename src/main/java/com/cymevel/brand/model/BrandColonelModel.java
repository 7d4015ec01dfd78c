/*
 * Read-only holder of the user's id, name, phone, icon, area name, address and coordinates, plus a
 * list of city entries that each carry only an id. Latitude and longitude are strings, so callers
 * must parse them before any numeric use.
 */
package com.cymevel.brand.model;

import java.util.List;

/**
 * 团长信息
 */
public class BrandColonelModel {

    private String userId;
    private String name;
    private String phone;
    private String icon;
    private String areaName;
    private String address;
    private String latitude;
    private String longitude;
    private List<DicCityListBean> dicCityList;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIcon() {
        return icon;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<DicCityListBean> getDicCityList() {
        return dicCityList;
    }

    public static class DicCityListBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
