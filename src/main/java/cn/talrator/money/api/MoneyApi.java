/*
 * Retrofit endpoints for the money module: fetching a merchant's QR URL, a form-posted barcode
 * payment parsed into ToPayBtoC, and a second provider's scan-pay order with its status query. The
 * absolute URLs on three methods override the Retrofit base URL. The last two return a raw
 * ResponseBody, so callers parse the JSON themselves.
 */
package cn.talrator.money.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.money.model.ToPayBtoC;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MoneyApi {
    @GET("/payment/sqr/mch-pay")
    Observable<BaseEntity<String>> getQrUrl(@Query("merchantNo") String merchantNo);

    @FormUrlEncoded
    @POST("http://m.payments.example/payment/bsc/pay")
    Observable<ToPayBtoC> toPayBtoC(@Field("payCode") String payCode, @Field("totalAmount") String totalAmount, @Field("merchantNo") String merchantNo);

    /**
     * All four arguments travel as query parameters even though this is a POST.
     */
    @POST("http://203.0.113.10:8032//wiki/oppositeScan")
    Observable<ResponseBody> toMinShengPay(@Query("selectTradeType") String selectTradeType, @Query("payQRCodeStr") String payQrCode, @Query("shopId") String shopId,
                                           @Query("amount") String amount);

    @POST("http://203.0.113.10:8032//wiki/getPayStatus")
    Observable<ResponseBody> getPayStatus(@Query("orderNo") String orderNo);
}
