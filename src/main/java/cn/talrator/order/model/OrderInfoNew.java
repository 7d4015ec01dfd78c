/*
 * Describes one order in a flat layout: string fields for ids, status and payment with their
 * descriptions, prices, fees, shop, user and address data and express details, plus a self link
 * and a list of line items. Amounts and dates are held as strings, while isDel, isShopDel and
 * sendType are ints that default to 0 when absent. Each nested class also implements Serializable,
 * so the order and its items can be serialized together.
 */
package cn.talrator.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderInfoNew implements Serializable {

    public String id;
    public String orderId;
    public String orderType;
    public String orderTypeDsc;
    public String status;
    public String statusDsc;
    public String payType;
    public String payTypeDsc;
    public String payDate;
    public String createDate;
    public String realPrice;
    public String shareReward;
    public String totalServiceAmount;
    public String serviceAmount;
    public String payServiceAmount;
    public String userId;
    public String couponId;
    public String addressId;
    public String paymentCode;
    public String reasons;
    public String confirmToShop;
    public String platformId;
    /**
     * Link and info fields declared as Object hold whatever value the parser creates and need a
     * type check before use.
     */
    public Object platformLink;
    public String shopId;
    public String shopName;
    public Object shopLink;
    public Object shopInfo;
    public Object userLink;
    public String userInfo;
    public String successDate;
    public String orderItemType;
    public String orderSource;
    public String currency;
    public String couponLink;
    public String serviceRate;
    public String expressCode;
    public String expressName;
    public String expressNumber;
    public String mentionId;
    public String mentionName;
    public String mobi;
    public String addressName;
    public String addressPhone;
    public String settlementTime;
    public String totalShareCommission;
    public String totalBrokerage;
    public String inviteCode;
    public String userName;
    public LinksBean _links;
    public String cityCode;
    public String provinceCode;
    public String countyCode;
    public String address;
    public String refundMark;
    public List<OrderItemListBean> orderItemList;
    /**
     * orderlogsList is a single string, not a list, so any log entries in it stay unparsed.
     */
    public String orderlogsList;
    public String sendPrice;
    public String couponPrice;
    public String integral;
    /**
     * These are primitive ints, so an absent value leaves 0, which cannot be told apart from an
     * explicit 0.
     */
    public int isDel;
    public int isShopDel;
    public int sendType;
    public String sendTypeDsc;
    /**
     * totalRealPrice sits beside realPrice as a separate field; nothing here derives one from the
     * other.
     */
    public String totalRealPrice;

    public static class LinksBean implements Serializable {

        public SelfBean self;

        public static class SelfBean implements Serializable {

            public String href;
        }
    }

    public static class OrderItemListBean implements Serializable {

        public String buyType;
        public Object categoryId;//分类ID
        public Object couponId;//优惠券ID
        public Object couponLink;//优惠券链接
        public String couponPrice;//优惠券金额
        public String currency;//币种
        public String discountPrice;//折扣价格
        public String goodStatus;//商品状态
        /**
         * goodsCount is an int, so a missing count reads as 0.
         */
        public int goodsCount;//购买数量
        public String goodsId;//商品ID
        public String goodsImg;//商品主图
        public Object goodsLink;//商品链接
        public String goodsName;//商品名称
        public Object historyLink;//商品历史
        public String id;//id
        public String integral;//积分
        public String price;//商品价格
        public String realPrice;//实际成交价格
        public Object skuBrokerage;//商品佣金
        public String skuId;//商品规格ID
        public Object skuLink;//商品规格链接
        public String skuName;//商品规格名称
        public String status;//商品状态
        public String totalPrice;//商品总额

    }
}
