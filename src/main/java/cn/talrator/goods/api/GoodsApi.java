/*
 * Retrofit service interface for the goods screens. It covers shop category create, edit, delete
 * and sort; goods lists and category trees; create, edit, detail and delete for goods under the
 * goods-sqrs paths and the goods-qygs (企业购) paths; shelving and batch stock; barcode creation and
 * code import; sharing, shop info and the goods bank. Most methods return an RxJava Observable,
 * either decoded into a BaseEntity wrapper or left as a raw ResponseBody for the caller to parse.
 * Shelving and stock methods return a Retrofit Call that the caller must execute or enqueue. A
 * path with a leading "/" resolves against the host root rather than the base URL's path, unlike
 * the relative paths.
 */
package cn.talrator.goods.api;

import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.goods.moudle.GoodBankInfo;
import cn.talrator.goods.moudle.GoodsCategory;
import cn.talrator.goods.moudle.GoodsCodeBean;
import cn.talrator.goods.moudle.GoodsTypes;
import cn.talrator.goods.view.smarttop.bean.Regions;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.network.hal.HAL;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GoodsApi {
    /**
     * 修改商品分类排序
     */
    @GET("gds/shop-category-sort")
    Observable<BaseEntity<String>> cahngGoodsCategory(@Query("shopId") String shopId, @Query("id") String id,
                                                      @Query("sort") String sort);


    /**
     * 党建\合作 商户商品 设为顶部
     */
    @POST("gds/floor/goods-sqrs/top")
    Observable<BaseEntity<String>> setGoodsTopSave(@Query("goodsId") String id);

    /**
     * 获取商品类目
     */
    @GET("gds/shop-category")
    Observable<BaseEntity<GoodsCategory>> getGoodsCategoryList(@Query("shopId") String shopId);

    /**
     * 获取商品 自定义分类
     */
    @GET("gds/shop-category")
    Observable<ResponseBody> getGoodsTypeShopId(@Query("shopId") String shopId);

    /**
     * 获取所有分类 在 添加商品时 使用时 返回数据 为baseentity
     */
    @GET("gds/goods-commerce-category")
    Observable<BaseEntity<List<GoodsTypes>>> getGoodsTypeByShopId(@Query("shopId") String shopId);

    /**
     * 前台商品列表分类
     */
    @GET("gds/goods-commerce-category-qyg")
    Observable<BaseEntity<List<GoodsTypes>>> getGoodsTypeShopIdQYG(@Query("shopId") String shopId);

    /**
     * 获取商铺商品
     */
    @GET("gds/goods-sqrs-all")
    Observable<ResponseBody> getGoodsListByState2(@QueryMap Map<String, Object> params);

    /**
     * 获取企业购商铺商品
     */
    @GET("gds/goods-qygs-all")
    Observable<ResponseBody> getGoodsListByStateQYG(@QueryMap Map<String, Object> params);


    /**
     * 获取所有分类
     */
    @GET("gds/categorie-contact/0")
    Observable<ResponseBody> getAllSortGoodsTypeNew2(@Query("shopType") String shopType);

    /**
     * 通过id获取商品分类
     */
    @GET("gds/goods-categories/{category-id}")
    Observable<ResponseBody> getGoodsTypeById(@Path("category-id") String categoryId);

    /**
     * Same endpoint family as getAllSortGoodsTypeNew2, but the sortId path segment is chosen by
     * the caller instead of being fixed at 0. The shopType is an int here rather than a String,
     * which Retrofit turns into the same query text. The HAL annotation names Regions as the
     * embedded type under the "content" rel, and the result is a typed List<Regions> instead of a
     * raw body.
     */
    @HAL(embeddedType = Regions.class, rel = "content")
    @GET("gds/categorie-contact/{sortId}")
    Observable<BaseEntity<List<Regions>>> getGoodsSort(@Path("sortId") String sortId, @Query("shopType") int shopType);

    /**
     * 创建 店铺 商品
     */
    @POST("/gds/goods-sqrs")
    Observable<BaseEntity<String>> submitGoodsInfo2(@Body RequestBody req);

    /**
     * 创建 企业购商品
     */
    @POST("/gds/goods-qygs")
    Observable<BaseEntity<String>> submitGoodsInfoQYG(@Body RequestBody req);

    /**
     * 商品修改提交
     */
    @PUT("/gds/goods-sqrs")
    Observable<BaseEntity<String>> submitGoodsEdit(@Body RequestBody req);

    /**
     * 企业购商品修改提交
     */
    @PUT("/gds/goods-qygs")
    Observable<BaseEntity<String>> submitGoodsEditQYG(@Body RequestBody req);

    /**
     * 通过商品id 获取商品信息
     */
    @GET("gds/goods-sqrs/{id}")
    Observable<BaseEntity<ScanGoodsInfo>> getGoodsEditInfo(@Path("id") String goodsId);

    /**
     * 获取企业购商品详情
     */
    @GET("gds/goods-qygs/{id}")
    Observable<BaseEntity<ScanGoodsInfo>> getGoodsEditInfoQYG(@Path("id") String goodsId);

    /**
     * Same URL as getGoodsEditInfo, but this one returns the raw ResponseBody, so the caller
     * parses the JSON itself. The body must be read or closed to release the connection.
     */
    @GET("gds/goods-sqrs/{id}")
    Observable<ResponseBody> getShopGoodsDetail2(@Path("id") String goodsId);

    /**
     * 获取企业购商品详情信息
     */
    @GET("gds/goods-qygs/{id}")
    Observable<ResponseBody> getShopGoodsDetailQYG(@Path("id") String goodsId);

    /**
     * 通过编码导入商品信息
     */
    @GET("gds/goods-ewm-import")
    Observable<BaseEntity<ScanGoodsInfo>> importGoodsCategory(@Query("code") String code, @Query("shopId") String shopId);

    /**
     * 获取商品条形码
     */
    @GET("gds/goods-create-code")
    Observable<BaseEntity<GoodsCodeBean>> createGoodsCode();

    /**
     * 商品 监听 上下架
     */
    @PATCH("gds/goods-sqrs-message")
    Call<ResponseBody> setGoodsStatusMessage(@Query("ids") String shopGoodsRelationShipIds, @Query("categoryId") String categoryId,
                                             @Query("shopId") String shopId, @Query("operate") int operate);

    /**
     * 修改 商品上下架
     */
    @PATCH("gds/goods-sqrs/{id}")
    Call<ResponseBody> setGoodsStatusSave2(@Path("id") String goodsId, @Query("operate") String operate);

    /**
     * 企业购 counterpart of setGoodsStatusMessage, with the same four query parameters sent to the
     * goods-qygs-message path. The Call runs only when the caller executes or enqueues it.
     */
    @PATCH("gds/goods-qygs-message")
    Call<ResponseBody> setGoodsStatusMessageQYG(@Query("ids") String shopGoodsRelationShipIds, @Query("categoryId") String categoryId,
                                                @Query("shopId") String shopId, @Query("operate") int operate);

    /**
     * Shelves one 企业购 goods item by id, mirroring setGoodsStatusSave2. Here operate is a String,
     * while the batch variants take it as an int.
     */
    @PATCH("gds/goods-qygs/{id}")
    Call<ResponseBody> setGoodsStatusSave3(@Path("id") String goodsId, @Query("operate") String operate);

    /**
     * 商品的上下架
     */
    @PATCH("gds/goods-sqrs")
    Call<ResponseBody> setGoodsStatusSave(@Query("ids") String shopGoodsRelationShipIds, @Query("categoryId") String categoryId,
                                          @Query("shopId") String shopId, @Query("operate") int operate);

    /**
     * Batch shelving for 企业购 goods. All ids travel in a single "ids" query value, so the caller
     * must join several ids into one string before the call.
     */
    @PATCH("gds/goods-qygs")
    Call<ResponseBody> setGoodsStatusSaveQYG(@Query("ids") String shopGoodsRelationShipIds, @Query("categoryId") String categoryId,
                                             @Query("shopId") String shopId, @Query("operate") int operate);

    /**
     * 新增分类
     */
    @POST("gds/shop-category")
    Observable<BaseEntity<String>> addGoodsCategory(@Body RequestBody client);


    /**
     * 修改分类
     */
    @PUT("gds/shop-category")
    Observable<BaseEntity<String>> eidtGoodsCategory(@Body RequestBody client);

    /**
     * 删除分类
     */
    @DELETE("gds/shop-category/{categoryId}")
    Observable<BaseEntity<String>> deleteGoodsCategory(@Path("categoryId") String categoryId,
                                                       @Query("shopId") String shopId);

    /**
     * 新增 商品类目
     */
    @POST("gds/shop-category")
    Observable<BaseEntity<String>> insertGoodsType(@Body RequestBody client);

    /**
     * 批量 修改商品 模板库存
     */
    @PATCH("gds/goods-sqrs/skus")
    Call<ResponseBody> setSkus(@Query("ids") String shopGoodsRelationShipIds, @Query("stock") String stock);

    /**
     * 申请分享
     */
    @POST("gds/shop-shares")
    Observable<BaseEntity<String>> getShareId(@Query("shopId") String shopId);

    /**
     * 获取店铺信息
     */
    @GET("shp/shops/{shop-id}")
    Observable<BaseEntity<StoreDataModuleNew>> getStoreData2(@Path("shop-id") String shopId);

    /**
     * 获取商品银行
     */
    @GET("/gds/goods-banks")
    Observable<BaseEntity<GoodBankInfo>> getGoodsBank(@Query("filter") String filter, @Query("page") String page, @Query("size") String size);

    /**
     * 保存商品 银行搜索
     */
    @POST("/gds/goods-sqrs/banks")
    Observable<BaseEntity<String>> insertGoodsBank(@Query("shopId") String shopId, @Query("goodsId") String goodsId);

    /**
     * Deletes one goods-sqrs item by id through a relative path; deleteGoodsInfoQYG does the same
     * under goods-qygs.
     */
    @DELETE("gds/goods-sqrs/{id}")
    Observable<BaseEntity<String>> deleteGoodsInfo(@Path("id") String goods_id);

    /**
     * 删除企业购商品
     */
    @DELETE("gds/goods-qygs/{id}")
    Observable<BaseEntity<String>> deleteGoodsInfoQYG(@Path("id") String goods_id);

}
