/*
 * Plain holder for request-body fields, with one getter and setter per field. Nothing is
 * validated, and every field starts as null until it is set.
 */
package com.cymevel.brand.model;

public class BrandRequestBodyBean {
    private String id;
    private String shareGid;//分享id
    private String addTime;//加入时间
    private String cityCode;//城市code
    private String dmId;//优惠码编号
    private String userId;//用户id

    /**
     * Getters return the stored reference as is, so an unset field comes back as null. The
     * accessors are listed in a different order from the declarations.
     */
    public String getShareGid() {
        return shareGid;
    }

    public void setShareGid(String shareGid) {
        this.shareGid = shareGid;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDmId() {
        return dmId;
    }

    public void setDmId(String dmId) {
        this.dmId = dmId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
