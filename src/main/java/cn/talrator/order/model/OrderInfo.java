/*
 * Describes one order in detail: ids and times, the price breakdown, payment, delivery and pickup
 * data, the goods list and a step log, plus sharing and service-fee amounts. Small nested classes
 * pair an int id with a name for the payment type, order step, send type and dispatch, while
 * OrderAddressBean holds the recipient address and CodeBean the carrier code and company. All of
 * them implement Serializable, so the whole order can travel as one object.
 */
package cn.talrator.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

    public String id, add_time;
    public String bonus_money;
    public String code;
    public String expressName, expressNumber;
    public String userName;
    public String mentionName;
    public String classify, confirmToShop;
    public String goods_price;  //商品总价格
    public String coupon_fee; //优惠券金额
    public String send_price;   //运费
    public String price ;  //订单总金额
    public PayType pay_type;    //支付方式
    public String paymentCode ;//支付未完成时展示的状态码
    public String info  ;//订单详情
    public String payDate;//付款时间
    public String reasons;//退款、退货原因
    public List<OrderGoodsBean> order_goods ;
    public List<LogBean> log;
    public String shopId;
    /**
     * The three service amounts share one declaration but are separate strings; none is computed
     * from the others here.
     */
    public String payServiceAmount, serviceAmount, totalServiceAmount;
    public String mentionId;
    public CodeBean logistics;
    public StepBean step;
    public SendTypeBean send_type;
    public DispatchBean dispatch ;//配送方式
    public OrderAddressBean order_address;
    public String share_limit_money;
    public String service_time;
    /**
     * pay reuses SendTypeBean's id and name shape and is separate from pay_type, which also
     * carries a type string.
     */
    public SendTypeBean pay;//支付方式
    public String orderItemType;
    public String settlementTime;
    public String totalShareCommission; //剩余可再分红
    public String shareReward;
    public String totalBrokerage;//已获取的分红金额
    public String trackkey,trackmobi,trackvalue;
    public String refundMark; //!=null 退款申请状态
    public String serviceRate;

    public static class CodeBean implements Serializable {
        public String code ;
        public String company ;
    }

    public static class OrderAddressBean implements Serializable{
        //收货人姓名
        public String name ;
        public String mobi;
        //省市县，具体地址
        @SerializedName("province")
        public String province_name ;
        @SerializedName("city")
        public String city_name ;
        public String county_name ;
        public String address ;
    }

    public static class OrderGoodsBean implements Serializable{
        public String buyType; // 0---零售，1---批发
        public String unit;
        /**
         * nums and gid are primitive ints, so a missing value reads as 0.
         */
        public int nums, gid;
        public String img, name, price ,discountPrice;
        public String attrItem ;
    }

    public static class LogBean implements Serializable{
        public String flag;
        public String add_time, step_name, info ;
    }


    public static class DispatchBean implements Serializable{
        public int id;
        public String name;
    }

    public static class PayType implements Serializable{
        public int id;
        public String name;
        public String type;
    }

    public static class SendTypeBean implements Serializable{
        public int id;
        public String name;
    }
    public static class StepBean implements Serializable{
        public int id;
        public String name;
    }
}
