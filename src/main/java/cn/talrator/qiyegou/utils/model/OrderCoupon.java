/*
 * Holds one shop id, a money amount and a list of goods lines, each with ids, a price and a count,
 * as plain fields moved only through getters and setters.
 */
package cn.talrator.qiyegou.utils.model;

import java.util.List;

/**
 * One shop's part of an order as sent for the platform coupons: its goods and the shop coupon
 * already taken off.
 */
public class OrderCoupon {

    private String shopId;
    /**
     * A money amount kept as a string; nothing here parses or checks it.
     */
    private String couponSubMoney;
    /**
     * The getter returns the stored list itself, and it is null until set.
     */
    private List<GoodsVoListBean> goodsVoList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCouponSubMoney() {
        return couponSubMoney;
    }

    public void setCouponSubMoney(String couponSubMoney) {
        this.couponSubMoney = couponSubMoney;
    }

    public List<GoodsVoListBean> getGoodsVoList() {
        return goodsVoList;
    }

    public void setGoodsVoList(List<GoodsVoListBean> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    public static class GoodsVoListBean {

        private String goodsCategoriesId;
        private String goodsId;
        /**
         * Per-line price as text; a line total would have to be computed by the caller from this
         * value and sum.
         */
        private String goodsPrice;
        private String skuId;
        /**
         * The only numeric field of a goods line; it starts at 0, while the string fields start as
         * null.
         */
        private int sum;

        public String getGoodsCategoriesId() {
            return goodsCategoriesId;
        }

        public void setGoodsCategoriesId(String goodsCategoriesId) {
            this.goodsCategoriesId = goodsCategoriesId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
