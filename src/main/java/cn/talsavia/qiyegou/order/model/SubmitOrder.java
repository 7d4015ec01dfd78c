/*
 * SubmitOrder is the request body of a new order, built with setters and serialized by property
 * name. The top level names the platform, the source, the coupon and the delivery address with its
 * region codes and coordinates. voList holds one VoListBean per shop, each with that shop's
 * coupon, invoice and order type. Each VoListBean in turn holds one OrderItemVOListBean per goods
 * with its count. This is not a HAL resource, so nothing here reads links or embedded items.
 */
package cn.talsavia.qiyegou.order.model;

import java.util.List;

/**
 * The body of submitting an order (POST ods/orders): where it goes and one entry per shop with its goods.
 */
public class SubmitOrder {

    private String platformId;
    private String buySource;
    /**
     * couponId appears both here and on each VoListBean, so the order-wide coupon and the per-shop
     * coupons are set separately.
     */
    private String couponId;
    /**
     * addressId is sent alongside the copied address text, name and phone, so both the reference
     * and the literal values go in the body.
     */
    private String addressId;
    private String address;
    private String addressName;
    private String addressPhone;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String adCode;
    /**
     * Coordinates are strings, so they are sent exactly as set, with whatever precision the caller
     * formatted.
     */
    private String longitude;
    private String latitude;
    /**
     * sendType and sqbMark are ints, so an unset value is 0. That 0 is written into the body like
     * any other value.
     */
    private int sendType;
    private int sqbMark;
    /**
     * voList is null until set, and a body without it carries no shops or goods. Each shop in the
     * order needs its own entry here.
     */
    private List<VoListBean> voList;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getBuySource() {
        return buySource;
    }

    public void setBuySource(String buySource) {
        this.buySource = buySource;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getSqbMark() {
        return sqbMark;
    }

    public void setSqbMark(int sqbMark) {
        this.sqbMark = sqbMark;
    }

    public List<VoListBean> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListBean> voList) {
        this.voList = voList;
    }

    /**
     * The class is static, so entries can be created and serialized on their own without an
     * enclosing SubmitOrder.
     */
    public static class VoListBean {

        private String shopId;
        private String couponId;
        /**
         * The invoice is referred to by id only; none of the Invoice fields are carried here.
         */
        private String invoiceId;
        private String orderSource;
        private String orderType;
        private String userInfo;
        /**
         * This list holds the goods of this shop only; lines for another shop go in that shop's
         * own VoListBean.
         */
        private List<OrderItemVOListBean> orderItemVOList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(String userInfo) {
            this.userInfo = userInfo;
        }

        public List<OrderItemVOListBean> getOrderItemVOList() {
            return orderItemVOList;
        }

        public void setOrderItemVOList(List<OrderItemVOListBean> orderItemVOList) {
            this.orderItemVOList = orderItemVOList;
        }

        /**
         * Each entry is one goods and SKU pair with its count. The same goods with two SKUs takes
         * two entries.
         */
        public static class OrderItemVOListBean {

            private String goodsId;
            private String skuId;
            /**
             * goodsCount is an int, so an entry whose count is never set goes out as 0.
             */
            private int goodsCount;

            public String getGoodsId() {
            return goodsId;
            }

            public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
            }

            public String getSkuId() {
            return skuId;
            }

            public void setSkuId(String skuId) {
            this.skuId = skuId;
            }

            public int getGoodsCount() {
            return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
            }
        }
    }
}
