/*
 * Backs a supplier storefront screen: it loads the supplier's goods categories, pages through its
 * goods and adds goods to the cart. Each request goes through one of three services obtained in
 * the constructor and reports its result to mMvpView. getGoodsListByPid and addGoodsToCart both
 * clear and refill the inherited params map, so whichever runs last decides its contents. A
 * load-more request is unaffected, because it reuses a URL saved from the previous page.
 */
package cn.talsavia.qiyegou.cart.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.hal.BaseHalObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.CategoryGoodsBean;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talsavia.qiyegou.cart.api.CartApi;
import cn.talsavia.qiyegou.cart.fragment.SupplierContextMvpView;
import cn.talsavia.qiyegou.cart.model.GoodsCategory;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

public class SupplierContextPresenter extends BaseQYGPresenter<SupplierContextMvpView> {

    private CartApi mApi;

    private CoreApi mCoreApi;

    private QiyeGouApi mQiyeGouApi;

    public SupplierContextPresenter() {
        mApi = mManager.obtainRetrofitService(CartApi.class);
        mCoreApi = mManager.obtainRetrofitService(CoreApi.class);
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
    }

    /**
     * 获取商户的商品分类
     */
    public void getShopGoodsCategory(String shopId) {
        // On error the view receives null instead of a list, and no base error message is shown.
        mApi.getShopGoodsCategoryNew(shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<GoodsCategory>>() {
                    @Override
                    public void onHandleSuccess(List<GoodsCategory> goodsCategories) {
                        mMvpView.getGoodsCategoryList(goodsCategories);
                    }

                    @Override
                    public void onHandleError(String msg, boolean more) {
                        mMvpView.getGoodsCategoryList(null);
                    }
                });
    }

    public void getShopGoodsCategoryNew(String pid){
        // The response body is ignored: success just signals the view, and errors are swallowed
        // without any callback.
        mApi.getNewCategory(pid).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore ignore) {
                mMvpView.getNewGoodsCategoryList();
            }

            @Override
            public void onHandleError(String msg, boolean more) {
            }
        });
    }

    /**
     * 获取新的商品列表
     */
    public void getGoodsListByPid(String pidNew, String loadMoreUrl,String supplierId,boolean isLoadMore) {
        String url;
        // A first page builds its URL from params: page 0, 20 items, sorted by created, with a
        // filter joined from platform, category, shop, city code and status 3. A pidNew of "-1"
        // sends an empty categoryId; for example, pidNew "-1" with supplier "s1" filters on shop
        // s1 with no category. Load more uses loadMoreUrl as given, such as a next link earlier
        // passed to getGoodsListSuccess.
        if (!isLoadMore) {
            clearMap();
            params.put("platformId", "102");
            params.put("categoryId", "-1".equals(pidNew)?"":pidNew);
            params.put("shopId", supplierId);
            params.put("citycode", mPreferences.getCityCode());
            params.put("status", 3);
            url = "gds/goods-qygs-list?page=0&size=20&sort=created&filter=" + StringUtils.filterJoint(params);
        } else {
            url = loadMoreUrl;
        }


        mCoreApi.get(url)
                .compose(applySchedulers(false))
                .subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("content", Goods.class)) {
                    @Override
                    public void onHandleSuccess(HalRepresentation halRepresentation) {
                        try {
                            // The embedded "content" list is read as Goods and handed to the view
                            // together with the "next" link href. Any exception while reading it
                            // reports failure instead.
                            List<Goods> goods = HalUtils.getHalList(halRepresentation, "content", Goods.class);
                            mMvpView.getGoodsListSuccess(goods, HalUtils.getLinkHref(halRepresentation, "next"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            mMvpView.getGoodsListFailure();
                        }
                    }
                    @Override
                    public void onHandleError(String msg, boolean more) {
                        mMvpView.getGoodsListFailure();
                    }
                });
    }


    /**
     * 添加商品到购物车
     *
     * @param goodsId
     */
    public void addGoodsToCart(String goodsId, int type, String supplierId, String skuId) {
        // The request body is built from the shared params map after clearing it; num carries the
        // type argument, and cartType is sent as the string "1".
        clearMap();
        params.put("cartType", 1 + "");
        params.put("gsId", goodsId);
        params.put("num", type);
        params.put("platformId", "102");
        params.put("shopId", supplierId);
        params.put("skuId", skuId);
        mQiyeGouApi.addGoodsToCart(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore ignore) {
                // Only success is overridden: it shows a toast and notifies the view, while errors
                // are left to BaseDefaultObserver.
                isFinish();
                mMvpView.showToast("添加成功！");
                mMvpView.operationCartSuccess();
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void getShopGoodsList(int page, String goodsClassId, String supplierId){
        // Asks for 20 goods per page and registers the request under an empty tag; errors go to
        // the base handler before getGoodsFailure.
        toSubscribe(mQiyeGouApi.getShopGoodsList(page, 20, goodsClassId, supplierId), new BaseDisposableObserver<CategoryGoodsBean>() {
            @Override
            public void onHandleSuccess(CategoryGoodsBean categoryGoodsBean) {
                mMvpView.getGoodsSuccess(categoryGoodsBean);
            }

            @Override
            public void onHandleError(String msg, boolean more) {
                super.onHandleError(msg, more);
                mMvpView.getGoodsFailure();
            }
        }, "");
    }

}
