/*
 * Models one coupon as a HAL resource by extending HalRepresentation, with typed fields for kind,
 * amounts, dates, shop scope and its CouponInfo items. Most accessors pass fields straight
 * through. The date getters reshape the stored strings, and getSubMoney and getCouponInfo format
 * text through StringUtils. So the getters do not always return what the setters received.
 */
package cn.talrator.qiyegou.utils.model;

import cn.talrator.qiyegou.utils.utils.StringUtils;

import de.otto.edison.hal.HalRepresentation;

import java.util.List;

/**
 * 优惠券信息
 */
public class Coupon extends HalRepresentation {
    private String id;//优惠券ID
    private String couponName;//红包券名称
    // 红包券类型 1满减券 (返回金额) 2折扣券 (返回折扣数,8.8折则返回0.88) 3免单券 4优惠券 5运费券
    private int couponType;
    private String couponAmount;//满减券 (返回金额)
    private float couponDiscount;//折扣券 (返回折扣数,8.8折则返回0.88)
    private String useStartDate;//使用开始时间
    private String useEndDate;//使用结束时间
    private String minFullAmount;//类型为 1,2,3 的使用必须满足金额 或者最低使用金额(仅5运费券使用)
    private String subMoney;//抵扣金额
    private int status;//优惠券使用状态 0 未使用,;-1:过期;1:使用
    private int couponLimitGoods;// 平台券配置的适用商品类型:1.所有商品2部分商品(仅针对平台券)
    private int historyStatus;
    private int platformOrMerchant;//平台券配置是否为平台通用: 1 平台通用 2商户
    private int couponLimitShop;//商家券配置的适用商户限制:1 全部商家;2 部分商家
    private String shopId;//商户Id
    private String shopName;//商户名称


    private boolean isReceive;

    public int getHistoryStatus() {
        return historyStatus;
    }

    public void setHistoryStatus(int historyStatus) {
        this.historyStatus = historyStatus;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    /**
     * categoryIds and goodsId are public fields with no accessors, read and written directly.
     */
    public List<String> categoryIds;
    public long goodsId;
    private List<CouponInfo> couponItemList;//优惠券详情

    public List<CouponInfo> getCouponItemList() {
        return couponItemList;
    }

    public void setCouponItemList(List<CouponInfo> couponItemList) {
        this.couponItemList = couponItemList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPlatformOrMerchant() {
        return platformOrMerchant;
    }

    public void setPlatformOrMerchant(int platformOrMerchant) {
        this.platformOrMerchant = platformOrMerchant;
    }

    public int getCouponLimitShop() {
        return couponLimitShop;
    }

    public void setCouponLimitShop(int couponLimitShop) {
        this.couponLimitShop = couponLimitShop;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getCouponLimitGoods() {
        return couponLimitGoods;
    }

    public void setCouponLimitGoods(int couponLimitGoods) {
        this.couponLimitGoods = couponLimitGoods;
    }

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

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public float getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(float couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * Drops the first two and the last three characters, then turns each hyphen into a dot; a
     * value of length n keeps characters 2 through n-4. The stored string needs at least five
     * characters, and a null value throws, as substring requires.
     */
    public String getUseStartDate() {
        return useStartDate.substring(2, useStartDate.length() - 3).replace("-", ".");
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }

    /**
     * Applies the same reshaping as getUseStartDate, here to the end date.
     */
    public String getUseEndDate() {
        return useEndDate.substring(2, useEndDate.length() - 3).replace("-", ".");
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public String getMinFullAmount() {
        return minFullAmount;
    }

    public void setMinFullAmount(String minFullAmount) {
        this.minFullAmount = minFullAmount;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 优惠券info
     */
    public String getCouponInfo() {
        String result = "";
        if (couponType == 1)
            result = "满" + minFullAmount + "减" + couponAmount;
        else if (couponType == 2) {
            result = "满" + minFullAmount + "享" + StringUtils.regularizePrice(couponDiscount * 10) + "折";
        } else if (couponType == 3) {
            result = "免单券";
        } else {
            result = "优惠券";
        }
        return result;
    }

    /**
     * Returns subMoney after StringUtils.subZeroAndDot, so this getter does not hand back the raw
     * stored string.
     */
    public String getSubMoney() {
        return StringUtils.subZeroAndDot(subMoney);
    }

    public void setSubMoney(String subMoney) {
        this.subMoney = subMoney;
    }
}
