/*
 * Serializable holder for one shop row in the banner's shop list. Its values are read and written
 * through plain getters and setters, with no checks on any of them.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

/**
 * A community shop the banner can be shown at; bindStatus 0 = shown, -1 = not shown; distance in metres.
 */
public class ShopBannerBinds implements Serializable {

    private String id;
    private String shopName;
    private String address;
    private double distance;
    /**
     * Kept as an int, so codes other than 0 and -1 pass through unchanged; setBindStatus stores
     * whatever value it is given.
     */
    private int bindStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }
}
