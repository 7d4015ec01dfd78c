/*
 * Retrofit service for shop login, shop data, permissions, uploads, version checks, business
 * settings, factory binding, SMS codes, pay password handling, security phone, account disabling
 * and partner lookups. Every call returns a BaseEntity wrapping the typed result inside an RxJava
 * Observable.
 */
package cn.talrator.base.utils;

import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.BindShopInfo;
import cn.talrator.base.utils.bean.DeleteAccountResult;
import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.base.utils.bean.PartnerSiteBean;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.base.utils.bean.UserBuisessMenu;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.base.utils.update.VersionInfo;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.UserIcon;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method returns a cold Observable, so nothing is sent until it is subscribed. Paths with a
 * leading slash resolve from the host root, while those without one resolve against the base URL's
 * path. In getSms, the boolean is written into the path as "true" or "false", and each entry of
 * the QueryMap in checkPartnerShopCode becomes its own query parameter.
 */
public interface BaseUserPermissApi {

    @GET("shp/shops/login")
    Observable<BaseEntity<Account>> loginByToken();

    /**
     * The {shop-id} segment is replaced by shopId, URL-encoded.
     */
    @GET("shp/shops/{shop-id}")
    Observable<BaseEntity<StoreDataModuleNew>> getStoreData2(@Path("shop-id") String shopId);


    /**
     * The leading slash makes this path resolve from the host root, unlike the two endpoints
     * above.
     */
    @GET("/uuc/roles/user")
    Observable<BaseEntity<UserPermissionBean>> getUserPermiss();

    /**
     * Each element of parts is sent as its own multipart form part.
     */
    @Multipart
    @POST("gds/upload")
    Observable<BaseEntity<UserIcon>> upload(@Part List<MultipartBody.Part> parts);

    /**
     * Takes the same part list and returns the same response type as upload; only the endpoint
     * differs.
     */
    @Multipart
    @POST("gds/video-upload")
    Observable<BaseEntity<UserIcon>> uploadVideo(@Part List<MultipartBody.Part> parts);
    /**
     * 查询版本信息
     *
     * @param operations
     * @param appNum
     * @param appVersion
     * @return
     */
    @GET("/shp/app-versions/max")
    Observable<BaseEntity<VersionInfo>> getVersionInfo(@Query("operations") String operations,
                                                       @Query("appNum") String appNum,
                                                       @Query("appVersion") String appVersion);





    /**
     * 获取商家经营产品列表
     * @return
     */
    @GET("/shp/shop-professions")
    Observable<BaseEntity<UserBuisessMenu>> getStoreBusinessData();

    /**
     * 设置商家经营产品
     * @param body
     * @return
     */
    @POST("/shp/shop-professions")
    Observable<BaseEntity<UserBuisessMenu>> setStoreBusinessIsOpen(@Body RequestBody body);

    /**
     * 绑定工厂
     * @param factoryShopId
     * @return
     */
    @POST("/shp/group-bind/market")
    Observable<BaseEntity<BindShopInfo>> bindFactory(@Query("factoryShopId") long factoryShopId);

    /**
     * 获取短信
     * @param phone
     * @param alr
     * @return
     */
    @GET("/uuc/verification-codes/mobile/{mobile}/phone-already-existed/{already}")
    Observable<BaseEntity<String>> getSms(@Path("mobile") String phone, @Path("already") boolean alr);


    /**
     * 设置支付密码
     * @param body
     * @return
     */
    @PUT("/shp/shops/pay-password")
    Observable<BaseEntity<String>> setPaypwd(@Body RequestBody body);

    /**
     * 校验支付密码
     * @param shopId
     * @param payPassword
     * @return
     */
    @GET("/shp/shops/pay-password")
    Observable<BaseEntity<String>> checkPaypwd(@Query("shopId") String shopId,
                                               @Query("payPassword") String payPassword);

    /**
     * 校验支付密码短信验证码
     * @param mobile
     * @param code
     * @return
     */
    @GET("/uuc/verification-codes")
    Observable<BaseEntity<String>> shopPaypwdSmsCheck(@Query("mobile") String mobile,
                                                       @Query("code") String code);

    /**
     * 设置密保手机号
     * @param shopId
     * @param securityMessage
     * @param code
     * @return
     */
    @PUT("/shp/shops/security-message")
    Observable<BaseEntity<String>> shopSecretMobileSet(@Query("shopId") String shopId,
                                                       @Query("securityMessage") String securityMessage,
                                                       @Query("code") String code);

    /**
     * 查询支付密码设置状态
     * @param shopId
     * @return
     */
    @GET("/shp/shops/pay-password-set")
    Observable<BaseEntity<String>> shopPaypwdStatus(@Query("shopId") String shopId);

    /**
     * 禁用账号
     * @param shopId
     * @return
     */
    @GET("shp/shops/forbidden")
    Observable<BaseEntity<DeleteAccountResult>> deleteAccount(@Query("shopId") String shopId);

    /**
     * 根据合伙人授权码 条件查询合伙人店铺信息
     * @param partnerCode
     * @return
     */
    @GET("shp/shops/partner-code")
    Observable<BaseEntity<PartnerShopBean>> checkPartnerCode(@Query("partnerCode") String partnerCode);

    /**
     * 合伙人查询站内商家
     * @param params
     * @return
     */
    @GET("shp/shops/condition")
    Observable<BaseEntity<PartnerSiteBean>> checkPartnerShopCode(@QueryMap Map<String, Object> params);
}
