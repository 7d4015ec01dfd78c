/*
 * Declares the Retrofit endpoints for goods, categories, regions, shop data, the cart and coupons,
 * and each one returns an RxJava Observable of BaseEntity. Paths are relative, so the base URL
 * comes from the Retrofit instance that builds this interface. Several calls return
 * BaseEntity<String> rather than a model type, so callers receive that data as a string.
 * delCartGoods passes an ArrayList to @Query, and Retrofit turns it into one cartIds parameter per
 * element, e.g. cartIds=a&cartIds=b. getShopMoney fixes page=0 and size=1 in its path, so it asks
 * for a single-item first page.
 */
package cn.talrator.qiyegou.utils.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.hal.HAL;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.CouponInfo;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talrator.qiyegou.utils.model.GoodsSizeNew;
import cn.talrator.qiyegou.utils.model.IsReceiveCoupon;
import cn.talrator.qiyegou.utils.model.NewGoodsList;
import cn.talrator.qiyegou.utils.model.ShopMoney;
import cn.talrator.qiyegou.utils.smarttop.bean.Regions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QiyeGouApi {

    /**
     * Format string with two positional placeholders: the first argument fills chatPaneId and the
     * second fills accessToken, e.g. String.format(KEFU_URL, paneId, token).
     */
    String KEFU_URL = "https://support.example/index.html?chatType=user&chatPaneId=%1$s&accessToken=%2$s";


    /**
     * The Cache-Control header marks the response cacheable for 120 seconds; the cannelId argument
     * is sent as the id query parameter.
     */
    @GET("chn/chunnel-bottom-category/other")
    @Headers("Cache-Control: public, max-age=120")
    Observable<BaseEntity<NewGoodsList>> getNewGoods(
            @Query("categoryType") int categoryType,
            @Query("platformId") String platformId,
            @Query("cityCode") String cityCode,
            @Query("id") String cannelId
    );

    /**
     * 获取省市区
     */

    @HAL(embeddedType = Regions.class, rel = "content")
    @GET("dic/ty-config-regions")
    @Headers("Cache-Control: public, max-age=120")
    Observable<BaseEntity<List<Regions>>> getRegions(@Query("filter") String filterCode);

    /**
     * 获取平台金额
     */
    @HAL(embeddedType = ShopMoney.class, rel = "content")
    @GET("shp/shops/condition?page=0&size=1")
    Observable<BaseEntity<List<ShopMoney>>> getShopMoney(@Query("filter") String filterCode);


    /**
     * Relative path that already carries page=0, so it asks for the first page, and any query
     * parameters added to it must be joined with &.
     */
    String GET_GOODS_LIST = "gds/goods-qygs-list?page=0";

    /**
     * 获取店铺邮费规则
     */
    @GET("shp/shop-postage-qygs/shop")
    Observable<BaseEntity<String>> getShopPostRule(@Query("sendPriceType") int sendPriceType, @Query("shop-id") String shopId);

    /**
     * 获取商品分类
     */
    @GET("gds/goods-put-away-category")
    Observable<BaseEntity<List<GoodsCategoryNew>>> getGoodsCategory(@Query("shopId") String shopId, @Query("categoryId") String categoryId);


    /**
     * 获取购物车数量
     */
    @GET("cat/carts-sum")
    Observable<BaseEntity<String>> getCartGoodsNum(@Query("platformId") String platformId);


    /**
     * 修改购物车商品数量
     */
    @PATCH("cat/carts/{cartId}")
    Observable<BaseEntity<Ignore>> updateCartNum(@Path("cartId") String cartId, @Query("num") int num, @Query("type") int type);

    /**
     * 添加商品到购物车
     */
    @POST("cat/carts")
    Observable<BaseEntity<Ignore>> addGoodsToCart(@Body RequestBody body);

    /**
     * Shop details come back as a raw String inside BaseEntity.
     */
    @GET("shp/shops/{shopId}")
    Observable<BaseEntity<String>> getShopInfo(@Path("shopId") String shopId);

    //商品规格

    @GET("gds/goods-qygs-sku/{id}")
    Observable<BaseEntity<GoodsSizeNew>> getGoodsSize(@Path("id") String id);

    /**
     * Sends the new sku-id as a query parameter for the cart entry named in the path, with no
     * request body.
     */
    @PATCH("cat/carts-sku/{cartId}")
    Observable<BaseEntity<Ignore>> updateGoodsSize(@Path("cartId") String cartId, @Query("sku-id") String skuId);


    /**
     * 领取优惠券
     */
    @POST("yhq/coupon-receive")
    Observable<BaseEntity<String>> getReceiveCoupon(@Query("couponId") String couponId);

    /**
     * 获取店铺领券中心的券
     */
    @HAL(embeddedType = {Coupon.class, CouponInfo.class}, rel = {"content", "include::couponItemList"})
    @GET("yhq/coupon-info/shop")
    Observable<BaseEntity<List<Coupon>>> getShopCoupon(@Query("app-code") String appCode, @Query("shop-id") String shopId);


    /**
     * 获取商品领的券
     */
    @GET("yhq/coupon-info/receive")
    Observable<BaseEntity<String>> getGoodsCoupon(@Query("app-code") String appCode,
                                                  @Query("shop-id") String shopId,
                                                  @Query("goods-id") String goodsId,
                                                  @Query("goodsCategoriesId") String categoryId
    );


    //获取单个店铺的商品列表
    @GET("gds/goods-qygs-goods-list")
    Observable<BaseEntity<CategoryGoodsBean>> getShopGoodsList(@Query("page") int page,
                                                               @Query("size") int size,
                                                               @Query("categoryId") String categoryId,
                                                               @Query("filter") String filter
    );

    /**
     * 获取分类下的商品
     */
    @GET("gds/goods-qygs-all")
    Observable<BaseEntity<CategoryGoodsBean>> getCategoryGoodsList(@Query("page") int page,
                                                                   @Query("size") int size,
                                                                   @Query("filter") String filter);

    /**
     * 删除购物车的商品
     */
    @DELETE("cat/carts")
    Observable<BaseEntity<Ignore>> delCartGoods(@Query("cartIds") ArrayList<String> cartIds);


    /**
     * 判断是否领过该优惠券
     */
    @POST("yhq/coupon-receive/ids")
    Observable<BaseEntity<List<IsReceiveCoupon>>> isReceiveCoupon(@Body RequestBody body);
}
