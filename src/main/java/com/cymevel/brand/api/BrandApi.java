/*
 * Declares the HTTP endpoints the brand screens call, as a Retrofit interface. Each method returns
 * an RxJava Observable of a BaseEntity wrapping the parsed reply, so the request is sent only when
 * a caller subscribes. Relative paths resolve against the base address of the Retrofit instance
 * that builds this interface. getGroupBookingOrder is the exception: its @Url argument is a full
 * address that replaces the base. Paged calls take page and size as strings in some methods and as
 * ints in others. Release and shareLog post a prebuilt okhttp RequestBody, so the caller chooses
 * its content type and encoding.
 */
package com.cymevel.brand.api;

import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;

import com.cymevel.brand.model.BrandBuyLogModel;
import com.cymevel.brand.model.BrandColonelModel;
import com.cymevel.brand.model.BrandCommodityModel;
import com.cymevel.brand.model.BrandGetRewardBean;
import com.cymevel.brand.model.BrandGetRewardMonthBean;
import com.cymevel.brand.model.BrandGroupBuyingBean;
import com.cymevel.brand.model.BrandReleaseResponseBean;
import com.cymevel.brand.model.BrandRequestBodyBean;
import com.cymevel.brand.model.BrandSelfMentionShoppingBean;
import com.cymevel.brand.model.BrandShaerVersionBean;
import com.cymevel.brand.model.GroupBookingMoneyOrder;
import com.cymevel.brand.model.GroupBookingMoneyTag;
import com.cymevel.brand.model.SolitaireExplainBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The phone, sign and signkey arguments go out as plain query values, so they appear in the
 * request URL. The two getRewardToDay overloads hit the same path and differ only in whether a
 * date value is sent.
 */
public interface BrandApi {

    /**
     * 版本信息接口
     *
     * @param mobile 手机号
     */
    @GET("shp/shop-white/moblie")
    Observable<BaseEntity<BrandShaerVersionBean>> shopShareVersion(@Query("mobile") String mobile);

    /**
     * 团长信息接口
     */
    @GET("rmf/users/groupLeader/findByPhoneAndSign")
    Observable<BaseEntity<BrandColonelModel>> getSolitaireColonelModel(@Query("phone") String phone, @Query("sign") String sign);

    /**
     * 获取接龙使用说明接口
     *
     * @param mobile 商户的手机号
     */
    @GET("dmn/appDominoMarketing")
    Observable<BaseEntity<SolitaireExplainBean>> getSolitaireDescribe(@Query("platForm") String mobile);

    /**
     * 获取商户的商品展示信息
     *
     * @param mobile 商户的手机号
     */
    @GET("rmf/products-business-app")
    Observable<BaseEntity<BrandCommodityModel>> getSolitaireCommodity(@Query("phone") String mobile, @Query("signkey") String signkey, @Query("page") String page, @Query("size") String pagesize);

    /**
     * 获取接龙开启状态
     *
     * @param mobile 商户的手机号
     */
    @GET("dmn/dominos")
    Observable<BaseEntity<BrandGroupBuyingBean>> getOpneSolitaireStatus(@Query("platForm") String mobile);

    /**
     * 发布接龙
     */
    @POST("dmn/dominos")
    Observable<BaseEntity<BrandReleaseResponseBean>> Release(@Body RequestBody requestBody);

    /**
     * 获取接龙购买记录
     *
     * @param phone   商家手机号
     * @param pagesiz 页面大小
     * @param pageNo  页面索引
     */
    @GET("dmn/buyLogs/{dm-id}")
    Observable<BaseEntity<BrandBuyLogModel>> getBuyLogs(@Path("dm-id") String phone, @Query("size") String pagesiz, @Query("page") String pageNo);

    /**
     * 获取自提点
     */
    @GET("rmf/business/sqrnetworks")
    Observable<BaseEntity<BrandSelfMentionShoppingBean>> getSelfMentionShopping(@Query("cityId") String cityId, @Query("phone") String phone,
                                                                                @Query("distance") String distance, @Query("latitude") String latitude,
                                                                                @Query("longitude") String longitude, @Query("page") String page,
                                                                                @Query("size") String size, @Query("sign") String sign);

    /**
     * 获取奖励明细
     */
    @GET("rmf/getReward/detail/mobile")
    Observable<BaseEntity<BrandGetRewardBean>> getReward(@Query("phone") String phone, @Query("page") int page,
                                                         @Query("size") int size, @Query("isRewarded") int isRewarded,
                                                         @Query("sign") String sign);

    /**
     * 获取逐日返现年月
     */
    @GET("rmf/getReward/date")
    Observable<BaseEntity<List<GroupBookingMoneyTag>>> getRewardToDay(@Query("type") int type);

    /**
     * 根据年月获取逐日返现日期
     */
    @GET("rmf/getReward/date")
    Observable<BaseEntity<List<GroupBookingMoneyTag>>> getRewardToDay(@Query("type") int type, @Query("date") String date);

    /**
     * 接龙返现接口
     *
     * @param day 完整的请求地址
     */
    @GET
    Observable<BaseEntity<GroupBookingMoneyOrder>> getGroupBookingOrder(@Url String day);

    /**
     * 服务商账单
     */
    @GET("rmf/getReward/monthDetail/mobile")
    Observable<BaseEntity<BrandGetRewardMonthBean>> getRewardMonth(@Query("phone") String phone, @Query("page") int page,
                                                                   @Query("size") int size, @Query("sign") String sign);

    /**
     * 分享接口
     */
    @POST("dmn/shareLog")
    Observable<BaseEntity<BrandRequestBodyBean>> shareLog(@Body RequestBody requestBody);

    String GROUPBOOKING_ORDER = SqrRepositoryManager.BASEURL + "rmf/getReward/detail/day?page=0&size=20&type=";

}
