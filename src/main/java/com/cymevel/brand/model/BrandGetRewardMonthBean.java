/*
 * Holds one monthly reward statement: the rows sit in a list inside an _embedded object, and each
 * row carries its text, income, creation time and balance as strings. The fields have getters
 * only, so each stays null until whatever builds the object fills it.
 */
package com.cymevel.brand.model;

import java.util.List;

/**
 * 服务商月度账单
 */
public class BrandGetRewardMonthBean {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {

        /**
         * Stays null when no rows are filled in, so check it before iterating.
         */
        private List<MonthRewardDetailViewsBean> monthRewardDetailViews;

        public List<MonthRewardDetailViewsBean> getMonthRewardDetailViews() {
            return monthRewardDetailViews;
        }

        public static class MonthRewardDetailViewsBean {

            private String info;
            private String income;
            private String createTime;
            /**
             * Amounts are kept as text exactly as given, so parse them before doing any
             * arithmetic.
             */
            private String currentBalance;

            public String getInfo() {
                return info;
            }

            public String getIncome() {
                return income;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCurrentBalance() {
                return currentBalance;
            }
        }
    }
}
