/*
 * Declares the Retrofit endpoints the cart module calls. Each method maps to a relative HTTP path,
 * takes its inputs as query, path or body parts, and returns an RxJava Observable that emits the
 * server reply wrapped in BaseEntity. GET methods read cart, delivery, category, banner, sales and
 * favourite data, while the two POST methods send caller-built request bodies.
 */
package cn.talsavia.qiyegou.cart.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.hal.HAL;
import cn.talsavia.qiyegou.cart.model.CartList;
import cn.talsavia.qiyegou.cart.model.DeliveryListBean;
import cn.talsavia.qiyegou.cart.model.GoodsCategory;
import cn.talsavia.qiyegou.cart.model.ShopBanner;
import cn.talsavia.qiyegou.cart.model.VerifyBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartApi {

    @GET("cat/carts")
    Observable<BaseEntity<CartList>> getCartList(@Query("platformId") String platformId);

    /**
     * Both ids go out as plain query strings, so a caller checking several distributions has to
     * join them into one value itself.
     */
    @GET("cat/carts-sum-verify")
    Observable<BaseEntity<VerifyBean>> getCartsSumVerify(@Query("shopId") String shopId, @Query("distributionId") String distributionId);

    @GET("elt/distributions/shop-id")
    Observable<BaseEntity<List<DeliveryListBean>>> getDeliveryList(@Query("shopId") String shopId);

    /**
     * The HAL annotation names GoodsCategory as the embedded type under the "content" rel. The
     * Cache-Control header lets an HTTP cache reuse this response for up to 120 seconds.
     */
    @HAL(embeddedType = GoodsCategory.class, rel = "content")
    @GET("gds/goods/categories")
    @Headers("Cache-Control: public, max-age=120")
    Observable<BaseEntity<List<GoodsCategory>>> getShopGoodsCategory(@Query("shopId") String shopId,
                                                                     @Query("message") int message);

    @GET("gds/goods-put-away-category")
    Observable<BaseEntity<List<GoodsCategory>>> getShopGoodsCategoryNew(@Query("shopId") String shopId);

    @HAL(embeddedType = ShopBanner.class, rel = "content")
    @GET("shp/shop-banners/shop")
    Observable<BaseEntity<List<ShopBanner>>> getShopBanner(@Query("shopId") String shopId, @Query("status") int status);

    /**
     * The whole batch goes in a raw RequestBody, so callers must build and encode the payload
     * themselves.
     */
    @POST("fav/favorate-goods/batch")
    Observable<BaseEntity<Ignore>> updateGoodsEnshrineState(@Body RequestBody body);

    /**
     * Unlike the goods variant, the action travels as a query parameter next to the raw body.
     */
    @POST("fav/favorate-shop")
    Observable<BaseEntity<Ignore>> updateShopEnshrineState(@Query("action") int action, @Body RequestBody body);

    @GET("ods/orders/todayOrMonth-count")
    Observable<BaseEntity<String>> getShopSalesNumber(@Query("shopId") String shopId, @Query("type") String type);

    /**
     * shopId fills the {shopId} path segment, not a query parameter.
     */
    @GET("fav/favorate-shop/{shopId}")
    Observable<BaseEntity<String>> getShopEnshrineState(@Path("shopId") String shopId,
                                                        @Query("platformId") String platformId);

    @GET("gds/category-label-applet/app")
    Observable<BaseEntity<Ignore>> getNewCategory(@Query("shopId") String shopId);
}
