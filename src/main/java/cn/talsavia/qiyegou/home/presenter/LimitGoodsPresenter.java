/*
 * Presenter that loads a page of limited-time goods for one factory, 20 per page, and passes the
 * result or a failure to the view.
 */
package cn.talsavia.qiyegou.home.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.home.api.HomeApi;
import cn.talsavia.qiyegou.home.fragment.LimitGoodsMvpView;
import cn.talsavia.qiyegou.home.model.LimitTimeBean;

public class LimitGoodsPresenter extends BaseQYGPresenter<LimitGoodsMvpView> {

    private HomeApi mApi;

    public LimitGoodsPresenter() {
        mApi = mManager.obtainRetrofitService(HomeApi.class);
    }

    @Override
    public void detachView() {
        // The parent teardown runs first, then the request registered as getMainData is removed.
        super.detachView();
        removeHttpRequest("getMainData");
    }

    public void getLimitTimeGoods(String factoryId, int current, String order) {
        // Filters are joined with |, each as key::value; for factory F7 the string is
        // status::3|buyType::3|shopId::F7, so only the shop part changes between calls.
        String filters = "status::3|buyType::3|shopId::" + factoryId;
        // Page size is fixed at 20 and the caller advances current; order passes through
        // unchanged.
        toSubscribe(mApi.getLimitTimeGoods(filters, current, 20, order), new BaseDisposableObserver<LimitTimeBean>() {
            @Override
            public void onHandleSuccess(LimitTimeBean s) {
                mMvpView.getLimitTimeGoodsSuccess(s);
            }

            @Override
            public void onHandleError(String msg, boolean ex) {
                super.onHandleError(msg, ex);
                mMvpView.getLimitTimeGoodsFailure();
            }
        }, "");
    }
}
