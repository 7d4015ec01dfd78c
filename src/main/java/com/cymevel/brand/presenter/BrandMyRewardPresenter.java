/*
 * Sends the same reward request as the fragment presenter for an activity view, with the API
 * service created once in the constructor. The call is composed with applySchedulers(true) and
 * subscribed with a BaseDefaultObserver.
 */
package com.cymevel.brand.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import com.cymevel.brand.activity.BrandMyRewardMvpView;
import com.cymevel.brand.api.BrandApi;
import com.cymevel.brand.model.BrandGetRewardBean;

public class BrandMyRewardPresenter extends BasePresenter<BrandMyRewardMvpView> {
    private BrandApi mApi;

    public BrandMyRewardPresenter() {
        mApi = mManager.obtainRetrofitService(BrandApi.class);
    }

    public void getReward(final int state, String queryDate, int pageNum, int limit, int infoSource, String event) {
        // queryDate, pageNum, limit, infoSource and event are forwarded to the API in that order.
        mApi.getReward(queryDate, pageNum, limit, infoSource, event)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BrandGetRewardBean>() {
            @Override
            public void onHandleSuccess(BrandGetRewardBean brandGetBountyBean) {
            }

            @Override
            public void onHandleError(String message, boolean isNetWorkError) {
                // Defers to BaseDefaultObserver's own error handling.
                super.onHandleError(message, isNetWorkError);
            }
        });
    }
}
