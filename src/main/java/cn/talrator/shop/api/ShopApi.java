/*
 * Declares the merchant app's HTTP calls as a Retrofit interface, covering shop opening,
 * agreements, withdrawals and bank accounts, earnings, delivery lines and sorting, push messages,
 * banners, clerks and switchover logs. Each method returns an RxJava Observable, so a request is
 * sent only when a caller subscribes. Most replies are decoded into BaseEntity<T>, while the
 * ResponseBody methods leave parsing to the caller. Paths without a leading slash resolve under
 * the configured base URL, paths starting with '/' replace the base URL's path, and full URLs
 * bypass the base URL entirely.
 */
package cn.talrator.shop.api;

import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.base.utils.bean.PayReviewedModleBean;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.shop.activity.clerk.ClerkUserInfo;
import cn.talrator.shop.model.AliPayModel;
import cn.talrator.shop.model.BannerAuditStatusBean;
import cn.talrator.shop.model.BannerListBean;
import cn.talrator.shop.model.CashDateBean;
import cn.talrator.shop.model.CashInfo;
import cn.talrator.shop.model.CityModelNewOut;
import cn.talrator.shop.model.ClerkOutNewInfo;
import cn.talrator.shop.model.CommissionLogInfo;
import cn.talrator.shop.model.CommissionNew;
import cn.talrator.shop.model.DeliveryLine;
import cn.talrator.shop.model.DeliveryLineSelfGoods;
import cn.talrator.shop.model.DeliveryList;
import cn.talrator.shop.model.DeliveryOrderNumber;
import cn.talrator.shop.model.DeliveryPickUpPointModel;
import cn.talrator.shop.model.EarningInfo;
import cn.talrator.shop.model.EarningsModel;
import cn.talrator.shop.model.InOutMoneyTotalBean;
import cn.talrator.shop.model.InviteCountModel;
import cn.talrator.shop.model.LeagueAwardBean;
import cn.talrator.shop.model.LineModle;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.OrderChartBean;
import cn.talrator.shop.model.PartnerListBean;
import cn.talrator.shop.model.PhoneBean;
import cn.talrator.shop.model.PlatformServiceFeeGradeBean;
import cn.talrator.shop.model.ShopOrderBean;
import cn.talrator.shop.model.ShopTopGoodsBean;
import cn.talrator.shop.model.SleftModle;
import cn.talrator.shop.model.StoreDataModuleNew;
import cn.talrator.shop.model.SwitchLog;
import cn.talrator.shop.model.TabLineModle;
import cn.talrator.shop.model.TiXianInfo;
import cn.talrator.shop.model.TokenBean;
import cn.talrator.shop.model.TopUpListModel;
import cn.talrator.shop.model.WechatConnectModel;
import cn.talrator.shop.model.WechatPayModel;
import cn.talrator.shop.model.WxUserInfoModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 商家端的网络请求
 **/
public interface ShopApi {

    /**
     * 双秘钥转为单密钥
     */
    @POST("lgn/verCodeToken4change")
    Observable<BaseEntity<TokenBean>> tokenChange(@Body RequestBody body);

    /**
     * 商家开通流程，获取是配表
     */
    @GET("shp/cost-init-value-sets/platform-service-fee-grades")
    Observable<BaseEntity<List<PlatformServiceFeeGradeBean>>> getPlatformInitFee();

    /**
     * 商家开通流程,获取其它费用
     */
    @GET("shp/shop-charges/shop-id")
    Observable<BaseEntity<NewCountyTerrirotyRuleBean>> getShopOtherFee(@Query("shopId") String shopId);

    /**
     * 查看返回信息
     */
    @GET("shp/shops/{shop-id}")
    Observable<BaseEntity<StoreDataModuleNew>> getStoreData2(@Path("shop-id") String shopId);

    /**
     * 商家开通流程,提交数据
     */
    @PUT("shp/shops")
    Observable<BaseEntity<String>> submitShopDataNew(@Body okhttp3.RequestBody upload);

    /**
     * 商家开通流程,获取城市
     */
    @GET("http://api.example/dic/regions?filter=level:2")
    Observable<BaseEntity<CityModelNewOut>> shopGetCity();

    /**
     * 查询是否设置支付密码
     */
    @GET("/shp/shops/pay-password-set")
    Observable<BaseEntity<String>> shopPaypwdStatus(@Query("shopId") String shopId);

    /**
     * 获取是否签约
     */
    @GET("/shp/shop-audit-logs")
    Observable<ResponseBody> getSignAgreenmentNew(@QueryMap Map<String, Object> params);

    /**
     * 获取单据
     */
    @GET("/shp/shop-audit-logs/condition")
    Observable<BaseEntity<PayReviewedModleBean>> getShopStrp(@Query("filter") String filter);

    /**
     * 商家签约
     */
    @POST("/shp/shop-agreements/pay-agreement")
    Observable<BaseEntity<String>> shopSignAgreementNew(@Query("shopId") String shopId);

    /**
     * 查看邀请码
     */
    @GET("chn/invite-shop-count/{shopId}")
    Observable<BaseEntity<InviteCountModel>> getInviteCount(@Path("shopId") String shopId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @PUT("/uuc/users/reset-pwd/old-password")
    Observable<BaseEntity<String>> changePassword(@Query("userName") String userName, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    @PATCH("shp/shop-cash-date-judge")
    Observable<BaseEntity<CashDateBean>> queryCashOutDate(@Query("shopId") String shopId);

    /**
     * 商家端登出
     */
    @POST("lgn/caslogout")
    Observable<BaseEntity<Ignore>> logout(@Query("token") String token);

    /**
     * 账单流水
     */
    @GET("shp/shop-money-logs/month-money")
    Observable<BaseEntity<InOutMoneyTotalBean>> getInOutMoneySum(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("shop2/shop__save_invite_code")
    Observable<BaseEntity<Ignore>> toBindCode(@FieldMap Map<String, Object> params);

    /**
     * 通过手机号字段获取对应的标准手机号
     */
    @GET("dic/code-tables/code/{code}")
    Observable<BaseEntity<PhoneBean>> queryPhone(@Path("code") String code);

    /**
     * 商家端：获取支付宝支付参数
     */
    @FormUrlEncoded
    @POST("shop2/shop__recharge_alipay")
    Observable<BaseEntity<AliPayModel>> getAlipayParameters(@FieldMap Map<String, Object> params);

    /**
     * 商家端：获取微信支付参数
     */
    @FormUrlEncoded
    @POST("shop2/shop__recharge_wechat")
    Observable<BaseEntity<WechatPayModel>> getWXPayParameters(@FieldMap Map<String, Object> params);

    // 充值列表
    @FormUrlEncoded
    @POST("shop2/shop__recharge_list")
    Observable<BaseEntity<List<TopUpListModel>>> getTopupList(@FieldMap Map<String, Object> params);

    // 佣金收益明细
    @FormUrlEncoded
    @POST("shop2/shop__account_revenue_detail")
    Observable<BaseEntity<List<EarningInfo>>> getEarningInfo(@FieldMap Map<String, Object> params);

    // 佣金收益
    @FormUrlEncoded
    @POST("shop2/shop__account_revenue")
    Observable<BaseEntity<EarningsModel>> getEarningList(@FieldMap Map<String, Object> params);

    /**
     * 提现账号信息
     */
    @GET("/payment/transfer/query")
    Observable<ResponseBody> getBankInfo(@Query("cityName") String cityName, @Query("bankId") String bankId);

    /**
     * 更新银行信息
     */
    @GET("/payment/transfer/query")
    Observable<ResponseBody> getBankInfo(@Query("bankId") String bankId);


    /**
     * 获取绑定银行账户
     */
    @GET("/shp/shop-accounts/shop-id")
    Observable<BaseEntity<TiXianInfo>> getBankAccount(@Query("shopId") String shopId, @Query("type") int type, @Query("accountType") int accountType);

    /**
     * 提现规则
     */
    @GET("/shp/shop-withdrawal-rules/platform-id")
    Observable<BaseEntity<CashInfo>> getCashInfo(@Query("platformId") String platformId);

    /**
     * 更新银行卡
     */
    @POST("/shp/shop-accounts")
    Observable<BaseEntity<String>> addTiXianAccount(@Body RequestBody body);

    /**
     * 删除银行卡
     */
    @DELETE("/shp/shop-accounts/{id}/account")
    Observable<BaseEntity<String>> deleteBankAccount(@Path("id") String id);

    /**
     * 申请提现
     */
    @POST("/shp/shop-cash-records")
    Observable<BaseEntity<String>> withdrawAcc(@Body RequestBody body);

    /**
     * 用户数据
     */
    @GET("ods/statistics/brokerage-item/{goodsId}")
    Observable<BaseEntity<CommissionLogInfo>> getCommissionLog(@Path("goodsId") String goodsId,
                                                               @Query("platformId") String platformId,
                                                               @Query("page") int page,
                                                               @Query("size") int size,
                                                               @Query("startTime") String startTime,
                                                               @Query("endTime") String endTime);

    /**
     * 用户数据
     */
    @GET("shp/shop-money-logs/commission-sum")
    Observable<BaseEntity<String>> toJoinEarnings(@Query("shopId") String shopId);

    /**
     * 用户数据
     */
    @GET("shp/shop-money-logs/commission-sum")
    Observable<BaseEntity<String>> toJoinEarnings(@Query("shopId") String shopId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime);

    /*
     * 加盟商详情        请求参数：加盟费，管理费，站长费，保证金，公司费，流水费，品管费
     * */
    @GET("/ods/statistics/brokerage")
    Observable<BaseEntity<CommissionNew>> toCommission(@Query("platformId") String shopId,
                                                       @Query("startTime") String startTime,
                                                       @Query("endTime") String endTime,
                                                       @Query("page") String page,
                                                       @Query("size") String size);


    /*
     * 线路列表
     * */

    @GET("elt/erp-line")
    Observable<BaseEntity<LineModle>> getShopLineList(@Query("shopId") String shopId,
                                                      @Query("page") String page,
                                                      @Query("size") String size);

    /**
     * Uses the same PUT path, body type and reply type as saveWeiXin, so the two methods send
     * identical requests and differ only in the body the caller builds.
     */
    @PUT("elt/erp-selfmentions/line")
    Observable<BaseEntity<SleftModle.LineSleft>> changerShopLine(@Body RequestBody body);

    /*
     * 修改自提点线路  跟新
     * */
    @PUT("elt/erp-shops/line")
    Observable<BaseEntity<SleftModle.LineSleft>> changeFactoryLine(@Body RequestBody body);

    /*
     * 线路货站列表
     * */
    @GET("elt/erp-shops/line-condition")
    Observable<BaseEntity<SleftModle>> getFactoryLineShopList(@Query("page") String page,
                                                              @Query("size") String size,
                                                              @Query("filter") String filter);

    /**
     * 自提列表
     */
    @GET("elt/erp-selfmentions/condition")
    Observable<BaseEntity<SleftModle>> getShopLineShopList(@Query("page") String page,
                                                           @Query("size") String size,
                                                           @Query("filter") String filter);

    /**
     * Same request shape as changerShopLine (PUT elt/erp-selfmentions/line with a caller-built
     * RequestBody), decoding the reply into SleftModle.LineSleft.
     */
    @PUT("elt/erp-selfmentions/line")
    Observable<BaseEntity<SleftModle.LineSleft>> saveWeiXin(@Body RequestBody body);

    /* 线路列表 修改线路*/
    @PUT("elt/erp-line")
    Observable<BaseEntity<SleftModle.LineSleft>> editLine(@Body RequestBody body);

    /*线路列表删除线路*/
    @DELETE("elt/erp-line-id")
    Observable<BaseEntity<String>> deleteLine(@Query("id") String id);

    /*线路列表创建线路*/
    @POST("elt/erp-line")
    Observable<BaseEntity<SleftModle.LineSleft>> creatLine(@Body RequestBody body);

    /* 微信授权登录  */
    @GET("lgn/wechatInfo")
    Observable<BaseEntity<WxUserInfoModel>> getUserWeiXinInfor(@Query("code") String code, @Query("logintype") String type);

    /**
     * The map entries become query parameters, with values converted to text. The list comes back
     * as BaseEntity<String>, so callers must parse the string payload themselves.
     */
    @GET("bms/pushlist")
    Observable<BaseEntity<String>> getMessageList(@QueryMap Map<String, Object> params);

    /**
     * The message id fills the {id} path segment, and Retrofit throws if it is null. The shop
     * travels in the lowercase shopid query key, and the reply data is typed as Ignore.
     */
    @DELETE("bms/delete/{id}")
    Observable<BaseEntity<Ignore>> deleteMessage(@Path("id") String id, @Query("shopid") String shopid);

    /*
     * 门店订单        请求参数：待配送，已配送，已收货
     * */
    @GET("/ods/orders/order-status")
    Observable<BaseEntity<String>> getOrderStatus(@Query("shopId") String shopId);

    /*
     * 商品状态      请求参数：审核中，待上架，已上架，已下架
     * */
    @GET("gds/goods-status-num")
    Observable<BaseEntity<String>> getGoodsStatusNum(@Query("shopId") String shopId);

    //获取货收站设置状态
    @GET("elt/distributions/status")
    Observable<BaseEntity<List<DeliveryOrderNumber>>> getDistributinsStatus();

    //商品分拣
    @PUT("elt/distributions/confirm-receipt")
    Observable<BaseEntity<String>> confirmDistributins(@Query("distrId") String distrId);

    //删除分拣中的线路
    @DELETE("elt/distributions/{id}")
    Observable<BaseEntity<String>> deleteDistributins(@Path("id") String id);

    //查看分拣商品
    @GET("elt/distributions/goods/{id}")
    Observable<BaseEntity<DeliveryLine>> getDistributinLins(@Path("id") String id);

    //分拣门店商品
    @GET("elt/selfGoods/{id}")
    Observable<BaseEntity<DeliveryLineSelfGoods>> getDistributinShops(@Path("id") String id);

    //自提点详情
    @GET("elt/distributions/send-detail")
    Observable<BaseEntity<List<DeliveryPickUpPointModel>>> getSelfDatails(@Query("ids") String ids);

    //完成投递投
    @PUT("elt/distributions/finish")
    Observable<BaseEntity<DeliveryList>> finishDistributins(@Query("distrId") String distrId);

    //投递商品
    @PUT("elt/distributions")
    Observable<BaseEntity<DeliveryList>> sendDistributins(@Query("distrId") String distrId);

    //创建分拣单
    @POST("elt/distributions")
    Observable<BaseEntity<DeliveryLine>> creatDistributin(@Query("payTime") String payTime, @Query("shopId") String shopId);

    //获取分拣统计数字
    @GET("elt/distributions/statistics-num")
    Observable<BaseEntity<String>> getStatisticsNum(@Query("shopId") String shopId);

    //获取货站分拣
    @GET("elt/distributions")
    Observable<BaseEntity<DeliveryList>> getDistributins(@Query("page") int page, @Query("size") int size, @Query("status") int status);

    //推送「已读」
    @PUT("bms/inforead")
    Observable<BaseEntity<Ignore>> updateMessage(@Query("infoid") String infoid, @Query("shopid") String shopid);

    //解绑，推送
    @DELETE("bms/quitpushid")
    Observable<BaseEntity<String>> quitPush(@Query("jpushid") String jpushid, @Query("usertype") String usertype, @Query("shopid") String shopid);

    //门店今日订单和月订单
    @GET("/ods/orders/todayOrMonth-count")
    Observable<BaseEntity<String>> getOrderNum(@QueryMap Map<String, Object> params);

    //线路列表
    @GET("elt/erp-line-shop-ids")
    Observable<BaseEntity<List<TabLineModle>>> getShopLineList(@Query("shopId") String shopId);


    /**
     * Sends the scanned code and the shopId as query parameters; the reply maps to ScanGoodsInfo.
     */
    @GET("gds/goods-ewm-import")
    Observable<BaseEntity<ScanGoodsInfo>> importGoodsCategory(@Query("code") String code, @Query("shopId") String shopId);

    /**
     * An absolute URL, so this request ignores the Retrofit base URL and goes to a separate
     * statistics host. monthType and sortType are plain ints written into the query string.
     */
    @GET("http://stats.example/sta/statistics/goodsStatistics")
    Observable<BaseEntity<List<ShopTopGoodsBean>>> getGoodsStatistics(@Query("businessId") String businessId, @Query("monthType") int monthType, @Query("sortType") int sortType);

    /**
     * Goes to the same absolute statistics host as getGoodsStatistics. Only businessId is sent,
     * and the reply is a single ShopOrderBean rather than a list.
     */
    @GET("http://stats.example/sta/statistics/orderStatistics")
    Observable<BaseEntity<ShopOrderBean>> getTodayOrder(@Query("businessId") String businessId);

    /**
     * Goes to the same statistics host as the two calls above. The reply is a list of
     * OrderChartBean for the given businessId and monthType.
     */
    @GET("http://stats.example/sta/statistics/orderStatistics-date")
    Observable<BaseEntity<List<OrderChartBean>>> getOrderStatistics(@Query("businessId") String businessId, @Query("monthType") int monthType);

    //提现历史
    @GET("shp/shop-cash-records/condition")
    Observable<BaseEntity<String>> getWithdrawList(@Query("page") int page, @Query("size") int size, @Query("filter") String filter);

    //额度流水
    @GET("shp/shop-money-logs/condition")
    Observable<BaseEntity<String>> getMoneyInAndOut(@Query("filter") String filter,@Query("page") String page,@Query("size") String size);

    /**
     * A bare GET with no declared parameters, whose reply decodes into BindShopInfo.
     */
    @GET("shp/group-bind/factory")
    Observable<BaseEntity<BindShopInfo>> getFactoryInfo();

    /**
     * Another bare GET under the same group-bind prefix as getFactoryInfo; the reply is a list of
     * plain strings.
     */
    @GET("shp/group-bind/user")
    Observable<BaseEntity<List<String>>> getBindFactory();

    /*获取是否绑定了自提点，返回对话的url*/
    @GET("/shp/shops/2d-barcode")
    Observable<BaseEntity<String>> getTuiGuangQr();

    /**
     * The leading slash makes this path resolve from the host root rather than under the base
     * URL's path, unlike getFactoryInfo. shopId and assignTime go in the query, and the result
     * comes back as a String.
     */
    @GET("/shp/shop-money-logs/app-sale")
    Observable<BaseEntity<String>> getSale(@Query("shopId") String shopId, @Query("assignTime") String assignTime);

    /*查询合伙人列表*/
    @GET("shp/shops/partner")
    Observable<BaseEntity<PartnerListBean>> getPartnerList(@Query("page") String page,
                                                           @Query("size") String size,
                                                           @Query("status") String status,
                                                           @Query("partnerMobile") String partnerMobile,
                                                           @Query("condition") String condition);

    //查询合伙人或是业务员的收益
    @GET("/shp/shop-money-logs/commission")
    Observable<BaseEntity<LeagueAwardBean>> getLeagueAwardBean(@Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * The query key here is the hyphenated 'shop-id', not the shopId key the other calls in this
     * interface use. operationType and month are passed as strings.
     */
    @GET("/shp/shop-money-logs/sum")
    Observable<BaseEntity<String>> getLineMoney(@Query("shop-id") String shopId, @Query("operationType") String operationType, @Query("month") String month);

    /**
     * Updates one banner binding from a caller-built body. It pairs with bannerBindModifyBatch,
     * which uses the /batch sub-path, and both return BannerAuditStatusBean.
     */
    @PUT("shp/banner-bind")
    Observable<BaseEntity<BannerAuditStatusBean>> bannerBindModify(@Body RequestBody body);

    /**
     * Batch variant of bannerBindModify with the same body and reply types and a different path;
     * the caller decides how several entries are laid out in the body.
     */
    @PUT("shp/banner-bind/batch")
    Observable<BaseEntity<BannerAuditStatusBean>> bannerBindModifyBatch(@Body RequestBody body);

    //bann申请
    @POST("shp/banner-audit")
    Observable<BaseEntity<Ignore>> bannerAudit(@Body RequestBody body);

    /**
     * A PUT on the same path that bannerAudit POSTs to, so only the HTTP verb separates the two
     * calls; the reply data is typed as Ignore.
     */
    @PUT("shp/banner-audit")
    Observable<BaseEntity<Ignore>> bannerModify(@Body RequestBody body);

    /**
     * Returns the same BannerAuditStatusBean type as the two banner-bind updates, so one decoder
     * serves all three replies.
     */
    @GET("shp/banner-audit/is-audit")
    Observable<BaseEntity<BannerAuditStatusBean>> isBannerAudit();//查询banner审核权限

    /**
     * page and size are strings here, unlike the int page and size used by getDistributins and
     * getWithdrawList, but Retrofit writes both as the same text in the URL. A null value drops
     * that parameter.
     */
    @GET("shp/banner-bind/shop-id")
    Observable<BaseEntity<BannerListBean>> getBannerBindList(@Query("page") String page, @Query("size") String size, @Query("shopId") String shopId);

    /**
     * A form-encoded POST in the shop2 style: the map entries become fields, and the reply data is
     * a plain String.
     */
    @FormUrlEncoded
    @POST("shop2/shop__mp_wechat_save")
    Observable<BaseEntity<String>> updateWechatUser(@FieldMap Map<String, Object> params);

    /**
     * Returns the WechatConnectModel whose MpWechatUserBean items are the rows WechatUserAdapter
     * renders. updateWechatUser above sends changes back in the same form-encoded style.
     */
    @FormUrlEncoded
    @POST("shop2/shop__mp_wechat_info")
    Observable<BaseEntity<WechatConnectModel>> getWechatUser(@FieldMap Map<String, Object> params);

    /**
     * The leading slash resolves this path from the host root. The phone number is sent as a query
     * parameter, and the reply is a bare String.
     */
    @GET("/shp/shop-sales-clerk/phone-num")
    Observable<BaseEntity<String>> getClerkUserNeme(@Query("phone") String phone);

    /**
     * The clerk id fills the {clerk-id} segment, and Retrofit URL-encodes it, so a value
     * containing '/' cannot add path levels; a null id throws.
     */
    @GET("/shp/shop-sales-clerk/{clerk-id}")
    Observable<BaseEntity<ClerkUserInfo>> getClerkUserInfo(@Path("clerk-id") String clerkId);

    /**
     * Here the shop id sits inside the path, giving /shp/shop-sales-clerk/{shop-id}/shop, which
     * keeps this call distinct from getClerkUserInfo's single-segment GET.
     */
    @GET("/shp/shop-sales-clerk/{shop-id}/shop")
    Observable<BaseEntity<ClerkOutNewInfo>> getClerkOutList(@Path("shop-id") String shopId);

    /**
     * addClerk and editClerk share one path and one body type and differ only in the verb, POST
     * here and PUT below.
     */
    @POST("/shp/shop-sales-clerk")
    Observable<BaseEntity<String>> addClerk(@Body RequestBody body);

    /**
     * The PUT counterpart of addClerk on the same path, with a caller-built body and a String
     * reply.
     */
    @PUT("/shp/shop-sales-clerk")
    Observable<BaseEntity<String>> editClerk(@Body RequestBody body);

    /**
     * Uses the same {clerk-id} template as getClerkUserInfo but with DELETE, and the reply data is
     * a String.
     */
    @DELETE("/shp/shop-sales-clerk/{clerk-id}")
    Observable<BaseEntity<String>> deleteClerk(@Path("clerk-id") String clerkId);

    /**
     * shopId is a long here, while most other calls take shop ids as String; Retrofit writes
     * either as plain decimal text in the query.
     */
    @GET("shp/switchover-log")
    Observable<BaseEntity<SwitchLog>> switchLogGet(@Query("shopId") long shopId);

    /**
     * Carries its data in a caller-built RequestBody instead of a shopId parameter, and returns
     * the same SwitchLog type as switchLogGet.
     */
    @POST("shp/switchover-log")
    Observable<BaseEntity<SwitchLog>> switchLogPost(@Body RequestBody body);

    /**
     * A DELETE on the same path as the other two switchover calls, identified only by the long
     * shopId query parameter; the reply data is typed as Ignore.
     */
    @DELETE("shp/switchover-log")
    Observable<BaseEntity<Ignore>> switchLogDelete(@Query("shopId") long shopId);
}
