/*
 * Serializable response split into a TotalBean of three string totals and a list of ListBean rows.
 * Each row carries time, running balance, in and out amounts, action, note, source and id as
 * strings, plus an int operation type and a jump flag.
 */
package cn.talrator.shop.model;

import java.io.Serializable;
import java.util.List;

public class MoneyInOutNewModel implements Serializable {

    /**
     * list : [{"add_time":"2018-09-2711:46","curr":"0.00","in_price":"1","act":"申请广告收益","out_price":"","note":""}]
     * total : {"allprice":"0.00","price":"0.00","recepit":"0.00"}
     */

    public TotalBean total;
    public List<ListBean> list;

    public static class TotalBean {
        /**
         * allprice : 0.00
         * price : 0.00
         * recepit : 0.00
         */

        public String allprice;
        public String price;
        public String recepit;
    }

    public static class ListBean {
        /**
         * add_time : 2018-09-2711:46
         * curr : 0.00
         * in_price : 1
         * act : 申请广告收益
         * out_price :
         * note :
         */

        public String add_time;
        public String curr;
        public String in_price;
        public String act;
        /**
         * An empty out_price, as in the sample row, makes Double.parseDouble throw
         * NumberFormatException, so code that parses it must handle "" as well as null.
         */
        public String out_price;
        public String note;

        public String orderSource;
        public String id;

        public int operationType;   //1 ： 收入，2：支出，3：未知
        public boolean isJump;  //是否有跳转点

    }
}
