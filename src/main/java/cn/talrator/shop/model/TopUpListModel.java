/*
 * One top-up record: an int id, price and add_time kept as strings, and a pay_type object that
 * pairs a numeric id with a display name.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class TopUpListModel implements Serializable{
    public int id;
    public String price;
    public String add_time;
    /**
     * id : 1
     * name : 线下转账
     */

    public PayTypeBean pay_type;

    public static class PayTypeBean {
        public int id;
        public String name;
    }
}
