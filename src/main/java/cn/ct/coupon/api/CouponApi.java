/*
 * Declares the Retrofit coupon endpoints: the three list calls send page, size and filter as query
 * parameters, and the two deletes put the numeric id into the path. Each returns an RxJava
 * Observable of BaseEntity, so a request is sent only when something subscribes.
 */
package cn.ct.coupon.api;

import cn.ct.coupon.model.CouponGiftListBean;
import cn.ct.coupon.model.CouponHistoryBean;
import cn.ct.coupon.model.CouponListBean;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CouponApi {
    @GET("yhq/coupon-info")
    Observable<BaseEntity<CouponListBean>> getCouponList(@Query("page") int page, @Query("size") int size, @Query("filter") String filter);

    @DELETE("yhq/coupon-info/{id}")
    Observable<BaseEntity<String>> deleteCoupon(@Path("id") long id);

    /**
     * Uses the coupon-auto path, which is separate from the coupon-info path that deleteCoupon
     * targets.
     */
    @DELETE("yhq/coupon-auto/{id}")
    Observable<BaseEntity<String>> deleteGiftCoupon(@Path("id") long id);

    @GET("yhq/coupon-receive/grant")
    Observable<BaseEntity<CouponHistoryBean>> getCouponReceiveList(@Query("page") int page, @Query("size") int size, @Query("filter") String filter);

    @GET("yhq/coupon-autos")
    Observable<BaseEntity<CouponGiftListBean>> getGiftCouponList(@Query("page") int page, @Query("size") int size, @Query("filter") String filter);
}
