/*
 * Models a page of orders whose _embedded section carries an orderInfoes list. Each order holds
 * ids, a status code with its description, payment and creation dates, price, delivery type,
 * recipient details and a list of line items with goods, SKU, count and price values. Every level
 * implements Serializable, so a whole page can be stored or passed as one serialized object.
 */
package cn.talrator.order.model;

import java.io.Serializable;
import java.util.List;

public class FactoryOrderListNewModel implements Serializable {

    public EmbeddedBean _embedded;

    public static class EmbeddedBean implements Serializable {
        public List<DatasBean> orderInfoes;

        public static class DatasBean implements Serializable {

            public String id;
            public String refundMark;
            public String orderId;
            public String status;
            public String statusDsc;
            public String payType;
            public String payDate;
            public String createDate;
            /**
             * Prices are kept as strings, so arithmetic on them needs parsing first, and a null or
             * non-numeric value has to be handled by the caller.
             */
            public String realPrice;
            public String mentionName;
            /**
             * sendType is a primitive int, so an absent value reads as 0 rather than null;
             * sendTypeDsc holds its text.
             */
            public int sendType;
            public String sendTypeDsc;
            public String address;
            public String addressPhone;
            public String addressName;
            public String userName;
            public String payTypeDsc;
            public String shareReward;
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
                public String goodStatus;
                public String status;
                public String discountPrice;
                public String couponPrice;
                public String goodsImg;
                public String totalPrice;
                /**
                 * Link and reference fields typed Object hold whatever value the parser produces
                 * and need a type check before use.
                 */
                public Object historyLink;
                public Object couponLink;
                public Object couponId;
                public Object skuBrokerage;
                public Object categoryId;
                public Object currency;
                public Object goodsLink;
                public Object skuLink;
                public String integral;
            }
        }
    }
}
