/*
 * Nests the data in two levels. Each DataBean is one day, with its label, that day's total reward
 * and its list of ListBean records. Each record holds images, title, price, number, date,
 * nickName, headIamge, an int orderStatus and its rewardMoney. Every field is read through a
 * getter only.
 */
package com.cymevel.brand.model;

import java.util.List;

/**
 * 拼团奖励明细，按天分组
 */
public class BrandGetRewardBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String day;
        private String dayTotalRewardMoney;
        private List<ListBean> list;

        public String getDay() {
            return day;
        }

        /**
         * A value of its own, not summed here from the list's rewardMoney entries.
         */
        public String getDayTotalRewardMoney() {
            return dayTotalRewardMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private List<String> image;
            private String headIamge;
            private String title;
            private String price;
            private String number;
            private String date;
            private String nickName;
            /**
             * An int with no named values in this class; 0 when absent.
             */
            private int orderStatus;
            private String rewardMoney;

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

            public String getRewardMoney() {
                return rewardMoney;
            }
        }
    }
}
