/*
 * Declares the Retrofit endpoints the order module calls: coupons, order lookup and submission,
 * payment, status changes, delivery tracking, invoices and invoice audit data, order limits and
 * the frequently bought goods list. Each method returns an RxJava Observable that emits the server
 * reply wrapped in BaseEntity, and Ignore is used where the reply body is not needed. Methods
 * marked with HAL name the classes to read embedded content into and the relation names to find
 * them under, so those lists must match the shape the server sends. Paths are relative and resolve
 * against the base URL of the Retrofit instance that creates this interface.
 */
package cn.talsavia.qiyegou.order.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.hal.HAL;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.InvoiceAudit;
import cn.talrator.qiyegou.utils.model.OrderSubmitCouponNew;
import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talsavia.qiyegou.order.model.BuyGoodsList;
import cn.talsavia.qiyegou.order.model.CompanyInfo;
import cn.talsavia.qiyegou.order.model.Invoice;
import cn.talsavia.qiyegou.order.model.Order;
import cn.talsavia.qiyegou.order.model.OrderGoods;
import cn.talsavia.qiyegou.order.model.OrderInfo;
import cn.talsavia.qiyegou.order.model.OrderInfoLog;
import cn.talsavia.qiyegou.order.model.OrderLimit;
import cn.talsavia.qiyegou.order.model.OrderVerify;
import cn.talsavia.qiyegou.order.model.PayResult;
import cn.talsavia.qiyegou.order.model.WechatFriendPayInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds an implementation of this interface. With the RxJava adapter, no request is sent
 * until the returned Observable is subscribed, and each subscription sends the request again.
 */
public interface OrderApi {

    /**
     * A ready-made relative query for the first page of ten orders. It already carries its own
     * query string, so a caller that needs another page must build a different string instead of
     * adding page parameters to this one.
     */
    String GET_ORDER_LIST = "ods/orders?platformId=102&page=0&size=10";

    /**
     *
     * 获取优惠券列表
     */
    @POST("yhq/coupon-receive/order-shop")
    Observable<BaseEntity<OrderSubmitCouponNew>> getOrderCoupon(@Query("appCode") String appCode, @Body RequestBody requestBody);

    /**
     * 获取订单信息
     */
    @HAL(embeddedType = {Order.class, OrderGoods.class, CompanyInfo.class}, rel = {"orderInfoList", "include::orderItemList", "publicTransferInfo"})
    @GET("ods/orders/{orderId}")
    Observable<BaseEntity<OrderInfo>> getOrderInfo(@Path("orderId") String orderId);

    /**
     * Fetches transfer information by itself, as the same CompanyInfo type that getOrderInfo and
     * submitOrder embed under publicTransferInfo.
     */
    @GET("ods/orders/transferInfo")
    Observable<BaseEntity<CompanyInfo>> getCompanyInfo();

    /**
     *
     * 获取优惠券列表
     */
    @POST("yhq/coupon-info/order/platform")
    Observable<BaseEntity<List<Coupon>>> getOrderPlatformCoupon(@Query("appCode") String appCode, @Body RequestBody requestBody);

    /**
     *
     * 获取默认收件人
     */
    @GET("uuc/user-addres/user-id/default")
    Observable<BaseEntity<UserAddress>> getDefaultAddress();

    /**
     * 新增发票信息
     *
     */
    @POST("fav/invoice-info")
    Observable<BaseEntity<Invoice>> insertInvoice(@Body RequestBody requestBody);

    /**
     * 更新发票信息
     *
     */
    @PUT("fav/invoice-info")
    Observable<BaseEntity<Invoice>> updateInvoice(@Body RequestBody requestBody);

    /**
     * 获取发票信息
     */
    @GET("fav/invoice-info/{id}")
    Observable<BaseEntity<Invoice>> getInvoice(@Path("id") String id);

    /**
     * 提交订单
     */
    @HAL(embeddedType = {Order.class, OrderGoods.class, CompanyInfo.class}, rel = {"orderInfoList", "include::orderItemList", "publicTransferInfo"})
    @POST("ods/orders")
    Observable<BaseEntity<OrderInfo>> submitOrder(@Body RequestBody requestBody);

    /**
     * 删除订单
     */
    @DELETE("ods/orders/{orderId}")
    Observable<BaseEntity<Ignore>> deleteOrder(@Path("orderId") String orderId);

    /**
     * 立即支付
     */
    @FormUrlEncoded
    @PATCH("ods/orders/pay/{orderId}")
    Observable<BaseEntity<PayResult>> payOrder(@Path("orderId") String orderId, @Query("payType") String payType, @Field("password") String password, @Query("type") String type);

    /**
     * 获取物流信息
     */
    @HAL(embeddedType = OrderInfoLog.class,rel = "content")
    @GET("ods/orders/express/{id}")
    Observable<BaseEntity<List<OrderInfoLog>>> getOrderInfoLog(@Path("id") String id);

    /**
     * HAL is given without embedded types or rel names here, unlike getOrderInfoLog, so the reply
     * is read as one WechatFriendPayInfo object rather than as an embedded list.
     */
    @HAL
    @GET("ods/orders/proxy/{id}")
    Observable<BaseEntity<WechatFriendPayInfo>> getWechatFriendPayInfo(@Path("id") String id);

    /**
     * 确认收货，取消订单
     */
    @PATCH("ods/orders/{orderId}")
    Observable<BaseEntity<Ignore>> changeOrder(@Path("orderId") String orderId, @Query("event") String event, @Query("reasons") String reasons);

    /**
     * All ids go in one string query value, so a caller with several ids must join them into the
     * form the server expects before calling.
     */
    @GET("gds/category-ids")
    Observable<BaseEntity<List<String>>> getCategoryIds(@Query("ids") String ids);

    /**
     * Takes no parameters, so the reply depends only on the signed-in session the client sends.
     */
    @GET("ods/order-limit")
    Observable<BaseEntity<OrderLimit>> getOrderLimit();

    /**
     * Both ids are sent as query strings. The reply has the same OrderVerify type that orderVerify
     * returns for an amount check.
     */
    @GET("ods/order-limit/cancel-verify")
    Observable<BaseEntity<OrderVerify>> cancelVerify(@Query("platformId") String platformId, @Query("orderId") String orderId);

    /**
     * The reply body is a bare String inside BaseEntity, so any parsing of it is left to the
     * caller.
     */
    @GET("ods/order-limit/order")
    Observable<BaseEntity<String>> requestOrderDelayTime(@Query("orderId") String orderId);

    /**
     * The amount is sent as a String, so the server receives exactly the text the caller formats,
     * for example "199.00" rather than a number.
     */
    @GET("ods/order-limit/order-verify")
    Observable<BaseEntity<OrderVerify>> orderVerify(@Query("platformId") String platformId, @Query("orderAmount") String orderAmount);

    /**
     * 常购清单
     *
     * @param size       获取常购清单商品数目
     * @param platformId 平台 id
     */
    @HAL(embeddedType = BuyGoodsList.class, rel = "content")
    @GET("ods/orders/goods")
    Observable<BaseEntity<List<BuyGoodsList>>> getBuyGoodsList(@Query("size") int size, @Query("platformId") String platformId);


    // 查询发票审核信息
    @GET("fav/vat-invoice-condition")
    Observable<BaseEntity<InvoiceAudit>> getInvoiceInfo(@Query("flatformId") String flatformId);

    // 新增发票审核信息
    @POST("fav/vat-invoice-condition")
    Observable<BaseEntity<Ignore>> insertInvoiceAudit(@Body RequestBody requestBody);

    // 更新发票审核信息
    @PUT("fav/vat-invoice-condition")
    Observable<BaseEntity<Ignore>> updateInvoiceAudit(@Body RequestBody requestBody);

    // 删除发票审核信息
    @DELETE("fav/vat-invoice-condition/{id}")
    Observable<BaseEntity<Ignore>> deleteInvoiceAudit(@Path("id") String id);



    /**
     * Unlike getOrderInfo, this calls ods/orderinfo and reads a single Order whose OrderGoods are
     * embedded under orderItemList, not an OrderInfo with three embedded parts.
     */
    @HAL(embeddedType = OrderGoods.class, rel = "orderItemList")
    @GET("ods/orderinfo/{orderId}")
    Observable<BaseEntity<Order>> getOrderInfo1(@Path("orderId") String orderId);



}
