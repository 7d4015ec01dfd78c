/*
 * Serializable holder with getters only and no setters or constructor, so nothing in the class
 * assigns its fields. The presenter passes the first record of the list to the refund screen,
 * which reads the state, texts, image paths and the nested order with its goods lines.
 */
package cn.talrator.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * One record of a share order's refund (ods/orders/share-refund): its state, text, images and
 * the order it belongs to.
 */
public class OrderRefund implements Serializable {
    /**
     * Kept as raw text; no value is checked or mapped here.
     */
    private String status;
    private String createDate;
    private String info;
    private String refundDescribe;
    /**
     * Image paths separated by commas.
     */
    private String image;
    /**
     * Returned as is by getOrderInfo, so callers must allow for null when a record carries no
     * order.
     */
    private OrderInfoBean orderInfo;

    public String getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getInfo() {
        return info;
    }

    public String getRefundDescribe() {
        return refundDescribe;
    }

    public String getImage() {
        return image;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    /**
     * realPrice is a string, so any arithmetic on it must parse it first.
     */
    public static class OrderInfoBean implements Serializable {
        private String realPrice;
        private List<OrderItemListBean> orderItemList;

        public String getRealPrice() {
            return realPrice;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * Every amount and count in a goods line is a string, so comparing refundCount with
         * goodsCount, or summing refundPrice values, needs parsing.
         */
        public static class OrderItemListBean implements Serializable {
            private String goodsImg;
            private String goodsName;
            private String skuName;
            private String price;
            private String discountPrice;
            private String goodsCount;
            private String refundCount;
            /**
             * The refunded amount for this line, kept apart from price and discountPrice.
             */
            private String refundPrice;

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getPrice() {
                return price;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public String getRefundCount() {
                return refundCount;
            }

            public String getRefundPrice() {
                return refundPrice;
            }
        }
    }
}
