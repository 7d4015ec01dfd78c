/*
 * Holds an order list response: orders under _embedded.orderInfoes and the request's own link
 * under _links.self.href. Each order has an id, status, creation date and a list of items. Each
 * item has an image, name, price strings, a piece count and its share commission. All values are
 * exposed read-only.
 */
package cn.talrator.sharemoney.moudle;

import java.util.List;

/**
 * 分享赚订单列表
 */
public class ShareMoneyOrder {

    private EmbeddedBean _embedded;
    /**
     * HAL-style links block; only the self link is mapped.
     */
    private LinksBean _links;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public LinksBean get_links() {
        return _links;
    }

    public static class LinksBean {

        private SelfBean self;

        public SelfBean getSelf() {
            return self;
        }

        public static class SelfBean {

            /**
             * Address of this result as the response reports it.
             */
            private String href;

            public String getHref() {
                return href;
            }
        }
    }

    public static class EmbeddedBean {

        private List<OrderInfoesBean> orderInfoes;

        public List<OrderInfoesBean> getOrderInfoes() {
            return orderInfoes;
        }

        /**
         * One order. The status string is passed through without interpretation here.
         */
        public static class OrderInfoesBean {

            private String orderId;
            private String status;
            private String createDate;
            /**
             * Items of this order; null if the response omitted them.
             */
            private List<OrderItemListBean> orderItemList;

            public String getOrderId() {
                return orderId;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateDate() {
                return createDate;
            }

            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public static class OrderItemListBean {

                private String goodsImg;
                private String goodsName;
                /**
                 * Prices and commission stay strings, unlike the double fields in ShareMoneyGoods,
                 * so convert before doing arithmetic.
                 */
                private String price;
                private String discountPrice;
                private int goodsCount;
                private String shareCommission;

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getPrice() {
                    return price;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public int getGoodsCount() {
                    return goodsCount;
                }

                public String getShareCommission() {
                    return shareCommission;
                }
            }
        }
    }
}
