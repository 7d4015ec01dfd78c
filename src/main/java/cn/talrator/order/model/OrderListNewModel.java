/*
 * Models an order list grouped by date: _embedded holds content entries, each with an id, a date,
 * an orderTotal count, a self link and a datas list of orders for that group. Each order carries
 * status, payment, price, service-fee, delivery and recipient strings and an orderItemList of
 * goods lines. All nested levels implement Serializable, so a whole page can be serialized as one
 * object.
 */
package cn.talrator.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderListNewModel implements Serializable {

    public EmbeddedBean _embedded;

    public static class EmbeddedBean implements Serializable {
        public List<ContentBean> content;

        public static class ContentBean implements Serializable {

            public String id;
            public String date;
            /**
             * orderTotal is a separate int, not computed from datas, so it need not match
             * datas.size(); an absent value reads as 0.
             */
            public int orderTotal;
            public LinksBean _links;
            public List<DatasBean> datas;

            public static class LinksBean implements Serializable {

                public SelfBean self;

                public static class SelfBean implements Serializable {

                    public String href;
                }
            }

            public static class DatasBean implements Serializable {

                public String id;
                public String orderId;
                public String status;
                public String statusDsc;
                public String payType;
                public String payTypeDsc;
                public String payDate;
                public String createDate;
                public String realPrice;
                public String shareReward;
                public String totalServiceAmount;
                public String serviceAmount;
                public String payServiceAmount;
                public String mentionName;
                /**
                 * sendType is an int, so a missing value reads as 0; sendTypeDsc holds its text.
                 */
                public int sendType;
                public String sendTypeDsc;
                public String address;
                public String addressPhone;
                public String addressName;
                public String userName;
                public String refundMark;
                public List<OrderItemListBean> orderItemList;

                public static class OrderItemListBean implements Serializable {

                    public String id;
                    public String goodsId;
                    public String goodsName;
                    public String skuId;
                    public String skuName;
                    public int goodsCount;
                    public String realPrice;
                    public String price;
                    /**
                     * Fields typed Object take whatever value the parser produces and need a type
                     * check before use.
                     */
                    public Object couponId;
                    public String goodsImg;
                    public String status;
                    public Object categoryId;
                    public Object historyLink;
                    public Object couponLink;
                    public Object skuBrokerage;
                    public Object currency;
                    public Object goodsLink;
                    public String integral;
                    public Object skuLink;
                    /**
                     * Prices and totals stay strings here; totalPrice is not computed from price
                     * and goodsCount in this class.
                     */
                    public String totalPrice;
                    public String discountPrice;
                    public String couponPrice;
                    public String goodStatus;

                }
            }
        }
    }
}
