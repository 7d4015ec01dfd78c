/*
 * Loads reward data for the fragment's view through BrandApi, either as a list for a query date or
 * as a monthly result. Both methods pass the caller's state value through unchanged and return it
 * with the response. This lets the view match each result to the request that produced it. On
 * error, the same success callback receives null data with that state.
 */
package com.cymevel.brand.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import com.cymevel.brand.api.BrandApi;
import com.cymevel.brand.fragment.BrandMyRewardFragmentMvpView;
import com.cymevel.brand.model.BrandGetRewardBean;
import com.cymevel.brand.model.BrandGetRewardMonthBean;

public class BrandMyRewardFragmentPresenter extends BasePresenter<BrandMyRewardFragmentMvpView> {
    private BrandApi mApi;

    public BrandMyRewardFragmentPresenter() {
        // The API service is created once, in the constructor, and shared by both requests.
        mApi = mManager.obtainRetrofitService(BrandApi.class);
    }

    /**
     * state is final so the anonymous observer can capture it. It is not sent to the API, while
     * the remaining arguments go to getReward in the same order.
     */
    public void getReward(final int state, String queryDate, int pageNum, int limit, int infoSource, String event) {
        mApi.getReward(queryDate, pageNum, limit, infoSource, event)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BrandGetRewardBean>() {
            @Override
            public void onHandleSuccess(BrandGetRewardBean brandGetBountyBean) {
                mMvpView.getRewardSuccess(brandGetBountyBean, state);
            }

            @Override
            public void onHandleError(String message, boolean isNetWorkError) {
                super.onHandleError(message, isNetWorkError);
                mMvpView.getRewardSuccess(null, state);
            }
        });
    }

    /**
     * Works like getReward but without infoSource. Its result, or null on error, goes to
     * getRewardMonthSuccess along with the same state.
     */
    public void getRewardMonth(final int state, String queryDate, int pageNum, int limit, String event) {
        mApi.getRewardMonth(queryDate, pageNum, limit, event).compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<BrandGetRewardMonthBean>() {
                    @Override
                    public void onHandleSuccess(BrandGetRewardMonthBean brandGetBountyBean) {
                        mMvpView.getRewardMonthSuccess(brandGetBountyBean, state);
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetWorkError) {
                        super.onHandleError(message, isNetWorkError);
                        mMvpView.getRewardMonthSuccess(null, state);
                    }
                });
    }
}
