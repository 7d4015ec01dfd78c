/*
 * Loads the user's bought-goods list and recommended goods, and adds an item to the cart,
 * reporting each result to BuyListMvpView. Both Retrofit services are obtained in the constructor,
 * so every method can use them. Both loads route system failures to the same buyListFailure
 * callback, while "nothing to show" cases arrive as null data. Every request sends platform "102".
 */
package cn.talsavia.qiyegou.order.presenter;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.NewGoodsList;
import cn.talsavia.qiyegou.order.api.OrderApi;
import cn.talsavia.qiyegou.order.fragment.BuyListMvpView;
import cn.talsavia.qiyegou.order.model.BuyGoodsList;

import java.util.List;

public class BuyListPresenter extends BaseQYGPresenter<BuyListMvpView> {

    private QiyeGouApi mQiyeGouApi ;
    private OrderApi mOrderApi;

    public void getBuyGoodsList (){
        // Sends the fixed arguments 12 and "102"; "102" is the same value that addGoodsToCart
        // sends as platformId.
        mOrderApi.getBuyGoodsList(12,"102")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<BuyGoodsList>>() {
                    @Override
                    public void onHandleSuccess (List<BuyGoodsList> buyGoodsLists) {
                        mMvpView.getBuyGoodsList(buyGoodsLists);
                    }

                    @Override
                    public void onHandleError (String errorEvent, boolean isSystemError, int code) {
                        // Only a system error whose code is not 1001 becomes a failure. A system
                        // error with code 1001, or any non-system error, is reported as a null
                        // list, so code 500 with isSystemError gives buyListFailure, while code
                        // 1001 gives getBuyGoodsList(null).
                        if (isSystemError&&code!=1001) {
                            mMvpView.buyListFailure();
                        }else {
                            mMvpView.getBuyGoodsList(null);
                        }
                    }
                });
    }


    public BuyListPresenter() {
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
        mOrderApi = mManager.obtainRetrofitService(OrderApi.class);
    }

    public void getRecommendGoods(){
        mQiyeGouApi.getNewGoods(2,
                "102", mPreferences.getCityCode(),null)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<NewGoodsList>() {
                    @Override
                    public void onHandleSuccess (NewGoodsList newGoodsList) {
                        // Both a null and an empty bottom-category list are reported as null, so
                        // the view only has to handle one empty case.
                        if (newGoodsList.getBottomCategoryGoodsList() == null ||
                                newGoodsList.getBottomCategoryGoodsList().isEmpty()) {
                            mMvpView.getRecommendGoods(null);
                        } else {
                            mMvpView.getRecommendGoods(newGoodsList.getBottomCategoryGoodsList());
                        }
                    }

                    @Override
                    public void onHandleError (String errorEvent, boolean isSystemError, int code) {
                        // Any code other than 404 ends in the shared buyListFailure callback, the
                        // same one used when the bought-goods list fails.
                        if (code == 404) {
                            //没有推荐或者没有热卖就是404
                            mMvpView.getRecommendGoods(null);
                        } else {
                            mMvpView.buyListFailure();
                        }
                    }
                });
    }


    public void addGoodsToCart (String gsId, String shopId, String skuId) {
        // params is a shared map; clearing it first stops keys from an earlier request leaking
        // into this body. num is always 1, so each call adds one unit.
        clearMap();
        params.put("cartType", "1");
        params.put("gsId", gsId);
        params.put("num", 1);
        params.put("platformId", "102");
        params.put("shopId", shopId);
        params.put("skuId", skuId);

        mQiyeGouApi.addGoodsToCart(new JsonBody(params))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Ignore>() {
                    @Override
                    public void onHandleSuccess (Ignore ignore) {
                        isFinish();
                        mMvpView.showToast("添加成功！");
                        mMvpView.operationCartSuccess();
                    }
                });
    }

    /**
     * Reads login state from the Preferences singleton at call time, so the result reflects the
     * latest stored value.
     */
    public boolean getIsLogin(){
        return Preferences.getPreferences().getIsLogin();
    }
}
