/*
 * Payment response holding a nested id and name in pay_data plus a raw data string.
 */
package cn.talrator.shop.model;

public class AliPayModel {

    public PayDataBean pay_data;
    public String data;

    public static class PayDataBean {

        public int id;
        public String name;
    }
}
