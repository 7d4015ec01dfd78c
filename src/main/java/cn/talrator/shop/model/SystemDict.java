/*
 * Dictionary of option lists: payment methods, user and shop cancel reasons, cash-out account
 * types, banks and steps, units, order steps and delivery ranges, plus keyed objects. Most are
 * List<String> whose order comes from the incoming data, so an index maps to an entry only while
 * that order holds. JSON objects with digit keys are bound through Gson's @SerializedName to
 * fields named _$ followed by the key.
 */
package cn.talrator.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 系统字典
 */
public class SystemDict implements Serializable {

    /**
     * order_pay_arr : ["offline","online","integral","prestore"]
     * user_cancel_reason : ["不想要了","未收到货","未按时间送货","价格变动","其它"]
     * shop_cancel_reason : ["未按时间送货","库存不足","错误订单","重复订单","其它"]
     * cash_acc_type_arr : ["淘宝","支付宝","工商银行","农业银行","建设银行","招商银行"]
     * cash_bank_arr : ["淘宝","微信","支付宝","工商银行","农业银行","建设银行","招商银行"]
     * cash_step_arr : ["申请提现","提现中","提现成功","拒绝提现"]
     * unit_arr : ["件","包","瓶","个","斤","公斤","根","桶","箱","袋"]
     * cash_acc_limit : 1
     * pay_arr : ["online","offline"]
     * order_step_arr : ["待付款","待发货","配送中","已完成","退货中","已退货","商家超时未发货","已取消"]
     * send_type_arr : {"1":"商家自配送","2":"支持平台配送"}
     * service_range_arr : [{"id":1000,"name":"1000m"},{"id":2000,"name":"2000m"},{"id":3000,"name":"3000m"},{"id":4000,"name":"4000m"},{"id":5000,"name":"5000m"},{"id":6000,"name":"6000m"},{"id":7000,"name":"7000m"},{"id":8000,"name":"8000m"},{"id":9000,"name":"9000m"},{"id":10000,"name":"10000m"}]
     */

    public List<String> order_pay_arr;
    public List<String> user_cancel_reason;
    public List<String> shop_cancel_reason;
    public List<String> cash_acc_type_arr;
    public List<String> cash_bank_arr;
    public List<String> cash_step_arr;
    public List<String> unit_arr;
    public int cash_acc_limit;
    public List<String> pay_arr;
    public List<String> order_step_arr;
    /**
     * static_page carries two string values, sup_order and about_us, and stays null when absent.
     */
    public StaticPageBean static_page;
    public SendTypeArrBean send_type_arr;
    public ServiceArrBean service_arr;
    public List<ServiceRangeArrBean> service_range_arr;

    public static class StaticPageBean {

        public String sup_order;
        public String about_us;
    }

    public static class SendTypeArrBean {
        /**
         * 1 : 商家自配送
         * 2 : 支持平台配送
         */

        @SerializedName("1")
        public String _$1;
        @SerializedName("2")
        public String _$2;
    }
    /**
     * Uses the same digit-key binding for ten fixed keys. A key outside these ten is ignored, so
     * supporting a new key needs another annotated field.
     */
    public static class ServiceArrBean {
        @SerializedName("687")
        public String _$687;
        @SerializedName("688")
        public String _$688;
        @SerializedName("689")
        public String _$689;
        @SerializedName("670")
        public String _$670;
        @SerializedName("608")
        public String _$608;
        @SerializedName("273")
        public String _$273;
        @SerializedName("606")
        public String _$606;
        @SerializedName("272")
        public String _$272;
        @SerializedName("607")
        public String _$607;
        @SerializedName("568")
        public String _$568;
    }

    /**
     * id is a double even though the sample values are whole metres such as 1000, so format it
     * before showing it as an integer.
     */
    public static class ServiceRangeArrBean {
        /**
         * id : 1000
         * name : 1000m
         */

        public double id;
        public String name;
    }

}
