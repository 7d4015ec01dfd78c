/*
 * Bean for one place: address, title, city and province texts with their codes, a coordinate pair
 * as doubles, and a selected flag. Setters let the fields be filled one at a time, and nothing
 * links the selected flag across instances.
 */
package cn.talrator.qiyegou.utils.model;

/**
 * A place found near the user's position: its address, area and coordinates; selected marks the one picked.
 */
public class Location {

    private String address;
    private String title;
    private String city;
    private String citycode;
    private String province;
    private String province_adcode;
    /**
     * The doubles default to 0.0, so an unset position reads as 0,0 rather than as missing.
     */
    private double latitude;
    private double longitude;
    /**
     * False until setSelected is called; keeping only one place selected is left to whoever holds
     * the list.
     */
    private boolean selected;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_adcode() {
        return province_adcode;
    }

    public void setProvince_adcode(String province_adcode) {
        this.province_adcode = province_adcode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
