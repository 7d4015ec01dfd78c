/*
 * Plain Serializable record of one coupon offered at order submission, with getters and setters
 * for ids, timing, scope, type, value, dates and limits. getCouponInfo is the only logic; it turns
 * couponType, minFullAmount and couponValue into a display label. The isOverlay flag has two
 * getter and setter pairs, and both read and write the same field.
 */
package cn.talrator.qiyegou.utils.model;

import cn.talrator.qiyegou.utils.utils.StringUtils;

import java.io.Serializable;

public class OrderCouponContent implements Serializable {

    private String id;
    private String couponName;
    private String createTime;
    private int status;
    private int version;

    private String updateTime;
    private String userId;
    private int isUse;
    private String couponId;
    private String appCode;

    private int platformOrMerchant;
    private int couponLimit;
    private String shopId;

    /**
     * couponType selects the label branch in getCouponInfo; only 1, 2 and 3 have their own text.
     */
    private int couponType;
    /**
     * couponValue is a float, while minFullAmount is kept as a string.
     */
    private float couponValue;
    private String useStartDate;
    private String useEndDate;
    private String minFullAmount;
    /**
     * discountAmount is only stored and returned; getCouponInfo does not read it.
     */
    private float discountAmount;
    private boolean isOverlay;
    private String limitCondition;
    private int receiveType;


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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setPlatformOrMerchant(int platformOrMerchant) {
        this.platformOrMerchant = platformOrMerchant;
    }

    public int getPlatformOrMerchant() {
        return platformOrMerchant;
    }

    public void setCouponLimit(int couponLimit) {
        this.couponLimit = couponLimit;
    }

    public int getCouponLimit() {
        return couponLimit;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponValue(float couponValue) {
        this.couponValue = couponValue;
    }

    public float getCouponValue() {
        return couponValue;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public void setMinFullAmount(String minFullAmount) {
        this.minFullAmount = minFullAmount;
    }

    public String getMinFullAmount() {
        return minFullAmount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    /**
     * getIsOverlay and isOverlay return the same field, and setIsOverlay and setOverlay both write
     * it.
     */
    public void setIsOverlay(boolean isOverlay) {
        this.isOverlay = isOverlay;
    }

    public boolean getIsOverlay() {
        return isOverlay;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public int getReceiveType() {
        return receiveType;
    }

    /**
     * 优惠券info
     */
    public String getCouponInfo() {
        String result = "";
        if (couponType == 1)
            result = "满" + minFullAmount + "减" + couponValue;
        else if (couponType == 2) {
            result = "满" + minFullAmount + "享" + StringUtils.regularizePrice((couponValue / 10)) + "折";
        } else if (couponType == 3) {
            result = "免单券";
        } else {
            result = "优惠券";
        }
        return result;
    }

    public String getLimitCondition() {
        return limitCondition;
    }

    public void setLimitCondition(String limitCondition) {
        this.limitCondition = limitCondition;
    }

    public boolean isOverlay() {
        return isOverlay;
    }

    public void setOverlay(boolean overlay) {
        isOverlay = overlay;
    }
}
