/*
 * Home purchase-market presenter: each public method sends one request through HomeApi or
 * QiyeGouApi and forwards the result to a matching success or failure callback on the attached
 * PurchaseMarketMvpView. The one chained flow is getMainStyle, which always calls getMainData once
 * the style request finishes, whether it succeeded or failed. Shared state lives in the inherited
 * preferences: getMainData and getCity read the stored city, and getShopInfo writes the shop and
 * user fields. Only requests tagged "getMainData" are removed in detachView; every other request
 * is tagged with an empty string or bypasses toSubscribe entirely.
 */
package cn.talsavia.qiyegou.home.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.UserBaseInfo;
import cn.talsavia.qiyegou.home.api.HomeApi;
import cn.talsavia.qiyegou.home.fragment.PurchaseMarketMvpView;
import cn.talsavia.qiyegou.home.model.BannerGoodsBean;
import cn.talsavia.qiyegou.home.model.BuyListBean;
import cn.talsavia.qiyegou.home.model.HomeModuleBean;
import cn.talsavia.qiyegou.home.model.LimitBuyBean;
import cn.talsavia.qiyegou.home.model.LimitTimeBean;
import cn.talsavia.qiyegou.home.model.MainBannerData;
import cn.talsavia.qiyegou.home.model.MainCategoryData;
import cn.talsavia.qiyegou.home.model.MainData;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.NewGoodsBean;

import java.util.List;

public class PurchaseMarketPresenter extends BaseQYGPresenter<PurchaseMarketMvpView> {
    /**
     * Both services are obtained from the inherited mManager when the presenter is constructed;
     * mApi serves every read on this page, and mQiyeGouApi is used only for the cart write.
     */
    private HomeApi mApi = mManager.obtainRetrofitService(HomeApi.class);
    private QiyeGouApi mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);

    /**
     * Entry point for the main page: the view always receives exactly one style, either from the
     * server or a default one, and then the main data request follows.
     */
    public void getMainStyle() {
        toSubscribe(mApi.getMainStyle(), new BaseDisposableObserver<MainStyle>() {

            @Override
            public void onHandleSuccess(MainStyle mainStyle) {
                // A server style is applied only when isOpen is 0; any other value, such as 1,
                // makes the view receive a freshly constructed MainStyle instead.
                if (mainStyle.getIsOpen() == 0) {
                    mMvpView.getMainStyle(mainStyle);
                } else {
                    mMvpView.getMainStyle(new MainStyle());
                }
                // Chaining here rather than loading in parallel means the main data request always
                // starts after the style has been handed to the view.
                getMainData();
            }

            @Override
            public void onHandleError(String errorCode, boolean isNetError) {
                // A failed style request also falls back to a default MainStyle and still loads
                // the main data, so a style error never blocks the page content; the base error
                // handling is not invoked here.
                mMvpView.getMainStyle(new MainStyle());
                getMainData();
            }
        }, "getMainStyle");
    }

    private void getMainData() {
        // The city code comes from preferences at call time. The literal "102" is the same value
        // sent as platformId when adding to the cart and passed to the buy history request.
        toSubscribe(mApi.getMainData(mPreferences.getCityCode(), "102"), new BaseDisposableObserver<MainData>() {
            @Override
            public void onHandleSuccess(MainData mainData) {
                mMvpView.getDataSuccess(mainData);
            }

            @Override
            public void onHandleError(String errorCode, boolean isNetError) {
                super.onHandleError(errorCode, isNetError);
                mMvpView.getDataFailure();
            }
        }, "getMainData");
    }

    @Override
    public void detachView() {
        super.detachView();
        // The tag removed here matches the tag given to toSubscribe in getMainData, so the request
        // removed is the one started by that method.
        removeHttpRequest("getMainData");
    }

    public String getCity() {
        return mPreferences.getCity();
    }

    public void getMainCategory() {
        // Like the other loaders below, this is tagged with an empty string rather than a name, so
        // detachView does not remove it by tag.
        toSubscribe(mApi.getHomeCategory(), new BaseDisposableObserver<MainCategoryData>() {
            @Override
            public void onHandleSuccess(MainCategoryData mainCategoryData) {
                mMvpView.getCategorySuccess(mainCategoryData);
            }

            @Override
            public void onHandleError(String message, boolean isNetError) {
                super.onHandleError(message, isNetError);
                mMvpView.getCategoryFailure();
            }
        }, "");
    }

    public void getMainBanner() {
        toSubscribe(mApi.getHomeBanner(), new BaseDisposableObserver<MainBannerData>() {
            @Override
            public void onHandleSuccess(MainBannerData mainBannerData) {
                mMvpView.getBannerSuccess(mainBannerData);
            }

            @Override
            public void onHandleError(String message, boolean isNetError) {
                super.onHandleError(message, isNetError);
                mMvpView.getBannerFailure();
            }
        }, "");
    }

    public void getBindFactory() {
        toSubscribe(mApi.getBindFactory(), new BaseDisposableObserver<List<String>>() {
            @Override
            public void onHandleSuccess(List<String> list) {
                mMvpView.getFactorySuccess(list);
            }

            @Override
            public void onHandleError(String errorCode, boolean isNetError) {
                super.onHandleError(errorCode, isNetError);
                mMvpView.getFactoryFailure();
            }
        }, "");
    }

    public void getHomeLimitBuy() {
        toSubscribe(mApi.getHomeLimitBuy(), new BaseDisposableObserver<LimitBuyBean>() {
            @Override
            public void onHandleSuccess(LimitBuyBean limitBuyBean) {
                mMvpView.getHomeLimitBuySuccess(limitBuyBean);
            }

            @Override
            public void onHandleError(String message, boolean isNetError) {
                super.onHandleError(message, isNetError);
                mMvpView.getHomeLimitBuyFailure();
            }
        }, "");
    }

    public void getLimitTimeGoods(String shopId, int pageNum, String sortCondition) {
        // The filter is a pipe-separated list of key::value pairs with the shop id appended last,
        // e.g. shopId "S1" gives "status::3|buyType::3|shopId::S1". Pages are fixed at 20 items,
        // and pageNum is passed through unchanged.
        toSubscribe(mApi.getLimitTimeGoods("status::3|buyType::3|shopId::" + shopId,
                pageNum, 20, sortCondition), new BaseDisposableObserver<LimitTimeBean>() {
            @Override
            public void onHandleSuccess(LimitTimeBean limitTimeBean) {
                mMvpView.getLimitTimeGoodsSuccess(limitTimeBean);
            }

            @Override
            public void onHandleError(String message, boolean isNetError) {
                super.onHandleError(message, isNetError);
                mMvpView.getLimitTimeGoodsFailure();
            }
        }, "");
    }

    public void getHomeModule(final int columnType) {
        // The columnType argument is captured and handed back in both callbacks, so the view can
        // tell which column a response belongs to when several modules load at once.
        toSubscribe(mApi.getHomeModule(columnType), new BaseDisposableObserver<HomeModuleBean>() {
            @Override
            public void onHandleSuccess(HomeModuleBean homeModuleBean) {
                mMvpView.getHomeModuleSuccess(homeModuleBean, columnType);
            }

            @Override
            public void onHandleError(String message, boolean isNetError) {
                super.onHandleError(message, isNetError);
                mMvpView.getHomeModuleFailure(columnType);
            }
        }, "");
    }

    public void getNewGoods(String shopId, int pageNum, final String sortCondition, final String goodsTag) {

        // Uses the same shopId::value filter and page size 20 as the other goods lists. The
        // sortCondition and goodsTag values are echoed back on success so the view can match the
        // page to the sort and tag it asked for.
        toSubscribe(mApi.getNewGoods("shopId::" + shopId, pageNum, 20, sortCondition, goodsTag),
                new BaseDisposableObserver<NewGoodsBean>() {
                    @Override
                    public void onHandleSuccess(NewGoodsBean newGoodsBean) {
                        mMvpView.getNewGoodsSuccess(newGoodsBean, sortCondition, goodsTag);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        super.onHandleError(message, isNetError);
                        mMvpView.getNewGoodsFailure();
                    }
                }, "");
    }

    public void getRecommendGoods(String shopId, int pageNum, final String sortCondition, final String goodsTag, int recommendType) {
        toSubscribe(mApi.getRecommendGoods("shopId::" + shopId, pageNum, 20, sortCondition, goodsTag, recommendType),
                new BaseDisposableObserver<NewGoodsBean>() {
                    @Override
                    public void onHandleSuccess(NewGoodsBean newGoodsBean) {
                        // Unlike the new and today lists, this success callback does not echo
                        // sortCondition or goodsTag back to the view.
                        mMvpView.getRecommendGoodsSuccess(newGoodsBean);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        super.onHandleError(message, isNetError);
                        mMvpView.getRecommendGoodsFailure();
                    }
                }, "");
    }

    public void getTodayGoods(String shopId, int pageNum, final String sortCondition, final String goodsTag) {
        toSubscribe(mApi.getTodayGoods("shopId::" + shopId, pageNum, 20, sortCondition, goodsTag),
                new BaseDisposableObserver<NewGoodsBean>() {
                    @Override
                    public void onHandleSuccess(NewGoodsBean newGoodsBean) {
                        mMvpView.getTodayGoodsSuccess(newGoodsBean, sortCondition, goodsTag);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        super.onHandleError(message, isNetError);
                        mMvpView.getTodayGoodsFailure();
                    }
                }, "");
    }

    public void getBuyHistoryList(String shopId) {
        // Sends the fixed "102" and 1000 with a null third argument; only the shop id varies
        // between calls.
        toSubscribe(mApi.getBuyHistoryList("102", shopId, null, 1000),
                new BaseDisposableObserver<BuyListBean>() {
                    @Override
                    public void onHandleSuccess(BuyListBean buyListBean) {
                        mMvpView.getBuyHistoryListSuccess(buyListBean);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        super.onHandleError(message, isNetError);
                        mMvpView.getBuyHistoryListFailure();
                    }
                }, "");
    }

    /**
     * 添加商品到购物车
     */
    public void addGoodsToCart(final String gsId, final int num, String shopId, final String skuId) {
        // Builds the JSON body in the inherited params map, calling clearMap before any put. num
        // is stored as an int, while every other value is a String.
        clearMap();
        params.put("cartType", "1");
        params.put("gsId", gsId);
        params.put("num", num);
        params.put("platformId", "102");
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        // This call goes straight through compose and subscribe rather than toSubscribe, so it
        // carries no tag. Its observer overrides only success, so failures get the observer's
        // default handling.
        mQiyeGouApi.addGoodsToCart(new JsonBody(params)).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess(Ignore ignore) {
                        // On success, isFinish runs first, and then the confirmation toast is
                        // shown.
                        isFinish();
                        mMvpView.showToast("添加成功！");
                    }
                });
    }

    public void getBannerGoodsInfo(String shopId, int gbId, String bannerSortCondition) {
        toSubscribe(mApi.getBannerGoodsInfo(gbId, 20, "shopId::" + shopId, bannerSortCondition),
                new BaseDisposableObserver<BannerGoodsBean>() {
                    @Override
                    public void onHandleSuccess(BannerGoodsBean bannerGoodsBean) {
                        mMvpView.getBannerGoodsInfoSuccess(bannerGoodsBean);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetError) {
                        // Failures here run only the base handling; the view gets no failure
                        // callback for banner goods.
                        super.onHandleError(message, isNetError);
                    }
                }, "");
    }

    public void getShopInfo() {
        // Uses applySchedulers(false), unlike the cart call, which passes true.
        mApi.getShopInfo().compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<UserBaseInfo>() {
            @Override
            public void onHandleSuccess(UserBaseInfo userBaseInfo) {
                // A null body is ignored, leaving the stored preferences untouched.
                if (userBaseInfo == null) {
                    return;
                }
                mPreferences.setShopId(userBaseInfo.getShopId());
                // The mapping crosses names: getUserName is stored as the account name, and
                // getName as the user name.
                mPreferences.setAccountName(userBaseInfo.getUserName());
                mPreferences.setUserName(userBaseInfo.getName());
                mPreferences.setUserId(userBaseInfo.getId());
            }

            @Override
            public void onHandleError(String errorCode, boolean isNetError) {
                // Failure only shows a toast; previously stored shop and user values stay as they
                // were.
                mMvpView.showToast("用户信息获取失败！");
            }
        });
    }
}
