/*
 * One page of group-buy cashback orders. The rows are in _embedded, and _links holds the href of
 * this page (self) and of the page after it (next). A caller pages by reading next's href after
 * each page. next, or its href, stays null when the data has none.
 */
package com.cymevel.brand.model;

import java.util.List;

/**
 * 某天的拼团返现订单，next 链接指向下一页
 */
public class GroupBookingMoneyOrder {

    private EmbeddedBean _embedded;
    private LinksBean _links;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public LinksBean get_links() {
        return _links;
    }

    public static class LinksBean {

        /**
         * Each link is wrapped in an object that holds one href string.
         */
        private HrefBean self;
        private HrefBean next;

        public HrefBean getSelf() {
            return self;
        }

        public HrefBean getNext() {
            return next;
        }

        public static class HrefBean {

            private String href;

            public String getHref() {
                return href;
            }
        }
    }

    public static class EmbeddedBean {

        private List<RewardOrderInfoDetailViewsBean> rewardOrderInfoDetailViews;

        public List<RewardOrderInfoDetailViewsBean> getRewardOrderInfoDetailViews() {
            return rewardOrderInfoDetailViews;
        }

        public static class RewardOrderInfoDetailViewsBean {

            /**
             * Several image addresses per order, unlike headIamge below, which is a single string.
             */
            private List<String> image;
            private String headIamge;
            private String title;
            private String price;
            private String number;
            private String date;
            private String nickName;
            /**
             * Status as an int code that reads 0 if absent; this class defines no meaning for the
             * codes.
             */
            private int orderStatus;
            /**
             * Money values stay strings as received; parse them before summing.
             */
            private String totalRewardMoney;

            public List<String> getImage() {
                return image;
            }

            public String getHeadIamge() {
                return headIamge;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getNumber() {
                return number;
            }

            public String getDate() {
                return date;
            }

            public String getNickName() {
                return nickName;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getTotalRewardMoney() {
                return totalRewardMoney;
            }
        }
    }
}
