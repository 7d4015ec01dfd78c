/*
 * Holds the id, name and adCode as plain strings with getters and setters. Nothing here converts
 * or checks them, so a null value stays null.
 */
package cn.talsavia.qiyegou.user.model;


/**
 * One region (province, city, county...) of the region picker.
 */
public class AddressBean {

    private String id;
    private String name;
    private String adCode;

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

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
