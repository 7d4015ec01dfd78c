/*
 * Same shape as OrderCoupon without its money field, and with the goods line's category and count
 * named categoryId and goodsCount.
 */
package cn.talrator.qiyegou.utils.model;

import java.util.List;

/**
 * Request body asking for the coupons one shop's goods of an order can use
 * (yhq/coupon-receive/order-shop).
 */
public class OrderCouponNew {

    private String shopId;
    /**
     * Returned as stored; null until setGoodsVoList is called.
     */
    private List<GoodsVoListBean> goodsVoList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<GoodsVoListBean> getGoodsVoList() {
        return goodsVoList;
    }

    public void setGoodsVoList(List<GoodsVoListBean> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    /**
     * A distinct type from OrderCoupon.GoodsVoListBean even though both carry goodsId, goodsPrice
     * and skuId, so a line can't be put in the other list without building a new bean field by
     * field.
     */
    public static class GoodsVoListBean {

        private String categoryId;
        private String goodsId;
        private String goodsPrice;
        private String skuId;
        /**
         * Starts at 0 until set.
         */
        private int goodsCount;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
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

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }
    }
}
