/*
 * Presenter that fetches the home limited-time buy data, taking no parameters, and passes the
 * result or a failure to the view.
 */
package cn.talsavia.qiyegou.home.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.home.activity.LimitTimeMvpView;
import cn.talsavia.qiyegou.home.api.HomeApi;
import cn.talsavia.qiyegou.home.model.LimitBuyBean;

public class LimitTimePresenter extends BaseQYGPresenter<LimitTimeMvpView> {

    private HomeApi mApi;

    public LimitTimePresenter() {
        mApi = mManager.obtainRetrofitService(HomeApi.class);
    }

    @Override
    public void detachView() {
        // The parent teardown runs first, then the request registered as getMainData is removed.
        super.detachView();
        removeHttpRequest("getMainData");
    }

    public void getHomeLimitBuy() {
        toSubscribe(mApi.getHomeLimitBuy(), new BaseDisposableObserver<LimitBuyBean>() {
            @Override
            public void onHandleSuccess(LimitBuyBean s) {
                mMvpView.getHomeLimitBuySuccess(s);
            }

            @Override
            public void onHandleError(String msg, boolean ex) {
                // Base error handling runs before the view is told; the view receives no message.
                super.onHandleError(msg, ex);
                mMvpView.getHomeLimitBuyFailure();
            }
        }, "");
    }
}
