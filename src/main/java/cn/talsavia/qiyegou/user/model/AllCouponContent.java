/*
 * Serializable record for one coupon entry, holding user, order, shop and coupon identifiers,
 * amounts, limits and date strings, plus a flag toggled separately through isExpand and setExpand.
 * Every member is a plain field with a getter and setter that store and return values unchanged,
 * with no validation or conversion. Unset fields keep Java defaults: null for strings, 0 for ints
 * and the float, and false for booleans.
 */
package cn.talsavia.qiyegou.user.model;

import java.io.Serializable;

public class AllCouponContent implements Serializable {
    /**
     * Its accessors are isExpand and setExpand, so under JavaBeans naming the property is expand,
     * not isExpand, which matters to anything matching properties by name.
     */
    private boolean isExpand;
    private String shopName;
    private String updateTime;
    private String userId;
    private String userLink;
    private String userName;
    private String mobile;
    private String orderId;
    private String orderLink;
    private String useDate;
    private String appCode;
    /**
     * Integer fields such as couponLimit, platformOrMerchant, couponType, receiveType, version and
     * status hold codes or counts with no range checks; an unset one reads as 0, indistinguishable
     * from a real 0.
     */
    private int couponLimit;
    private int platformOrMerchant;
    private String limitCondition;
    private String shopId;
    private String couponName;
    private int couponType;
    /**
     * couponValue is the only float, while amounts like minFullAmount and discountAmount stay
     * strings, so any arithmetic on those must parse them first; a float also cannot represent
     * some decimal amounts exactly, such as 0.1.
     */
    private float couponValue;
    private String useStartDate;
    private String useEndDate;
    private String minFullAmount;
    private String image;
    private String discountAmount;
    private int receiveType;
    private String limitConditionName;
    private String createTime;
    private int version;
    private int status;
    private String id;
    /**
     * isUse is an int, not a boolean, so values other than 0 and 1 are stored as given.
     */
    private int isUse;
    private String couponId;
    /**
     * isOverlay is a boolean read through getIsOverlay rather than isOverlay, so its bean property
     * name is isOverlay.
     */
    private boolean isOverlay;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id and couponId are separate strings; nothing here ties one to the other.
     */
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

    public void setUserLink(String userLink) {
        this.userLink = userLink;
    }

    public String getUserLink() {
        return userLink;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderLink(String orderLink) {
        this.orderLink = orderLink;
    }

    public String getOrderLink() {
        return orderLink;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getUseDate() {
        return useDate;
    }

    /**
     * Named setIsUse to pair with getIsUse, so the property keeps the name isUse.
     */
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

    public void setLimitCondition(String limitCondition) {
        this.limitCondition = limitCondition;
    }

    public String getLimitCondition() {
        return limitCondition;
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

    /**
     * Stores the float as passed; negative or NaN values are not rejected.
     */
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

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    /**
     * Kept as text like minFullAmount; an empty or null string is stored unchanged.
     */
    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLimitConditionName() {
        return limitConditionName;
    }

    public void setLimitConditionName(String limitConditionName) {
        this.limitConditionName = limitConditionName;
    }

    /**
     * Returns false until setExpand(true) is called, since booleans default to false.
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Assigns the field without a this. qualifier because the parameter is named expand and does
     * not shadow it.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
