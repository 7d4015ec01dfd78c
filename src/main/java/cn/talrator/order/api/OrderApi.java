/*
 * Declares the Retrofit endpoints for merchant order work: changing an order's state, listing and
 * searching orders, reading order, express and refund details, confirming and refunding shared
 * orders, reminding a user by SMS, saving a push ID and reading shop surcharges. Each call returns
 * an RxJava Observable that sends the request when subscribed, so the Retrofit instance needs an
 * RxJava 2 call adapter. Most replies are wrapped in BaseEntity. getOrderExpress and savejpushid
 * return the raw ResponseBody for the caller to parse. Paths that begin with "/" resolve from the
 * host root, while the others resolve under the base URL's path.
 */
package cn.talrator.order.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.order.model.ExpressInfoNew;
import cn.talrator.order.model.NewCountyTerrirotyRuleBean;
import cn.talrator.order.model.OrderInfoNew;
import cn.talrator.order.model.OrderRefund;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApi {

    /**
     * 读单后,选择是否派送
     */
    @PATCH("ods/orders/mch/{id}")
    Observable<BaseEntity<String>> disposeOrderNow2(@Path("id") String orderId, @Query("event") String op);

    /**
     * 是否派送配送中订单后，派送中去填写快递信息
     */
    @PATCH("ods/orders/mch/{id}")
    Observable<BaseEntity<String>> disposeOrderNow3(@Path("id") String orderId, @Query("event") String op, @Query("expressName") String expressName,
                                                    @Query("expressCode") String expressNum, @Query("expressNumber") String number);

    /**
     * This shares its PATCH route with disposeOrderNow2 and disposeOrderNow3, and the event value
     * picks the action. Here it also carries the cancellation reasons, and Retrofit leaves out any
     * query whose value is null.
     */
    @PATCH("ods/orders/mch/{id}")
    Observable<BaseEntity<String>> mchcancel(@Path("id") String orderId,@Query("event") String op,@Query("reasons") String reasons);

    /**
     * 获取快递
     */
    @GET("/ods/orders/express-info")
    Observable<BaseEntity<ExpressInfoNew.ReResultBean>> getExpress();

    /**
     * 获取订单列表
     */
    @Deprecated
    @GET("ods/orders/mch")
    Observable<BaseEntity<String>> getOrderList1(@Query("status") String[] status,@Query("page")String page,@Query("size") String size,@Query("type") String type,@Query("platformId") String platformId,@Query("userId") String userId);

    /**
     * The status array is sent as a repeated query, one status=value pair per element. Unlike the
     * deprecated getOrderList1 it sends no userId, and the list comes back as a String inside
     * BaseEntity.
     */
    @GET("ods/orders/mch")
    Observable<BaseEntity<String>> getOrderList2(@Query("status") String[] status,@Query("page")String page,@Query("size") String size,@Query("type") String type,@Query("platformId") String platformId);

    /**
     * Uses the same list route as getOrderList2 but filters by the free-text param instead of
     * status values.
     */
    @GET("ods/orders/mch")
    Observable<BaseEntity<String>> serchOrderList(@Query("page")String page, @Query("size") String size, @Query("param")String param,@Query("type") String type, @Query("platformId") String platformId);

    /**
     * Sends the order id as a query on order-info, whereas getOrderInfoNew puts it in the path of
     * a different route. Both return OrderInfoNew.
     */
    @GET("ods/orders/order-info")
    Observable<BaseEntity<OrderInfoNew>> getOrderInfoBigOrder(@Query("id") String orderid);
    /**
     * 获取订单信息
     */
    @GET("ods/orderinfo/{id}")
    Observable<BaseEntity<OrderInfoNew>> getOrderInfoNew(@Path("id") String orderid);

    /**
     * 获取快递信息
     */
    @GET("ods/orders/express/{id}")
    Observable<ResponseBody> getOrderExpress(@Path("id") String orderId);


    /**
     * 获取退货信息
     */
    @GET("ods/orders/share-refund")
    Observable<BaseEntity<List<OrderRefund>>> getShareOrder(@Query("orderId") String orderId);

    /**
     * 商家确认
     */
    @PUT("ods/orders/shop-confirm")
    Observable<BaseEntity<Ignore>> shopConfirm(@Query("id") String orderId);

    /**
     * 分享订单退款
     */
    @PUT("ods/orders/share-refund")
    Observable<BaseEntity<String>> shareOrderRefund(@Query("orderId") String orderId,
                                                    @Query("type") String type,
                                                    @Query("refundPrice") String refundPrice,
                                                    @Query("refundDescribe") String describe);

    /**
     * 催单发送短信
     */
    @PUT("ods/orders/send-message")
    Observable<BaseEntity<String>> sendSmsToUser(@Query("orderId") String orderId);

    /**
     * 保存极光ID
     */
    @POST("/bms/savejpushid")
    Observable<ResponseBody> savejpushid(@Query("usertype")String userType,@Query("jpushid")String id,@Query("osversion")String osversion,@Query("ostype")String ostype,@Query("manufacturers")String manufacturers,@Query("shopid")String shopid);

    /**
     * 查询该门店的 在该区内的自定义附加费列表
     * {
     *   "chargesAmount": 0,
     *   "chargesType": "string",
     *   "id": "string",
     *   "shopId": "string",
     *   "tagId": "string",
     *   "tagName": "string"
     * }
     */
    @GET("shp/shop-charges/shop-id")
    Observable<BaseEntity<NewCountyTerrirotyRuleBean>> getShopOtherFee(@Query("shopId") String shopId);
}
