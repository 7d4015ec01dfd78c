/*
 * Holds one order line item with its goods and SKU ids, prices, and refund, recycle, share and
 * comment data. Unlike the string-priced beans, prices here are doubles and counts and flags are
 * ints, so missing numbers read as 0 and fractional amounts carry binary floating-point rounding.
 * Ids, links and most status flags are strings.
 */
package cn.talrator.order.model;

import java.io.Serializable;

public class OrderItemList implements Serializable{

    public String  integral;
    public String  goodsLink;
    public double  realPrice;
    public String  goodStatus;
    public String  categoryId;
    public String  createDate;
    public double  price;
    public String  refundType;
    /**
     * goodsCount and buyNum are separate counts; nothing here relates one to the other.
     */
    public int goodsCount;
    public int buyNum;
    public String  skuLink;
    public String  couponId;
    public String  goodsImg;
    public double  couponPrice;
    public String  orderId;
    public String  reasons;
    public String refundApply;
    public String isCertification;
    /**
     * buyType is an int here, whereas the goods beans in OrderInfo and OrderInfoNew keep it as a
     * string.
     */
    public int buyType ;
    public String userId;
    public String shareUserId;
    public String shareShopId;
    public String subRefundNum;
    public String refRefundNum;
    public String couponLink;
    public int  type;
    public String  historyLink;
    public String  goodsId;
    public String  skuName;
    public double  discountPrice;
    public String  currency;
    public double  platformPrice;
    public String  platformId;
    public String  skuId;
    public String  id;
    public String lastSubmitRefund;
    public String shopId;
    public String isRecycle;
    public String refundMark;
    public double skuBrokerage;
    public int distributionType;
    public double platformCharge;
    public String goodsName;
    public String status;
    public String refundShareCommission;
    public String lastRefusedRefund;
    /**
     * refundPrice is a double but refundCount is a string, so the count needs parsing before
     * arithmetic.
     */
    public double refundPrice;
    public String refundCount;
    public String cardType;
    public String expenses;
    public String expensesTaxation;
    public double reducePrice;
    public double partnerDeliveryFee;
    public String giftRules;
    public String isDisplayRefund;
    public String recycleStatus;
    public int source;
    public int copyFlag;
    public int goodsShareCommission;
    public String isPremium;
    public String code;
    public int action;
    public int shareCommission;
    public int commentStatus;
    public int commentIntegral;

}
