/*
 * Declares the Retrofit endpoints that the goods module calls. Each returns an RxJava Observable
 * of a BaseEntity wrapper around the parsed payload. Relative paths resolve against the base URL
 * the Retrofit instance is built with. The two category-sort calls use absolute POST URLs, which
 * Retrofit sends as given. In each HAL annotation, rel names pair with embedded types by index:
 * getTimeLimit maps bannerList, qygLimitTimeBuyList and include::goodsList to TimeLimitBanner,
 * TimeList and Goods in that order. The string constants are paths or full links that callers
 * complete themselves rather than annotated methods.
 */
package cn.talsavia.qiyegou.goods.api;

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.hal.HAL;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.GoodsSort;
import cn.talrator.qiyegou.utils.utils.QYGRepositoryManager;
import cn.talsavia.qiyegou.goods.model.Classify;
import cn.talsavia.qiyegou.goods.model.GoodsAct;
import cn.talsavia.qiyegou.goods.model.GoodsListBean;
import cn.talsavia.qiyegou.goods.model.HotSearch;
import cn.talsavia.qiyegou.goods.model.SecondSort;
import cn.talsavia.qiyegou.goods.model.TimeLimit;
import cn.talsavia.qiyegou.goods.model.TimeLimitBanner;
import cn.talsavia.qiyegou.goods.model.TimeList;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GoodsApi {

    /**
     * Path prefix for one category's goods. GoodsSortFragment appends the category id and the
     * query string, so id 5 gives chn/chunnel-show-qyg-new/5?page=0&size=10&cityCode= followed by
     * the city code.
     */
    String GET_CLASSIFY_GOODS = "chn/chunnel-show-qyg-new/";
    /**
     * Favourite-goods path fixed to page 0 with 10 items, the same page size the favourite-goods
     * fragment gives LoadMore.
     */
    String ENSHRINE_GOODS_LIST = "fav/favorate-goods?page=0&size=10&platformId=102";
    /**
     * Favourite-shop counterpart of the goods path, asking for 20 items on page 0.
     */
    String ENSHRINE_SHOP_LIST = "fav/favorate-shop?page=0&size=20&platformId=102";
    /**
     * Built once from QYGRepositoryManager.BASE_URL and ends in an empty id= parameter, so an id
     * must be appended to make a complete link.
     */
    String SHARE_URL = QYGRepositoryManager.BASE_URL + "chn/advertisement/page?number=78200958505525248&id=";


    /** 热搜关键字 */
    @HAL(
            rel = "content",
            embeddedType = HotSearch.class)
    @GET("chn/chunnel-hotsearch/onetoten?size=10&platformId=102")
    Observable<BaseEntity<List<HotSearch>>> getHotSearch();
    /**限时购列表*/
    @HAL(rel = {
            "bannerList","qygLimitTimeBuyList" ,"include::goodsList"},
            embeddedType = {
            TimeLimitBanner.class,TimeList.class,Goods.class})
    @GET("chn/qyg-limit-buy/infos")
    Observable<BaseEntity<TimeLimit>> getTimeLimit(@Query("cityCode") String cityCode,
                                                   @Query("platformId") String platformId);

    /**限时购列表*/
    @HAL(rel = "goodsList",
            embeddedType = Goods.class )
    @GET("chn/qyg-limit-buy/{id}?showGoods=true")
    Observable<BaseEntity<TimeList>> getTimeLimitList(@Path("id") String id);

    /**获得分类页面列表*/
    @GET("chn/chunnel-categories-qyg-new/cityCode")
    Observable<BaseEntity<List<Classify>>> getClassifyList(@Query("categoryId") String categoryId,
                                                           @Query("cityCode") String cityCode,
                                                           @Query("platformId") String platformId);

    /**获得首推商品的广告情况*/
    @GET("chn/chunnel-top-image/{entranceId}")
    Observable<BaseEntity<String>> getBannerImage(@Path("entranceId") String entranceId,
                                                  @Query("platformId") String platformId);

    /**获得分类商品列表*/
    @GET("gds/store-goods-qygs/category")
    Observable<BaseEntity<GoodsListBean>>  getGoodsList(@Query("page") int page,@Query("size") int size,
                                                 @Query("goodsCategoryIds") String goodsCategoryIds,
                                                 @Query("filter") String filter,
                                           @Query("sort") String sort);

    /**
     * * 获取活动信息
     * @param userId 用户ID
     * @param goodsId 商品ID
     * @param flag 活动类型
     * @return 活动实体
     */
    @GET("chn/business-activity-qyg")
    Observable<BaseEntity<GoodsAct>> getGoodsAct(
            @Query("userId") String userId,
            @Query("goodsId") String goodsId,
            @Query("message") int flag);

    /**
     * 获取已绑定企业
     */
    @GET("shp/group-bind/user")
    Observable<BaseEntity<List<String>>> getBindFactory();
    /**
     * 首页各个品类商品的排序
     */
    @FormUrlEncoded
    @POST("https://mall.example/index.php/api/replenish/supplier_goods_all_first_sort")
    Observable<BaseEntity<List<GoodsSort>>> getAllFirstSort(@FieldMap  Map<String,Object> map);

    /**
     * 所有二级分类商品
     */
    @FormUrlEncoded
    @POST("https://mall.example/index.php/api/replenish/supplier_goods_second_sort")
    Observable<BaseEntity<SecondSort>> getAllSecondSort(@FieldMap  Map<String,Object> map);

    /**
     *  查询商品收藏状态
     */
    @GET("fav/favorate-goods/{goodsId}")
    Observable<BaseEntity<String>> getGoodsEnshrineState(@Path("goodsId") String goodsId, @Query("platformId") String platformId);


    /**
     *  更新商品收藏状态
     */
    @POST("fav/favorate-goods")
    Observable<BaseEntity<Ignore>> updateGoodsEnshrineState(@Query("action") int action, @Body RequestBody no);
}
