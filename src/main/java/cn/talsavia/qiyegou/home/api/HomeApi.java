/*
 * Declares the Retrofit GET endpoints behind the home screens, category pages and flash-sale
 * lists. Each method returns an RxJava Observable of a BaseEntity that wraps the parsed body.
 * Relative paths resolve against the base URL of whichever Retrofit instance creates this
 * interface. @Query arguments become URL query parameters; Retrofit leaves out a query parameter
 * whose String value is null, while int values are always sent.
 */
package cn.talsavia.qiyegou.home.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.hal.HAL;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talrator.qiyegou.utils.model.UserBaseInfo;
import cn.talsavia.qiyegou.home.model.BannerGoodsBean;
import cn.talsavia.qiyegou.home.model.BuyListBean;
import cn.talsavia.qiyegou.home.model.City;
import cn.talsavia.qiyegou.home.model.CityInfo;
import cn.talsavia.qiyegou.home.model.HomeModuleBean;
import cn.talsavia.qiyegou.home.model.LimitBuyBean;
import cn.talsavia.qiyegou.home.model.LimitTimeBean;
import cn.talsavia.qiyegou.home.model.MainBannerData;
import cn.talsavia.qiyegou.home.model.MainCategoryData;
import cn.talsavia.qiyegou.home.model.MainData;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.NewGoodsBean;
import cn.talsavia.qiyegou.home.model.ShopItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomeApi {
    String GET_SHOP_LIST = "shp/shop-info?page=0&size=20&ids=";

    /**
     * A null cityCode or platformId is left out of the query rather than sent empty.
     */
    @GET("chn/qyg-home-page")
    Observable<BaseEntity<MainData>> getMainData(@Query("cityCode") String cityCode,
                                                 @Query("platformId") String platformId);

    @GET("chn/store-banner/home-page")
    Observable<BaseEntity<MainBannerData>> getHomeBanner();

    /**
     * columnType is an int, so it is always present in the query.
     */
    @GET("chn/store-boutique/home-page")
    Observable<BaseEntity<HomeModuleBean>> getHomeModule(@Query("columnType") int columnType);

    @GET("chn/store-category/home-page")
    Observable<BaseEntity<MainCategoryData>> getHomeCategory();

    @GET("chn/store-limit-buy/home-page")
    Observable<BaseEntity<LimitBuyBean>> getHomeLimitBuy();

    /**
     * getTodayGoods and getNewGoods take the same five parameters in the same order and differ
     * only in path. page and size are always sent; a null filter, sort or tag is omitted.
     */
    @GET("gds/store-goods-qygs/boutique")
    Observable<BaseEntity<NewGoodsBean>> getTodayGoods(@Query("filter") String filter,
                                                       @Query("page") int page,
                                                       @Query("size") int size,
                                                       @Query("sortCondition") String sortCondition,
                                                       @Query("goodsTag") String goodsTag
    );

    @GET("gds/store-goods-qygs/product")
    Observable<BaseEntity<NewGoodsBean>> getNewGoods(@Query("filter") String filter,
                                                     @Query("page") int page,
                                                     @Query("size") int size,
                                                     @Query("sortCondition") String sortCondition,
                                                     @Query("goodsTag") String goodsTag
    );

    /**
     * Same parameters as getTodayGoods plus the int number, which is always sent.
     */
    @GET("gds/store-goods-qygs/recommend")
    Observable<BaseEntity<NewGoodsBean>> getRecommendGoods(@Query("filter") String filter,
                                                           @Query("page") int page,
                                                           @Query("size") int size,
                                                           @Query("sortCondition") String sortCondition,
                                                           @Query("goodsTag") String goodsTag,
                                                           @Query("number") int number
    );

    /**
     * Paged like the goods lists, but takes a limitTimeId in place of the sort and tag parameters.
     */
    @GET("gds/store-goods-qygs/limit-time")
    Observable<BaseEntity<LimitTimeBean>> getLimitTimeGoods(@Query("filter") String filter,
                                                            @Query("page") int page,
                                                            @Query("size") int size,
                                                            @Query("limitTimeId") String limitTimeId);

    @GET("uuc/users/baseinfo")
    Observable<BaseEntity<UserBaseInfo>> getShopInfo();

    @HAL(embeddedType = City.class, rel = "content")
    @GET("chn/chunnel-city-areas?page=0&size=200")
    Observable<BaseEntity<List<City>>> getCityList();

    /**
     * The regionName argument is sent as the regionCode query parameter.
     */
    @GET("dic/ty-config-regions/region-code")
    Observable<BaseEntity<CityInfo>> getCityInfo(@Query("regionCode") String regionName);

    /**
     * Both query values are fixed in the path, so callers pass nothing.
     */
    @GET("chn/chunnel-holiday-pictures/is-holiday?isHoliday=true&platformId=102")
    Observable<BaseEntity<MainStyle>> getMainStyle();

    @HAL(embeddedType = ShopItem.class, rel = "content")
    @GET
    Observable<BaseEntity<List<ShopItem>>> getShopList(@Url String shopIds);

    /**
     * The List<String> result has the shape that GoodsCategoryFragment.getFactorySuccess joins
     * with commas into its shop id string.
     */
    @GET("shp/group-bind/user")
    Observable<BaseEntity<List<String>>> getBindFactory();

    /**
     * shopIds is one string parameter, so several ids must already be joined before the call.
     */
    @GET("ods/orders/goods")
    Observable<BaseEntity<BuyListBean>> getBuyHistoryList(@Query("platformId") String platformId,
                                                          @Query("shopIds") String shopIds,
                                                          @Query("sort") String sort,
                                                          @Query("size") int size
    );

    /**
     * Parameter order is page, size, filter, unlike the goods list methods above, which put filter
     * first.
     */
    @GET("gds/goods-qygs-all")
    Observable<BaseEntity<CategoryGoodsBean>> getCategoryGoodsList(@Query("page") int page,
                                                                   @Query("size") int size,
            @Query("filter") String filter);

    /**
     * parentId is sent as shopId and classId as categoryId.
     */
    @GET("gds/goods-put-away-category")
    Observable<BaseEntity<List<GoodsCategoryNew>>> getGoodsCategory(@Query("shopId") String parentId,
            @Query("categoryId") String classId);

    /**
     * The position argument is sent as the goodsId query parameter.
     */
    @GET("gds/store-goods-qygs/banner")
    Observable<BaseEntity<BannerGoodsBean>> getBannerGoodsInfo(@Query("page") int page,
                                                               @Query("size") int size,
                                                               @Query("filter") String filter,
                                                               @Query("goodsId") String position
    );

}
