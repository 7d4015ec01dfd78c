/*
 * Retrofit endpoints for the shop's payment onboarding flow. They cover checking agreement status
 * by shop id, submitting onboarding data, signing the agreement, fetching a merchant collection QR
 * code, and requesting then confirming a phone verification code. Each method returns an RxJava
 * Observable of a BaseEntity wrapper, which callers subscribe to and unwrap.
 */
package cn.talrator.allinpay.api;

import cn.talrator.allinpay.bean.PayCodeReust;
import cn.talrator.allinpay.bean.YSTAgreementBean;
import cn.talrator.base.utils.bean.PayReviewedBean;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AllPayApi {
    /*查询入网状态*/
    @GET("/shp/shop-audit-logs/cloud-agreement")
    Observable<BaseEntity<YSTAgreementBean>> YSTAgreement(@Query("shopId") String shopId);


    /*添加入网数据*/
    @POST("/shp/shop-audit-logs")
    Observable<BaseEntity<PayReviewedBean>> addPayData(@Body RequestBody requestBody);

    /*用户签署协议*/
    @PUT("/shp/shop-audit-logs/sqr-agreement")
    Observable<BaseEntity<String>> sginPayXieyigreement(@Body RequestBody requestBody);

    /*获取收款二维码*/
    @GET("/payment/sqr/mch-pay")
    Observable<BaseEntity<PayCodeReust>> getPayCode(@Query("merchantNo") String merchantNo);

    /**
     * Sends an SMS code request; the presenter posts bizUserId and phone as a JSON body.
     */
    @POST("/shp/shop-audit-logs/phone-code")
    Observable<BaseEntity<String>> ystPhoneCode(@Body RequestBody requestBody);

    /**
     * Completes the binding with bizUserId, phone and the code the user received.
     */
    @POST("/shp/shop-audit-logs/bind-phone")
    Observable<BaseEntity<String>> ystBindPhone(@Body RequestBody requestBody);


}
