/*
 * Retrofit declarations for the share-money features. Each method returns an RxJava Observable of
 * the response wrapped in BaseEntity, and with Retrofit's RxJava adapter the request is sent only
 * when that Observable is subscribed. Relative paths resolve against the Retrofit base URL. The
 * @Url methods instead take a full address that the caller builds, for example from the constants
 * below, which start with SqrRepositoryManager.BASEURL. The @QueryMap methods turn each map entry
 * into one query parameter, so the caller picks the parameter names.
 */
package cn.talrator.sharemoney.api;

import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.sharemoney.moudle.ShareMoneyCategory;
import cn.talrator.sharemoney.moudle.ShareMoneyGoods;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsDetailInfo;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.moudle.ShareMoneyMonth;
import cn.talrator.sharemoney.moudle.ShareMoneyOrder;
import cn.talrator.sharemoney.moudle.ShareMoneyShareInfro;
import cn.talrator.sharemoney.moudle.ShareMoneyTag;
import cn.talrator.sharemoney.moudle.ShopBannerGoodsList;
import cn.talrator.sharemoney.moudle.StoreDataModuleNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from these annotations. Some methods share a path
 * and differ only in parameters: both getShareMoenyTag overloads call
 * ods/orders/mch-share-earnings, and the second also sends date.
 */
public interface ShareMoneyApi {

    /**
     * Full URL for getShareMoenyOrder. Size 20 is fixed, and the caller must append the type value
     * after "type=" and then the page. For example, appending 1 and "&page=2" ends the query with
     * "type=1&page=2".
     */
    String MONEY_ORDER = SqrRepositoryManager.BASEURL + "ods/orders/mch-share?size=20&type=";

    /**
     * Full URL for getShareMoenyGoodsLsit. Page is fixed at 0 and size at 20, and the caller
     * appends only the type value, so appending 3 ends the query with "size=20&type=3".
     */
    String MONEY_GOODSLIST = SqrRepositoryManager.BASEURL + "ods/orders/mch-share-list?page=0&size=20&type=";

    /**
     * 获取该地区的分享频道
     * @return
     */
    @GET("chn/chunnel-categories-region")
    Observable<BaseEntity<List<ShareMoneyCategory>>> getShareMoneyGoodsCategoryNew(@Query("cityCode") String cityCode, @Query("categoryId") String categoryId, @Query("shopId") String shopId, @Query("platformId") String platformId);

    /**
     * 获取该地区的分享频道
     * @return
     */
    @GET("chn/chunnel-categories-type")
    Observable<BaseEntity<ShareMoneyCategory>> getShareMoneyCategoryId(@Query("hasProperty") String hasProperty);

    /**
     * 首页试玩列表
     */
    @GET("shp/share-months")
    Observable<BaseEntity<ShareMoneyMonth>> getShareMoenyMonth(@Query("page") int page, @Query("size") int size, @Query("shopId") String incomeShopId);

    /**
     * 首页分享订单
     */
    @GET
    Observable<BaseEntity<ShareMoneyOrder>> getShareMoenyOrder(@Url String url);

    /**
     * 首页分享商品列表
     */
    @GET
    Observable<BaseEntity<ShareMoneyGoods>> getShareMoenyGoodsLsit(@Url String url);

    /**
     * 首页分享订单
     */
    @GET("ods/orders/mch-share-earnings")
    Observable<BaseEntity<List<ShareMoneyTag>>> getShareMoenyTag(@Query("type") int type);

    /**
     * 首页分享订单
     */
    @GET("ods/orders/mch-share-earnings")
    Observable<BaseEntity<List<ShareMoneyTag>>> getShareMoenyTag(@Query("type") int type, @Query("date") String time);

    /**
     * 获取渠道的所有商品详情信息
     * @param additions
     * @return
     */
    @GET("chn/chunnel-show-goods-resgion")
    Observable<BaseEntity<ShareMoneyGoodsInfo>> getShareMoneyGoodsInfoListNew(@QueryMap Map<String, Object> additions);

    /**
     * 获取生成Id
     * @return
     */
    @POST("gds/goods-shares")
    Observable<BaseEntity<String>> getShareId(@Query("goodsId") String goodsId, @Query("shareShopId") String shareShopId);

    /**
     * @param additions
     * @return
     */
    @POST("chn/chunnel-key-shares-goods")
    Observable<BaseEntity<ShareMoneyShareInfro>> getShareMoneyLinkId(@QueryMap Map<String, Object> additions);


    /**
     * 推荐商品
     * @param additions
     * @return
     */
    @GET("gds/goods-district")
    Observable<BaseEntity<ShareMoneyGoodsInfo>> getShareMoneyGoodsInfoNewList(@QueryMap Map<String, Object> additions);


    /**
     * Search over share goods. Every query parameter comes from the map, and Retrofit turns each
     * value into a string. Retrofit rejects a null key or value in the map with an exception when
     * the request is built.
     */
    @GET("gds/goods-sqrs-share-search")
    Observable<BaseEntity<ShareMoneyGoodsInfo>> getShareMoneyGoodsInfoList(@QueryMap Map<String, Object> additions);

    /**
     * 获取频道-地区商品目录信息
     *
     * @param shopId
     * @param cityCode
     * @return
     */
    @GET("gds/goods-sqrs-shareCategory")
    Observable<BaseEntity<List<ShareMoneyCategory>>> getShareMoneyGoodsCategoryOld(@Query("shopId") String shopId, @Query("cityCode") String cityCode);

    /**
     * 获取频道-地区商品目录信息
     * @param shopId
     * @param categoryId
     * @return
     */
    @GET("gds/goods-district-category")
    Observable<BaseEntity<List<ShareMoneyCategory>>> getShareMoneyGoodsCategory(@Query("shopId") String shopId, @Query("categoryId") String categoryId);


    /**
     * 获取商品详情
     *
     * @param goodsId
     * @return
     */
    @GET("gds/goods-sqrs/{id}")
    Observable<BaseEntity<ShareMoneyGoodsDetailInfo>> getShopGoodsDetail2(@Path("id") String goodsId);

    /**
     * 获取商品详情
     *
     * @param goodsId
     * @return
     */
    @GET("gds/goods-qygs/{id}")
    Observable<BaseEntity<ShareMoneyGoodsDetailInfo>> getShopGoodsDetailQYG(@Path("id") String goodsId);


    /***
     * 根据shoId 获取店铺信息

     */
    @GET("shp/shops/{shop-id}")
    Observable<BaseEntity<StoreDataModuleNew>> getStoreData2(@Path("shop-id") String enterprise2);

    /**
     * 获取店铺详情
     */
    @GET
    Observable<BaseEntity<StoreDataModuleNew>> getShopDetailInfo(@Url() String shopDetailUrl);

    /***
     * banner data
     */
    @GET("shp/cloud-shops/{shop-id}")
    Observable<BaseEntity<ShopBannerGoodsList>> getBannerGoodsList(@Path("shop-id") String enterprise2);

    /**
     * This posts to the same gds/goods-shares path as getShareId. Here the parameters come from
     * the map, and the response data is parsed as ShareMoneyCategory instead of String.
     */
    @POST("gds/goods-shares")
    Observable<BaseEntity<ShareMoneyCategory>> getShareGoodsData(@QueryMap Map<String, Object> additions);

}
