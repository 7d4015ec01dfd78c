/*
 * Serializable holder for one receive-history row. Each of its nine fields has a plain getter and
 * setter with no checks, so any value, including null strings, passes through unchanged.
 */
package cn.ct.coupon.model;

import java.io.Serializable;

/**
 * One row of the coupon receive history (yhq/coupon-receive/grant).
 */
public class CouponHistoryContent implements Serializable {
    private String couponName;
    private int couponType;
    /**
     * A double, so coupon values may carry binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004, and they need formatting before display.
     */
    private double couponValue;
    private String userName;
    /**
     * Primitive int fields read 0 when never set, which cannot be told apart from a real 0 value.
     */
    private int isUse;
    private int receiveType;
    /**
     * Times are kept as the text received; nothing here parses them or applies a time zone.
     */
    private String createTime;
    private String updateTime;
    private String orderId;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
