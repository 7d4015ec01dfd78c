/*
 * A mutable data holder for one purchased line item: goods and SKU details, several price figures,
 * coupon and platform discounts, sharing commission, refund and after-sale state, comment state,
 * delivery and fee data, and a _links value. Each method only reads or writes its own field, with
 * no computation, validation or cross-field checks. Every total, discount and status code
 * therefore arrives already filled in, and callers must read each one as stored. BuyListEmbedded
 * carries a list of these objects.
 */
package cn.talsavia.qiyegou.home.model;

import cn.talrator.qiyegou.utils.model.LinksBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class BuyListContent implements Serializable {
    private String id;
    private String status;
    /**
     * status and goodStatus are two independent Strings; setting one never updates the other.
     */
    private String goodStatus;
    private String goodsId;
    private String type;
    private String code;
    private String goodsLink;
    private String historyLink;
    private String goodsName;
    private String goodsImg;
    /**
     * An int that defaults to 0 when never set, so a zero here cannot tell "unset" apart from a
     * real count of zero.
     */
    private int goodsCount; //商品的总数量
    /**
     * price, discountPrice and realPrice are binary doubles, so sums drift: 0.1 + 0.2 yields
     * 0.30000000000000004, and any rounding for display is left to the caller.
     */
    private double price;     //商品/套餐  原始单价
    /**
     * Unlike the neighbouring prices this is a String, so arithmetic with it needs parsing first,
     * and a null or non-numeric value has to be handled by whoever parses it.
     */
    private String totalPrice;        //单价+数量
    private double discountPrice;  //单价+数量之和  折扣上的价格
    /**
     * No setter enforces an order between price, discountPrice and realPrice; each keeps whatever
     * value it was given, including negatives.
     */
    private double realPrice;    //单价+数量   实际支付的折扣价格
    private String skuId;
    private String skuLink;
    private String skuName;


    /**
     * Held as a String, so the rate must be parsed before use and may be null when never set.
     */
    private String skuBrokerage;  //佣金比率 单位（%） 0.25

    private String couponId;
    private String userId;
    private String shopId;
    private String couponLink; //优惠券link
    /**
     * couponPrice and platformPrice are independent doubles defaulting to 0.0; nothing subtracts
     * them from any other price in this class.
     */
    private double couponPrice; //优惠券优惠的价格
    private double platformPrice; //平台优惠的价格

    private String categoryId;
    private String integral;
    private String currency;
    private String buyType;
    private String source;
    /**
     * buyNum and goodsCount are separate counts; neither setter touches the other.
     */
    private int buyNum;
    private String shareShopId;
    private String shareUserId;
    /**
     * shareCommission and goodsShareCommission are ints, so they hold whole numbers only and
     * default to 0.
     */
    private int shareCommission;
    private int goodsShareCommission;
    /**
     * A String code, so compare with equals rather than ==, and note that an unset value is null,
     * which does not equal "0".
     */
    private String refundCount;//退款：0：未进行退货 ，
    private String refundType;// 1:退款成功，2:退款中，3:退款失败，4:已复制退款
    /**
     * Defaults to 0.0, which reads the same as a recorded zero refund.
     */
    private double refundPrice;//退款价格
    private String refundShareCommission;//退款：分享佣金返回处理
    private String reducePrice;//算总的优惠金额，单商品优惠金额，10-5=5
    /**
     * The int default of 0 coincides with the "not rated" code, so a bean whose status was never
     * set reads as not rated.
     */
    private int commentStatus;//评价状态，0未评价，1已评价
    private int commentIntegral;//获得积分
    /**
     * The int default of 0 coincides with the failure code, so an unset value reads as a failed
     * confirmation.
     */
    private int action;//确认收货是否成功1成功0失败
    /**
     * A null value matches neither "0" nor "1"; callers decide how to treat it.
     */
    private String refundApply;//是否可以申请退款 0-代表可已退货，1-代表不可以退货
    private String reasons;//不可以申请退款的理由
    private String recycleStatus;//回收商品是否已经回收
    private String refundMark;//对于拆分订单下的子订单才会有值，0-无商家备注（未退款），1-有商家备注（退款成功）
    /**
     * Stored as a String, so the greater-than-zero test needs a numeric parse; a plain String
     * comparison is lexicographic, and "10".compareTo("9") is negative.
     */
    private String subRefundNum;//该值大于0时表示拆单已退款，等于0时表示拆单可以退款
    /**
     * Same String-versus-number rule as subRefundNum: parse before comparing with zero.
     */
    private String refRefundNum;//该值大于0时表示同级关联退款标识，该商品不可以退款
    /**
     * The class does not check which fields are filled for either value; it only stores the flag.
     */
    private String isDisplayRefund;//0表示可以申请售后，此时所有入参必传值，1表示不可以申请售后，此时只需要传refundType,lastSubmitRefund,createDate
    private String distributionType;//配送方式,0自提，2快递
    /**
     * lastSubmitRefund, lastRefusedRefund and createDate are Strings with no format check or
     * parsing here, so they are returned exactly as set.
     */
    private String lastSubmitRefund;//最近提交退款申请时间
    private String lastRefusedRefund;//最近拒绝退款时间
    private String createDate;//订单创建时间
    private String orderId;
    private String goodsTag;// local-同城商品,platform-全平台商品,country-跨区域商品,activity:营销活动

    /**
     * expenses and expensesTaxation are Strings, while platformCharge and partnerDeliveryFee below
     * are ints, so fee arithmetic mixes parsing with integer values.
     */
    private String expenses;//配送费
    private String expensesTaxation;//计税费
    private String isCertification;// 商家资质, 0: 未知，1：白名单，2：认证，3：违规

    private String isRecycle; //是否是回收订单参与了政府补贴 0-未回收，1-已回收

    /**
     * An int cannot hold a fractional amount such as 2.5; whatever is set here is already a whole
     * number.
     */
    private int platformCharge; // 平台收取加工费
    private int partnerDeliveryFee; // 合作伙伴向店铺收取物流费
    private String    isPremium;
    private String    giftRules;
    private String    cardType;
    private String    platformId;
    /**
     * The int default of 0 already means "not a copy", so an unset field and an explicit 0 behave
     * identically, matching the rule that 0 and empty both mean no.
     */
    private int    copyFlag; // 是否是复制订单，0和空都不是，1 是

    /**
     * The setter keeps the exact instance it receives and the getter returns that same reference,
     * so changes made through either reference are shared.
     */
    private LinksBean _links;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setGoodStatus(String goodStatus) {
        this.goodStatus = goodStatus;
    }

    public String getGoodStatus() {
        return goodStatus;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setHistoryLink(String historyLink) {
        this.historyLink = historyLink;
    }

    public String getHistoryLink() {
        return historyLink;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuLink(String skuLink) {
        this.skuLink = skuLink;
    }

    public String getSkuLink() {
        return skuLink;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuBrokerage(String skuBrokerage) {
        this.skuBrokerage = skuBrokerage;
    }

    public String getSkuBrokerage() {
        return skuBrokerage;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setPlatformPrice(double platformPrice) {
        this.platformPrice = platformPrice;
    }

    public double getPlatformPrice() {
        return platformPrice;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setShareShopId(String shareShopId) {
        this.shareShopId = shareShopId;
    }

    public String getShareShopId() {
        return shareShopId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareCommission(int shareCommission) {
        this.shareCommission = shareCommission;
    }

    public int getShareCommission() {
        return shareCommission;
    }

    public void setGoodsShareCommission(int goodsShareCommission) {
        this.goodsShareCommission = goodsShareCommission;
    }

    public int getGoodsShareCommission() {
        return goodsShareCommission;
    }

    public void setRefundCount(String refundCount) {
        this.refundCount = refundCount;
    }

    public String getRefundCount() {
        return refundCount;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundShareCommission(String refundShareCommission) {
        this.refundShareCommission = refundShareCommission;
    }

    public String getRefundShareCommission() {
        return refundShareCommission;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentIntegral(int commentIntegral) {
        this.commentIntegral = commentIntegral;
    }

    public int getCommentIntegral() {
        return commentIntegral;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setRefundApply(String refundApply) {
        this.refundApply = refundApply;
    }

    public String getRefundApply() {
        return refundApply;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public String getReasons() {
        return reasons;
    }

    public void setRecycleStatus(String recycleStatus) {
        this.recycleStatus = recycleStatus;
    }

    public String getRecycleStatus() {
        return recycleStatus;
    }

    public void setRefundMark(String refundMark) {
        this.refundMark = refundMark;
    }

    public String getRefundMark() {
        return refundMark;
    }

    public void setSubRefundNum(String subRefundNum) {
        this.subRefundNum = subRefundNum;
    }

    public String getSubRefundNum() {
        return subRefundNum;
    }

    public void setRefRefundNum(String refRefundNum) {
        this.refRefundNum = refRefundNum;
    }

    public String getRefRefundNum() {
        return refRefundNum;
    }

    public void setIsDisplayRefund(String isDisplayRefund) {
        this.isDisplayRefund = isDisplayRefund;
    }

    public String getIsDisplayRefund() {
        return isDisplayRefund;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setLastSubmitRefund(String lastSubmitRefund) {
        this.lastSubmitRefund = lastSubmitRefund;
    }

    public String getLastSubmitRefund() {
        return lastSubmitRefund;
    }

    public void setLastRefusedRefund(String lastRefusedRefund) {
        this.lastRefusedRefund = lastRefusedRefund;
    }

    public String getLastRefusedRefund() {
        return lastRefusedRefund;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setExpenses(String expenses) {
        this.expenses = expenses;
    }

    public String getExpenses() {
        return expenses;
    }

    public void setExpensesTaxation(String expensesTaxation) {
        this.expensesTaxation = expensesTaxation;
    }

    public String getExpensesTaxation() {
        return expensesTaxation;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsRecycle(String isRecycle) {
        this.isRecycle = isRecycle;
    }

    public String getIsRecycle() {
        return isRecycle;
    }

    public void setPlatformCharge(int platformCharge) {
        this.platformCharge = platformCharge;
    }

    public int getPlatformCharge() {
        return platformCharge;
    }

    public void setPartnerDeliveryFee(int partnerDeliveryFee) {
        this.partnerDeliveryFee = partnerDeliveryFee;
    }

    public int getPartnerDeliveryFee() {
        return partnerDeliveryFee;
    }

    public void setIsPremium(String isPremium) {
        this.isPremium = isPremium;
    }

    public String getIsPremium() {
        return isPremium;
    }

    public void setGiftRules(String giftRules) {
        this.giftRules = giftRules;
    }

    public String getGiftRules() {
        return giftRules;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setCopyFlag(int copyFlag) {
        this.copyFlag = copyFlag;
    }

    public int getCopyFlag() {
        return copyFlag;
    }

    public void set_links(LinksBean _links) {
        this._links = _links;
    }

    public LinksBean get_links() {
        return _links;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }
}
