/*
 * Holds a list of per-goods reward entries nested as _embedded.content, the HAL-style layout of
 * the response. Each entry carries order and goods identity, prices, piece count and commission
 * figures. Everything is read through getters only.
 */
package cn.talrator.sharemoney.moudle;

import java.util.List;

/**
 * 分享赚按商品的奖励列表
 */
public class ShareMoneyGoods {

    /**
     * Stays null unless the bean is populated, so check it before calling getContent.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {

        private List<OrderGoodsBean> content;

        public List<OrderGoodsBean> getContent() {
            return content;
        }

        /**
         * One rewarded goods line of an order. Amounts are doubles here, while ShareMoneyOrder
         * keeps its prices and commission as strings.
         */
        public static class OrderGoodsBean {

            private String orderId;
            private String goodsId;
            private String goodsImg;
            private String goodsName;
            private double price;
            private double discountPrice;
            /**
             * Number of pieces of this goods item in the order.
             */
            private int goodsCount;
            private double totalCommission;
            private double shareCommission;
            private double skuBrokerage;
            /**
             * createDate and refundMark are raw strings; nothing here parses them.
             */
            private String createDate;
            private String refundMark;

            public String getOrderId() {
                return orderId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getPrice() {
                return price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public double getTotalCommission() {
                return totalCommission;
            }

            public double getShareCommission() {
                return shareCommission;
            }

            public double getSkuBrokerage() {
                return skuBrokerage;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getRefundMark() {
                return refundMark;
            }
        }
    }
}
