/*
 * Carries one partner shop's details: id, name, logo, address, phone numbers, contact people, and
 * whether it is a pickup point.
 */
package cn.talrator.base.utils.bean;

import java.io.Serializable;

/**
 * A partner shop (site) as the partner-code calls return it.
 */
public class PartnerShopBean implements Serializable {
    private String id;
    private String name;
    private String logo;
    private String address;
    private String mobile;
    private String shopkeeper;
    private String contactMan;
    private String contactTel;
    /**
     * Read through getIsPickupPoint. No field here has a setter, so callers can only read these
     * values.
     */
    private boolean isPickupPoint;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getShopkeeper() {
        return shopkeeper;
    }

    public String getContactMan() {
        return contactMan;
    }

    public String getContactTel() {
        return contactTel;
    }

    public boolean getIsPickupPoint() {
        return isPickupPoint;
    }

}
