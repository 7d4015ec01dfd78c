/*
 * Backs a supplier's shop page. It fetches shop details, delivery rules, cart item count, banners,
 * favourite state, monthly sales and coupons, and marks the shop as favourite or not. Each public
 * method fires one independent asynchronous request through one of three Retrofit services and
 * hands the outcome to a matching SupplierMvpView callback, so the view decides the order of
 * calls. Four methods return at once for a user who is not logged in, and the view then gets no
 * callback at all. Only updateShopEnshrineState writes to the inherited params map, and it clears
 * the map first.
 */
package cn.talsavia.qiyegou.cart.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.hal.BaseHalObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.ShopInfo;
import cn.talrator.qiyegou.utils.model.ShopPostRule;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.app.GsonUtil;
import cn.talsavia.qiyegou.cart.activity.SupplierMvpView;
import cn.talsavia.qiyegou.cart.api.CartApi;
import cn.talsavia.qiyegou.cart.model.ShopBanner;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

import org.json.JSONObject;

public class SupplierPresenter extends BaseQYGPresenter<SupplierMvpView> {
    /**
     * The service proxies are built once per presenter from the inherited manager. CartApi serves
     * banners, favourite state and sales, CoreApi fetches arbitrary URLs, and QiyeGouApi serves
     * delivery rules, cart count and coupons.
     */
    private CartApi mApi = mManager.obtainRetrofitService(CartApi.class);
    private CoreApi mCoreApi = mManager.obtainRetrofitService(CoreApi.class);
    private QiyeGouApi mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);


    /**
     * Takes a ready URL rather than an id and reads the body as a raw string. Parsing into
     * ShopInfo happens here, so a body that fails to parse reaches the same getSupplierInfoFailure
     * callback as a request error.
     */
    public void getSupplierInfoByNet(String url) {
        mCoreApi.get(url).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String json) {
                try {
                    mMvpView.shopInfo(GsonUtil.fromJson(json, ShopInfo.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    mMvpView.getSupplierInfoFailure();
                }
            }

            @Override
            public void onHandleError(String message, boolean isNetWorkError) {
                // The base handler runs first so its default error handling still happens before
                // the view is told.
                super.onHandleError(message, isNetWorkError);
                mMvpView.getSupplierInfoFailure();
            }
        });
    }

    public void getShopPostRule(int cityCode,String shopId) {
        // The embedded "content" array is declared to the observer up front so it can be typed as
        // ShopPostRule. A parse failure in the success path is only logged, and the view gets no
        // callback.
        mQiyeGouApi.getShopPostRule(cityCode,shopId).compose(applySchedulers(false)).subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("content", ShopPostRule.class)) {
            @Override
            public void onHandleSuccess(HalRepresentation halRepresentation) {
                try {
                    mMvpView.getShopPostRule(HalUtils.getHalList(halRepresentation, "content", ShopPostRule.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getCartGoodsNum(){
        if (!Preferences.getPreferences().getIsLogin()) return;
        toSubscribe(mQiyeGouApi.getCartGoodsNum("102"),new BaseDisposableObserver<String>(){
            @Override
            public void onHandleSuccess(String s) {
                try{
                    JSONObject result = new JSONObject(s);
                    // Only a body containing totalNum updates the view. A JSON object without it
                    // leaves the count unchanged, while invalid JSON or a non-integer totalNum
                    // falls into the catch and shows 0.
                    if (result.has("totalNum")) {
                        isFinish();
                        mMvpView.cartGoodsNum(result.getInt("totalNum"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    isFinish();
                    mMvpView.cartGoodsNum(0);
                }

            }
            @Override
            public void onHandleError(String message, boolean isNetWorkError) {
               // Request errors also reset the displayed count to 0.
               isFinish();
                mMvpView.cartGoodsNum(0);
            }
        });
    }

    public void getShopBanner(String supplierId) {
        mApi.getShopBanner(supplierId, 1).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<List<ShopBanner>>() {
            @Override
            public void onHandleSuccess(List<ShopBanner> shopBanners) {
                mMvpView.getShopBanner(shopBanners);
            }

            @Override
            public void onHandleError(String message, boolean isNetWorkError) {
                // On error the view receives null, not an empty list, so getShopBanner in the view
                // must handle null.
                mMvpView.getShopBanner(null);

            }
        });
    }

    public void getShopEnshrineState(String shopId) {
        if (!Preferences.getPreferences().getIsLogin()) return;
        mApi.getShopEnshrineState(shopId, "102").compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                // The server answers the stored favourite, or no result ("null") when it holds none.
                mMvpView.isShopEnshrine(!TextUtils.isEmpty(s) && !"null".equals(s));
            }
        });
    }

    /**
     * 收藏 商家
     */
    public void updateShopEnshrineState(String shopId, boolean isCollect) {
        if (!SystemUtils.isLogin()) {
            return;
        }
        // Clearing first keeps keys from an earlier request out of this JSON body, which carries
        // only platformId and shopId. The collect flag travels as a separate int argument.
        clearMap();
        params.put("platformId", "102");
        params.put("shopId", shopId);
        int position = isCollect ? 1 : 0;//1收藏  0取消收藏

        mApi.updateShopEnshrineState(position, new JsonBody(params)).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore o) {
             mMvpView.recordSuccess();
            }
        });
    }

    /**
     * 商家月销售量
     */
    public void getShopSalesNumber(String shopId) {
        if(!Preferences.getPreferences().getIsLogin())return ;
        // Counts are always requested for the "month" period.
        mApi.getShopSalesNumber(shopId, "month").compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                isFinish();
                try {
                    JSONObject result = new JSONObject(s);
                    // Without orderCount the view is not updated. Unparsable JSON and request
                    // errors both report 0.
                    if (result.has("orderCount"))
                        mMvpView.shopSalesNumber(result.getInt("orderCount"));
                } catch (Exception e) {
                    e.printStackTrace();
                    mMvpView.shopSalesNumber(0);
                }
            }

            @Override
            public void onHandleError(String message, boolean isNetWorkError) {

                mMvpView.shopSalesNumber(0);
            }
        });
    }

    public void getShopCoupon(String shopId){
            // The list goes straight to the view, and request errors produce no view callback.
            mQiyeGouApi.getShopCoupon("102",shopId).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<List<Coupon>>() {
                @Override
                public void onHandleSuccess(List<Coupon> list) {


                    mMvpView.getShopCoupon(list);
                }

                @Override
                public void onHandleError(String message, boolean isNetWorkError) {

                }
            });
    }





}
