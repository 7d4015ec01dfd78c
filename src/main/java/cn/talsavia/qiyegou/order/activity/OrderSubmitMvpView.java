/*
 * Callbacks for the order submission screen, through which a presenter returns coupon lists, the
 * default address, currency, invoice audit, order limit, verification results and the submit
 * outcome. Goods coupon lookups have a separate failure callback; no other callback here has one.
 */
package cn.talsavia.qiyegou.order.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;
import cn.talrator.qiyegou.utils.model.OrderCouponContent;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talsavia.qiyegou.currency.model.Currency;
import cn.talsavia.qiyegou.order.model.OrderLimit;
import cn.talsavia.qiyegou.order.model.OrderVerify;
import cn.talsavia.qiyegou.order.model.SubmitResult;

import java.util.List;

/**
 * getCategoryIds and getGoodsCoupon carry an int order id alongside their data, unlike the other
 * callbacks, so implementations receive it together with each result.
 */
public interface OrderSubmitMvpView extends MvpView {
    /**
     * 获取商品归属品类id
     * @param categoryIds
     */
    void getCategoryIds(List<String> categoryIds,OrderCouponContent couponContent,int orderId);

    /**
     * 获取某一个商品的可用优惠列表
     * @param couponContentList
     */
    void getGoodsCoupon(List<OrderCouponContent> couponContentList,int orderID);


    /**
     * 获取某一个商品的可用优惠列表,获取失败
     */
    void getGoodsCouponFail();

    /**
     * 获取平台券列表
     * @param couponContentList
     */
    void getPlatformCoupon(Coupon couponContentList);


    /**
     * 获取用户默认的收货地址
     * @param userAddress
     */
    void defaultAddress(UserAddress userAddress);

    /**
     * 提交订单成功
     * @param submitResult
     */
    void submitSuccess(SubmitResult submitResult);

    /**
     *  获取当前可选账期
     * @param currency
     */
    void getCurrency(Currency currency);

    /**
     * 发票审核
     * @param invoiceAudit
     */
    void invoiceAudit(InvoiceAudit invoiceAudit);

    /**
     *
     * @param orderLimit  订单所选商品品牌是否设置供货价
     */
    void getOrderLimitResult(OrderLimit orderLimit);

    /**
     * 提交订单验证结果
     * @param orderVerify
     */
    void orderVerifyResult(OrderVerify orderVerify);
}
