/*
 * Holds one shop's order-submission state: the chosen coupon, shop details, price figures, payment
 * choice, cart goods and invoice. Every field is public and also has a getter and setter, so it
 * can be read or written either way. isRequestedCoupon has no accessor.
 */
package cn.talsavia.qiyegou.order.model;

import cn.talrator.database.GoodsCart;

import java.util.List;

public class OrderSubmit {
    public String couponId;
    public float couponPrice;
    //优惠券信息
    public String couponInfo = "不使用优惠券";
    /**
     * Public flag with no getter or setter; it is read and written directly as a field.
     */
    public boolean isRequestedCoupon;

    public String sid;
    public String shopName;
    public String logo;
    public String info;
    //商家配送费
    public float send_price;
    public String start_price;
    /**
     * price, priceDiscount, reducePrice and realPrice are floats; nothing in this class derives
     * one from the others, so callers must keep them consistent.
     */
    public float price;
    public float priceDiscount;
    //优惠
    public float reducePrice;
    public float realPrice;
    /**
     * pay_type is an int and payment_type is a String; they are separate fields, and setting one
     * does not update the other.
     */
    public int pay_type;
    public String payment_type;
    //是否免配费
    public boolean is_free;

    /**
     * num is an int set by callers; it is not computed from the size of list.
     */
    public int num;

    /**
     * Cart goods for this shop; the list reference is stored as given and may be null until set.
     */
    public List<GoodsCart> list;
    /**
     * Accessor names getmInvoice and setmInvoice keep the m prefix from the field name.
     */
    public Invoice mInvoice;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public float getSend_price() {
        return send_price;
    }

    public void setSend_price(float send_price) {
        this.send_price = send_price;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPriceDiscount() {
        return priceDiscount;
    }

    public void setPriceDiscount(float priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public float getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(float reducePrice) {
        this.reducePrice = reducePrice;
    }

    public float getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(float realPrice) {
        this.realPrice = realPrice;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<GoodsCart> getList() {
        return list;
    }

    public void setList(List<GoodsCart> list) {
        this.list = list;
    }

    public Invoice getmInvoice() {
        return mInvoice;
    }

    public void setmInvoice(Invoice mInvoice) {
        this.mInvoice = mInvoice;
    }

    public boolean is_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }
}
