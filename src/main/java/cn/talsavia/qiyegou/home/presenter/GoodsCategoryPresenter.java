/*
 * Presenter that loads goods categories for a factory and parent id, and the list of bound factory
 * ids, passing each result or failure to the view. Both requests go through toSubscribe with an
 * empty tag and a BaseDisposableObserver whose error override runs the base handling first and
 * then calls the view.
 */
package cn.talsavia.qiyegou.home.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.model.GoodsCategoryNew;
import cn.talsavia.qiyegou.home.api.HomeApi;
import cn.talsavia.qiyegou.home.fragment.GoodsCategoryMvpView;

import java.util.List;

public class GoodsCategoryPresenter extends BaseQYGPresenter<GoodsCategoryMvpView> {

    private HomeApi mApi;

    public GoodsCategoryPresenter() {
        mApi = mManager.obtainRetrofitService(HomeApi.class);
    }

    @Override
    public void detachView() {
        // The parent teardown runs first, then the request registered as getMainData is removed.
        super.detachView();
        removeHttpRequest("getMainData");
    }

    public void getGoodsCategory(String factoryId, String parentId) {
        toSubscribe(mApi.getGoodsCategory(factoryId, parentId), new BaseDisposableObserver<List<GoodsCategoryNew>>() {
            @Override
            public void onHandleSuccess(List<GoodsCategoryNew> list) {
                mMvpView.getGoodsCategorySuccess(list);
            }

            @Override
            public void onHandleError(String msg, boolean ex) {
                // Base error handling runs before the view callback; the view gets no message, so
                // it can't show the error text itself.
                super.onHandleError(msg, ex);
                mMvpView.getGoodsCategoryFailure();
            }
        }, "");
    }

    /**
     * 获取绑定的供应商
     */
    public void getBindFactory() {
        // The string list is passed straight through; nothing here filters empty or duplicate
        // entries.
        toSubscribe(mApi.getBindFactory(), new BaseDisposableObserver<List<String>>() {
            @Override
            public void onHandleSuccess(List<String> list) {
                mMvpView.getFactorySuccess(list);
            }

            @Override
            public void onHandleError(String msg, boolean ex) {
                super.onHandleError(msg, ex);
                mMvpView.getFactoryFailure();
            }
        }, "");
    }
}
