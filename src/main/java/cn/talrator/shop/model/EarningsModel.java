/*
 * Public-field holder for earnings totals kept as strings, plus a list of ListBean entries. Each
 * entry carries a title, type, display price, date, flag and an int count.
 */
package cn.talrator.shop.model;

import java.util.List;

public class EarningsModel {

    /**
     * price : 2.4
     * all_price : 2.4
     * month_price : 2.4
     * recepit : 0.00
     */

    public String price;
    public String all_price;
    public String month_price;
    public String recepit;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * type : 商品
         * price : ¥0.40
         * date : 2018-01-1011:24
         * flag : 普通用户购买
         * nums : 3
         */

        public String title;
        public String type;
        public String price;
        public String date;
        public String flag;
        /**
         * The only numeric field in an entry; it reads 0 when never set.
         */
        public int nums;
    }
}
