/*
 * Holds monthly share rewards nested as _embedded.content. Each entry holds the current money,
 * that month's share bonus, a creation time and the month, all read through getters.
 */
package cn.talrator.sharemoney.moudle;

import java.util.List;

/**
 * 分享赚月度奖励
 */
public class ShareMoneyMonth {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {

        /**
         * Null when the response held no content, since nothing here initializes it.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            /**
             * Amounts and dates are plain strings, so any number or date formatting is up to the
             * caller.
             */
            private String currentMoney;
            private String monthShareBonus;
            private String createTime;
            private String month;

            public String getCurrentMoney() {
                return currentMoney;
            }

            public String getMonthShareBonus() {
                return monthShareBonus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMonth() {
                return month;
            }
        }
    }
}
