/*
 * Order maps one order from a HAL JSON response. It holds the shop, a status code with its display
 * text, the prices as strings, the delivery address, the invoice and express references, and the
 * goods lines. Most fields are plain bean properties filled by the mapper. getOrderItemList alone
 * does more: the first time it is asked, it reads the lines from the embedded resources and keeps
 * them in the field, so later calls and setOrderItemList work on that same list.
 */
package cn.talsavia.qiyegou.order.model;

import de.otto.edison.hal.HalRepresentation;
import java.util.List;

/**
 * A purchase order (a sub-order of one shop) as ods/orders and ods/orderinfo answer it; its goods are orderItemList.
 */
public class Order extends HalRepresentation {

    private String orderId;
    private String shopId;
    private String shopName;
    private String shopPhone;
    /**
     * status holds the code and statusDsc the text shown for it. When setting either one by hand,
     * keep the two paired.
     */
    private String status;
    private String statusDsc;
    private String orderType;
    private String payTypeDsc;
    /**
     * taktTime is a boxed Long, so it is null when the response has no value, unlike the int
     * fields elsewhere. Unboxing it without a null check throws NullPointerException.
     */
    private Long taktTime;
    /**
     * All money fields are strings as received. Summing them needs parsing, for example with
     * BigDecimal to keep cents exact.
     */
    private String realPrice;
    private String totalRealPrice;
    private String sendPrice;
    private String reducePrice;
    private String couponId;
    private String couponPrice;
    private String platformPrice;
    private String currency;
    private String createDate;
    private String address;
    private String addressName;
    private String addressPhone;
    private String userInfo;
    private String invoiceId;
    private String expressName;
    private String expressNumber;
    /**
     * This list starts null and is filled either by the mapper from a plain field or lazily by the
     * getter from _embedded.
     */
    private List<OrderGoods> orderItemList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDsc() {
        return statusDsc;
    }

    public void setStatusDsc(String statusDsc) {
        this.statusDsc = statusDsc;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayTypeDsc() {
        return payTypeDsc;
    }

    public void setPayTypeDsc(String payTypeDsc) {
        this.payTypeDsc = payTypeDsc;
    }

    public Long getTaktTime() {
        return taktTime;
    }

    public void setTaktTime(Long taktTime) {
        this.taktTime = taktTime;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getTotalRealPrice() {
        return totalRealPrice;
    }

    public void setTotalRealPrice(String totalRealPrice) {
        this.totalRealPrice = totalRealPrice;
    }

    public String getSendPrice() {
        return sendPrice;
    }

    public void setSendPrice(String sendPrice) {
        this.sendPrice = sendPrice;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(String platformPrice) {
        this.platformPrice = platformPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    /** The goods lines: sent in the order's _embedded "orderItemList" (or as a plain field). */
    public List<OrderGoods> getOrderItemList() {
        // Embedded items are read only while the field is still null. A list that was set directly
        // or already read is returned as it is. An order with no _embedded, or no orderItemList
        // entry in it, gives null, not an empty list.
        if (orderItemList == null && getEmbedded() != null && getEmbedded().hasItem("orderItemList")) {
            // getItemsBy converts each embedded item to OrderGoods. Storing the result means the
            // conversion runs only once per order.
            orderItemList = getEmbedded().getItemsBy("orderItemList", OrderGoods.class);
        }
        return orderItemList;
    }

    /**
     * Setting null here makes the next getOrderItemList call read the embedded items again.
     */
    public void setOrderItemList(List<OrderGoods> orderItemList) {
        this.orderItemList = orderItemList;
    }
}
