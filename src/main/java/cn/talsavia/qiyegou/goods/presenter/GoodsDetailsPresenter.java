/*
 * Loads everything a goods details screen shows and sends the user's cart and favourite actions,
 * passing each result to the attached GoodsDetailsMvpView. getGoodsDetails is the main chain: it
 * fetches the goods, then the shop's freight rules, then the coupons for that shop, goods and
 * category. Along the way it starts getGoodsAct, getShopGoodsList and, for a logged-in user,
 * getGoodsEnshrineState as separate requests. The inherited params map is shared by
 * getShopGoodsList, updateGoodsEnshrineState and addGoodsToCart, and each of them clears it before
 * filling it. The shopId field remembers the last shop whose list was requested.
 */
package cn.talsavia.qiyegou.goods.presenter;

import android.text.TextUtils;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.CoreApi;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.hal.BaseHalObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.merchant.library.network.rxjava.CustomException;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.Coupon;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.model.GoodsSizeNew;
import cn.talrator.qiyegou.utils.model.ShopPostRule;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.activity.GoodsDetailsMvpView;
import cn.talsavia.qiyegou.goods.api.GoodsApi;
import cn.talsavia.qiyegou.goods.model.GoodsAct;
import cn.talsavia.qiyegou.goods.model.GoodsDetailsNew;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.utils.HalUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class GoodsDetailsPresenter extends BaseQYGPresenter<GoodsDetailsMvpView> {
    private GoodsApi mApi;
    private QiyeGouApi mQiyeGouApi;
    private CoreApi mCoreApi;
    /**
     * Last shop whose goods list was requested. It starts at "0", so the first real shop id always
     * sends a request, and a repeat of the same id is skipped.
     */
    private String shopId = "0";
    private String key = "collection";
    private String num = "totalNum";

    public GoodsDetailsPresenter() {
        super();
        initMap();
        // Each service is obtained once here and reused by every request this presenter makes.
        mApi = mManager.obtainRetrofitService(GoodsApi.class);
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
        mCoreApi = mManager.obtainRetrofitService(CoreApi.class);
    }

    /**
     * On error the base observer's handling runs first, and only then is the view told of the
     * failure.
     */
    public void getBindFactory() {
        toSubscribe(mApi.getBindFactory(), new BaseDisposableObserver<List<String>>() {
            @Override
            public void onHandleSuccess(List<String> t) {
                mMvpView.getFactorySuccess(t);
            }

            @Override
            public void onHandleError(String message, boolean isNetworkError) {
                super.onHandleError(message, isNetworkError);
                mMvpView.getFactoryFailure();
            }
        }, "");
    }

    /**
     * Loads the first page of up to eight goods of the given shop, sorted by created.
     * getGoodsDetails calls this once the shop of the goods is known.
     */
    public void getShopGoodsList(String shopId) {
        // The field is set before the request is sent, so a later call with the same id is skipped
        // whether or not this one succeeded. Reopening goods from the same shop therefore does not
        // refetch the list.
        if (shopId.equals(this.shopId)) return;
        this.shopId = shopId;
        // The filter holds shop, platform 102, the stored city code and status 3.
        // StringUtils.filterJoint joins these into the filter query parameter.
        params.clear();
        params.put("shopId", shopId);
        params.put("platformId", "102");
        params.put("citycode", mPreferences.getCityCode());
        params.put("status", 3);
        // The HAL observer is told to read the embedded content array as Goods objects.
        mCoreApi.get("gds/goods-qygs-list?page=0&size=8&sort=created&filter=" + StringUtils.filterJoint(params)).compose(applySchedulers(false)).subscribe(new BaseHalObserver<HalRepresentation>(EmbeddedTypeInfo.withEmbedded("content", Goods.class)) {
            @Override
            public void onHandleError(String message, boolean isNetworkError) {

            }

            @Override
            public void onHandleSuccess(HalRepresentation t) {
                // If the list cannot be read, the exception is logged and the view is not updated.
                try {
                    List<Goods> list = HalUtils.getHalList(t,"content",Goods.class);
                    isFinish();
                    mMvpView.getShopList(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * goodsId is used directly as the request path for CoreApi.get, and showProgress is passed on
     * to the first applySchedulers call. The shared array below is filled in the first flatMap and
     * read by the coupon request and by onHandleError.
     */
    public void getGoodsDetails(String goodsId, boolean showProgress) {
        // shop id, goods id and category id, shared by both flatMap steps
        final String[] shopId = new String[3];
        // A failed response becomes an empty GoodsDetailsNew whose title holds the server message.
        // The next steps then see an object with no id instead of an error.
        mCoreApi.get(goodsId).compose(this.<BaseEntity<String>>applySchedulers(showProgress, false)).map(new Function<BaseEntity<String>, GoodsDetailsNew>() {
            @Override
            public GoodsDetailsNew apply(BaseEntity<String> t) {
                if (t.isSuccess()) {
                    return GsonUtil.fromJson(t.getData(), GoodsDetailsNew.class);
                }
                GoodsDetailsNew gd = new GoodsDetailsNew();
                gd.setTitle(t.getMsg());
                return gd;
            }
        }).doOnNext(new Consumer<GoodsDetailsNew>() {
            @Override
            public void accept(GoodsDetailsNew t) throws Exception {
                // Only goods with an id are shown. The view gets the details, then an attribute
                // model built from the sku infos and sku properties.
                if (!TextUtils.isEmpty(t.getId())) {
                    isFinish();
                    mMvpView.getGoodsDetails(t);
                    GoodsSizeNew goodsSizeNew = new GoodsSizeNew();
                    goodsSizeNew.setSkuInfos(t.getSkuInfos());
                    goodsSizeNew.setSkuProperties(t.getSkuProperty());
                    mMvpView.getGoodsAttr(goodsSizeNew);
                }
            }
        }).flatMap(new Function<GoodsDetailsNew, ObservableSource<BaseEntity<String>>>() {
            @Override
            public ObservableSource<BaseEntity<String>> apply(final GoodsDetailsNew t) {
                // An object with no id ends the chain here, using its title (the server message)
                // as the error. That error reaches onHandleError while shopId[1] is still null.
                if (TextUtils.isEmpty(t.getId())) {
                    return Observable.error(new CustomException(t.getTitle()));
                }
                // Later steps depend on these entries: the coupon request reads all three, and
                // onHandleError uses shopId[1] to tell loaded goods from a failed load.
                shopId[0] = t.getShop().getId();
                shopId[1] = t.getId();
                shopId[2] = t.getEmbedded().getCategory().getIdX();
                // These requests run on their own subscriptions, and their results do not feed
                // this chain.
                getGoodsAct(t.getId());
                getShopGoodsList(shopId[0]);
                if (getIsLogin()) {
                    getGoodsEnshrineState(t.getId());
                }
                // Freight rules are requested on the io scheduler, using the shop's send-price
                // type and the shop id.
                return mQiyeGouApi.getShopPostRule(t.getShop().getSendPriceTypeQyg(), shopId[0]).subscribeOn(Schedulers.io());
            }
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<BaseEntity<String>, ObservableSource<BaseEntity<String>>>() {
            @Override
            public ObservableSource<BaseEntity<String>> apply(BaseEntity<String> t) {
                // Back on the main thread, the rules are parsed as a HAL list of ShopPostRule and
                // given to the view together with the raw JSON. Then the coupons are requested for
                // shop, goods and category.
                if (t.isSuccess()) {
                    try {
                        HalRepresentation halRepresentation=HalUtils.getHalRepresentation(t.getData(),"content",ShopPostRule.class);
                        List<ShopPostRule> shopPostRule = HalUtils.getHalList(halRepresentation,"content",ShopPostRule.class);
                        isFinish();
                        mMvpView.getShopPostRule(shopPostRule, t.getData());
                        return mQiyeGouApi.getGoodsCoupon("102", shopId[0], shopId[1], shopId[2]).subscribeOn(Schedulers.io());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure and an unsuccessful rules response both end the chain
                        // with the same message. Because the goods are already loaded,
                        // onHandleError turns either one into null coupons.
                        return Observable.error(new CustomException("获取商品运费失败!"));
                    }
                } else {
                    return Observable.error(new CustomException("获取商品运费失败!"));
                }
            }
        }).compose(applySchedulers(false, true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String t) {
                // An empty body or this marker string both mean no coupons, and the view gets
                // null.
                if (TextUtils.isEmpty(t) || "无返回信息".equals(t)) {
                    mMvpView.getGoodsCoupon(null);
                } else {
                    try {
                        HalRepresentation halRepresentation=HalUtils.getHalRepresentation(t,"content",Coupon.class);
                        List<Coupon> coupons = HalUtils.getHalList(halRepresentation,"content",Coupon.class);
                        isFinish();
                        mMvpView.getGoodsCoupon(coupons);
                    } catch (Exception e) {
                        // A coupon body that cannot be read is reported to the view as a details
                        // failure.
                        e.printStackTrace();
                        isFinish();
                        mMvpView.getGoodsDetailsFail("获取优惠券信息失败!");
                    }
                }
            }

            @Override
            public void onHandleError(String message, boolean isNetworkError, int code) {
                // Every error in the chain reaches here, including a missing goods entry and the
                // freight error. If the goods never loaded, the view gets the failure message;
                // otherwise the error ends with null coupons.
                isFinish();
                if (shopId[1] == null) {
                    mMvpView.getGoodsDetailsFail(message);
                    return;
                }
                if (code == 1000) {
                    mMvpView.getGoodsCoupon(null);
                } else {
                    mMvpView.getGoodsCoupon(null);
                }
            }
        });

    }

    /**
     * Fetches the activity info of the goods for the current user id, with a fixed argument of 1.
     * On error the view gets null.
     */
    public void getGoodsAct(String goodsId) {
        mApi.getGoodsAct(mPreferences.getUserId(), goodsId, 1).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<GoodsAct>() {
            @Override
            public void onHandleSuccess(GoodsAct goodsAct) {
                isFinish();
                mMvpView.goodsAct(goodsAct);
            }

            @Override
            public void onHandleError(String message, boolean isNetworkError) {
                mMvpView.goodsAct(null);
            }
        });
    }

    /**
     * The count is read from the totalNum key of the JSON reply. An unparsable reply or a request
     * error gives 0, and a reply without the key leaves the view unchanged.
     */
    public void getCartGoodsNum() {
        toSubscribe(mQiyeGouApi.getCartGoodsNum("102"), new BaseDisposableObserver<String>() {
            @Override
            public void onHandleSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.has(num)) {
                        isFinish();
                        mMvpView.cartGoodsNum(jsonObject.getInt(num));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isFinish();
                    mMvpView.cartGoodsNum(0);
                }
            }

            @Override
            public void onHandleError(String message, boolean isNetworkError) {
                isFinish();
                mMvpView.cartGoodsNum(0);
            }
        });
    }

    /**
     * getGoodsDetails calls this only when the user is logged in. Errors use the observer's
     * default handling.
     */
    public void getGoodsEnshrineState(String goodsId) {
        mApi.getGoodsEnshrineState(goodsId, "102").compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String t) {
                // The server answers the stored favourite, or no result ("null") when it holds none.
                mMvpView.isGoodsEnshrine(!TextUtils.isEmpty(t) && !"null".equals(t));
            }
        });
    }

    /**
     * The favourite flag goes in as 1 or 0, with a JSON body of platform and goods id. The view is
     * told only on success.
     */
    public void updateGoodsEnshrineState(String goodsId, boolean isCollect) {
        params.clear();
        params.put("platformId", "102");
        params.put("goodsId", goodsId);
        mApi.updateGoodsEnshrineState(isCollect ? 1 : 0, new JsonBody(params)).compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore t) {
                isFinish();
                mMvpView.recordSuccess();
            }
        });
    }

    /**
     * Sends one sku with its quantity as cart type "1" on platform 102. Errors use the observer's
     * default handling.
     */
    public void addGoodsToCart(String gsId, int goodsNum, String shopId, String skuId) {
        params.clear();
        params.put("cartType", "1");
        params.put("gsId", gsId);
        params.put("num", goodsNum);
        params.put("platformId", "102");
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        mQiyeGouApi.addGoodsToCart(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore t) {
                isFinish();
                mMvpView.operationCartSuccess();
            }
        });
    }

    public boolean getIsLogin() {
        // Reads the login flag from the Preferences singleton, not from the presenter's
        // mPreferences field.
        return Preferences.getPreferences().getIsLogin();
    }

    public void getShopUserId(String shopId) {
        // Opens the router's web view on a customer-service chat page. The query carries "shop_"
        // plus the shop id and the user's access token.
        RouterCommonUtils.getARouter("/QYG_User_Module/activity/webView").withString("url", String.format(Locale.CHINESE, "https://kefu.shop.example/index.html?chatType=user&chatPaneId=%1$s&accessToken=%2$s", "shop_" + shopId, Preferences.getPreferences().getAccessToken())).navigation();
    }
}
