/*
 * Represents one order in a list: goods, payment, address, step, send type and dispatch are nested
 * objects, while prices, times, fees and status values are strings. pay_type borrows
 * OrderInfo.PayType, so it shares that class's id, name and type fields. toString prints a subset
 * of the fields and nested objects.
 */
package cn.talrator.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderListModel implements Serializable {

    public List<OrderGoodsBean> order_goods;

    public PayBean pay;
    public OrderInfo.PayType pay_type;
    public OrderAddressBean order_address;
    public StepBean step ;
    public SendTypeBean send_type ;
    public DispatchBean dispatch ;

    public String id;
    public String price ;
    public String add_time ;
    public String is_remind;
    public String info ;
    public String classify  ;
    public String shareReward;
    public String mentionName;
    public String totalServiceAmount;
    public String serviceAmount;
    public String payServiceAmount;
    public String paymentCode;
    //是否申请退款，!null-已购买，进入退款列表
    public String refundMark ;
    public String payDate ;
    public String nums;
    public String userName;
    public String discountPrice;
    /**
     * a holds the word null wrapped in double quotes and appears only in the toString output.
     */
    String a = "\"null\"";

    @Override
    public String toString() {
        // The nested beans do not override toString, so they print as class name and hash code,
        // and null fields print as null; refundMark, payDate and the amount fields are left out.
        return "OrderListModel{" +
                "order_goods=" + order_goods +
                ", id=" + id +
                ", price='" + price + '\'' +
                ", step=" + step +
                ", send_type=" + send_type +
                ", dispatch=" + dispatch +
                ", pay=" + pay +
                ", add_time='" + add_time + '\'' +
                ", is_remind='" + is_remind + '\'' +
                ", a='" + a + '\'' +
                ", classify='" + classify + '\'' +
                ", order_address=" + order_address +
                ", info='" + info + '\'' +
                '}';
    }

    public static class OrderGoodsBean implements Serializable {
        public String unit;
        public int nums;
        public String key_name, img, name, price, discountPrice ;
    }

    public static class OrderAddressBean implements Serializable{

        public String name, mobi ;//收货人姓名、电话
        @SerializedName("province")
        public String province_name = "";
        @SerializedName("city")
        public String city_name = "" ;
        public String county_name = "";
        public String address = "";
        public String district = "" ;

    }

    public static class PayBean implements Serializable{
        public int id;
        public String name;
    }

    public static class StepBean implements Serializable{
        public int id;
        public String name;
    }

    public static class SendTypeBean implements Serializable{
        public int id;
        public String name;
    }

    public static class DispatchBean implements Serializable{
        public int id;
        public String name;
    }
}
