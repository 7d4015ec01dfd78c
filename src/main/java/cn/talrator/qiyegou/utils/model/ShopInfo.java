/*
 * Carries a shop's id, text details, two int codes and a public link field, extending
 * HalRepresentation so it can be read as a HAL resource, and marked Serializable.
 */
package cn.talrator.qiyegou.utils.model;

import de.otto.edison.hal.HalRepresentation;
import java.io.Serializable;

/**
 * A supplier shop of the mall (shp/shops): name, logo, contact and how it charges postage. business_status 0 = closed.
 */
public class ShopInfo extends HalRepresentation implements Serializable {

    /** The shop's own link (shopUrl of the supplier page). */
    public String link;

    private String id;
    private String name;
    private String logo;
    private String address;
    /**
     * Uses the underscore name, so its accessors are getContact_tel and setContact_tel rather than
     * camel case.
     */
    private String contact_tel;
    /**
     * An int that starts at 0 until set, which is the value the class comment reads as closed, so
     * a freshly built object reads as a closed shop.
     */
    private int business_status;
    /**
     * Starts at 0 until set; nothing here checks its range.
     */
    private int sendPriceTypeQyg;
    /**
     * Kept as text rather than a number.
     */
    private String shopTypeCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public int getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(int business_status) {
        this.business_status = business_status;
    }

    public int getSendPriceTypeQyg() {
        return sendPriceTypeQyg;
    }

    public void setSendPriceTypeQyg(int sendPriceTypeQyg) {
        this.sendPriceTypeQyg = sendPriceTypeQyg;
    }

    public String getShopTypeCode() {
        return shopTypeCode;
    }

    public void setShopTypeCode(String shopTypeCode) {
        this.shopTypeCode = shopTypeCode;
    }
}
