package cn.talsavia.qiyegou.order.model;

import cn.talrator.database.GoodsCart;

import java.util.List;

/**
 * Mutable holder with public fields. couponInfo holds the "no coupon" text until a coupon is set.
 * Money fields are float, except start_price, which is text.
 */
public class OrderSubmit {
    public String couponId;
    public float couponPrice;
    //优惠券信息
    public String couponInfo = "不使用优惠券";
    public boolean isRequestedCoupon;

    public String sid;
    public String shopName;
    public String logo;
    public String info;
    //商家配送费
    public float send_price;
    public String start_price;
    public float price;
    public float priceDiscount;
    //优惠
    public float reducePrice;
    public float realPrice;
    public int pay_type;
    public String payment_type;
    //是否免配费
    public boolean is_free;

    public int num;

    public List<GoodsCart> list;
    public Invoice mInvoice;
    
}
