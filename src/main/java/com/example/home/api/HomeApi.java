package com.example.home.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the home module; page and size are sent as string query values.
 */
public interface HomeApi {


    /**
     * 获取接龙商品
     * @param phone  手机号
     * @param sign  签名
     * @param size  一页大小
     */
    @GET("fcb/products-business-app")
    Observable<BaseEntity<String>> getSolitaireCommodity(@Query("phone") String phone, @Query("signkey") String sign,@Query("page") String page,@Query("size") String size);
}
