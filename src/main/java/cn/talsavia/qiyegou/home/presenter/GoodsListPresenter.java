/*
 * Presenter for a goods list page: it loads new or today's goods a page of 20 at a time for one
 * factory, loads a home module by label type, and adds an item to the cart. New and today's goods
 * share one result type and the same view callbacks, so the view can't tell which request produced
 * a result. Paging state lives in the caller, which passes the page number as current.
 */
package cn.talsavia.qiyegou.home.presenter;

import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.home.activity.GoodsListMvpView;
import cn.talsavia.qiyegou.home.api.HomeApi;
import cn.talsavia.qiyegou.home.model.HomeModuleBean;
import cn.talsavia.qiyegou.home.model.NewGoodsBean;

public class GoodsListPresenter extends BaseQYGPresenter<GoodsListMvpView> {

    private HomeApi mApi;
    private QiyeGouApi mQiyeGouApi;

    public GoodsListPresenter() {
        mApi = mManager.obtainRetrofitService(HomeApi.class);
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
    }

    public void getNewGoods(String factoryId, int current, String categoryId, String order) {
        // The factory id is wrapped as key::value; for factory F7 the filter is shopId::F7, and a
        // null id gives shopId::null through string concatenation.
        String filters = "shopId::" + factoryId;
        // Page size is fixed at 20; the caller asks for the next page by passing a higher current.
        toSubscribe(mApi.getNewGoods(filters, current, 20, categoryId, order), new BaseDisposableObserver<NewGoodsBean>() {
            @Override
            public void onHandleSuccess(NewGoodsBean s) {
                mMvpView.getNewGoodsSuccess(s);
            }

            @Override
            public void onHandleError(String msg, boolean ex) {
                super.onHandleError(msg, ex);
                mMvpView.getNewGoodsFailure();
            }
        }, "");
    }

    public void getTodayGoods(String factoryId, int current, String categoryId, String order) {
        String filters = "shopId::" + factoryId;
        // Same filter and page size as getNewGoods, only the endpoint differs, and results reach
        // the same success and failure callbacks.
        toSubscribe(mApi.getTodayGoods(filters, current, 20, categoryId, order), new BaseDisposableObserver<NewGoodsBean>() {
            @Override
            public void onHandleSuccess(NewGoodsBean s) {
                mMvpView.getNewGoodsSuccess(s);
            }

            @Override
            public void onHandleError(String msg, boolean ex) {
                super.onHandleError(msg, ex);
                mMvpView.getNewGoodsFailure();
            }
        }, "");
    }

    /**
     * 添加商品到购物车
     */
    public void addGoodsToCart(String gsId, int num, String shopId, String skuId) {
        // params is presenter-level state, filled fresh after clearMap; the body sent is built
        // from whatever params holds once the puts below finish.
        clearMap();
        // cartType and platformId are fixed strings, while num goes in as an int.
        params.put("cartType", "1");
        params.put("gsId", gsId);
        params.put("num", num);
        params.put("platformId", "102");
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        // Unlike the list calls, this one composes applySchedulers(true) and subscribes directly
        // instead of using toSubscribe, and only success is overridden.
        mQiyeGouApi.addGoodsToCart(new JsonBody(params)).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore ignore) {
                GoodsListPresenter.this.isFinish();
                mMvpView.showToast("添加成功！");
            }
        });
    }

    public void getHomeModule(int labelType) {
        toSubscribe(mApi.getHomeModule(labelType), new BaseDisposableObserver<HomeModuleBean>() {
            @Override
            public void onHandleSuccess(HomeModuleBean bean) {
                // labelType is captured by the callback and handed back on success and failure, so
                // the view can route each response to its module when several are in flight.
                mMvpView.getHomeModuleSuccess(bean, labelType);
            }

            @Override
            public void onHandleError(String msg, boolean ex) {
                super.onHandleError(msg, ex);
                mMvpView.getHomeModuleFailure(labelType);
            }
        }, "");
    }
}
