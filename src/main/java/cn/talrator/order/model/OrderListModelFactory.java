/*
 * Describes one order in full detail, including shop, user, coupon, express, pickup, refund,
 * location and invoice data, with its line items as OrderItemList objects. Types vary field by
 * field: money is mostly double, but refundPrice is a string and taxFee, platformCharge,
 * shareReward and totalShareCommission are ints, while many ids, links and codes are strings.
 * OrderListNewModel2 uses it as the element type of its order list, so these fields decide what
 * each list entry can carry.
 */
package cn.talrator.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderListModelFactory implements Serializable{

    public String id;
    public String orderId;
    public String orderType;
    public String status;
    public String statusDsc;
    public String payType;
    public String payTypeDsc;
    public String payDate;
    public String createDate;
    /**
     * realPrice, couponPrice and the other double amounts carry binary floating-point rounding, so
     * totals built from them may need rounding before display.
     */
    public double realPrice;
    public int shareReward;
    public String userId;
    public String couponId;
    public String addressId;
    public String paymentCode;
    public String reasons;
    public int confirmToShop;
    public String platformId;
    public String platformLink;
    public String shopId;
    public String shopName;
    public String shopLink;
    public String shopPhone;
    public String shopInfo;
    public String userLink;
    public String userInfo;
    public String successDate;
    public int orderItemType;
    public String orderSource;
    public int currency;
    public String couponLink;
    public String couponName;
    public String expressCode;
    public String expressName;
    public String expressNumber;
    public String mentionId;
    public String mentionMoblie;
    public String mentionPhone;
    public String settlementTime;
    /**
     * Primitive counters and amounts such as this one read as 0 when absent, and an int cannot
     * hold a fractional value.
     */
    public int totalShareCommission;
    public String recycleStatus;
    public String type;
    public String identityId;
    public String identityName;
    public String modifiedDate;
    public List<OrderItemList> orderItemList;
	public double sendPrice;
    public String shopTypeCode;
    public String lastSubmitRefund;
    public String lastRefusedRefund;
    public String qygOrderCommission;
    public double amountsActually;
    public double couponPrice;
    public String integral;
    public int isDel;
    public int isShopDel;
    public int taxFee;
    public int platformCharge;
    public String platformCouName;
    public double platformPrice;
    public int sendType;
    public String sendTypeDsc;
    public String mchReasons; //展示给用户的退款拒绝理由，这是将后台运营看到的拒绝理由拼接了特定前缀
    public double reducePrice;
    public String refundPrice;
    public double totalRealPrice;
    public String adCode;
    public String buySource;
	/**
	 * isNote starts at 0 explicitly, the same value an int field gets by default.
	 */
	public int isNote=0;
	public double totalBrokerage;
	public String inviteCode;
    public String orderlogsList;
    public String invoice;
    public double totalPrice;
    public int sourceType;
	public int msgType;
    public int  afterStatus;
    public String packageNo;
    public String currentTime;
    public String orderChannel;
    public String countyCode;
    public String cityCode;
    public String provinceCode;
    public String address;
    public String pickupCode;
    public String mentionName;
    public String subRefundNum;
    public String refundApply;
    public String addressName;
    public String odBrokerage;
    /**
     * longitude and latitude are strings, so they must be parsed before any distance math.
     */
    public String longitude;
    public String shopUserId;
    public String latitude;
    public String receiptMchId;
    public String userIcon;
    public String invoiceId;
    public String taktTime;
    public String refundMark;
    public String mobi;
    public String bigOrder;
    public String userName;
    public String addressPhone;

}
