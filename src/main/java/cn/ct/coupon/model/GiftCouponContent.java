/*
 * Holds one gift coupon record as private fields with plain getters and setters; GiftCouponAdapter
 * reads it to build each list row. The adapter treats status 0 as active, maps couponLimit 0 to 4
 * to label text, shows couponAmount when couponType is 1 and couponDiscount divided by 10 when it
 * is 2, and treats a sendNumTotal of -1 as unlimited. The class is Serializable, and every field
 * is a primitive or a String.
 */
package cn.ct.coupon.model;

import java.io.Serializable;

public class GiftCouponContent implements Serializable {

    /**
     * id is a String; the adapter posts it unchanged on the EventBus when a delete is confirmed.
     */
    private String id;
    private int status;
    private int version;
    /**
     * createTime must not be null when bound, since the adapter calls length on it; only its first
     * 10 characters are shown, and shorter values show as empty.
     */
    private String createTime;
    private String updateTime;
    private int typed;
    /**
     * minFullAmount is an int here, unlike the double in CouponContent; above 0 it is shown as the
     * minimum order, otherwise as unlimited.
     */
    private int minFullAmount;
    private String couponId;
    private String couponName;
    private int couponLimit;
    private int couponType;
    private double couponAmount;
    /**
     * couponDiscount is shown divided by 10, so a stored 90.0 appears as 9.0.
     */
    private double couponDiscount;
    private int sendNum;
    private String shopId;
    /**
     * sendNumTotal uses -1 as the unlimited marker in the adapter; sendNum is not read there.
     */
    private int sendNumTotal;
    private String limitStartTime;
    private String limitEndTime;
    private String type;
    private int isSuperpose;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setTyped(int typed) {
        this.typed = typed;
    }

    public int getTyped() {
        return typed;
    }

    public void setMinFullAmount(int minFullAmount) {
        this.minFullAmount = minFullAmount;
    }

    public int getMinFullAmount() {
        return minFullAmount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponLimit(int couponLimit) {
        this.couponLimit = couponLimit;
    }

    public int getCouponLimit() {
        return couponLimit;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }

    public int getSendNum() {
        return sendNum;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setSendNumTotal(int sendNumTotal) {
        this.sendNumTotal = sendNumTotal;
    }

    public int getSendNumTotal() {
        return sendNumTotal;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setIsSuperpose(int isSuperpose) {
        this.isSuperpose = isSuperpose;
    }

    public int getIsSuperpose() {
        return isSuperpose;
    }
}
