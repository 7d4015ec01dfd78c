/*
 * Loads the limited-time-buy screen for the stored city code with platform "102". The HAL response
 * is split into its embedded "bannerList" and "qygLimitTimeBuyList" collections, which go to the
 * view together. Any extraction exception or request error goes to the same fail callback.
 */
package cn.talsavia.qiyegou.goods.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.goods.activity.TimeLimitMvpView;
import cn.talsavia.qiyegou.goods.api.GoodsApi;
import cn.talsavia.qiyegou.goods.model.TimeLimit;
import cn.talsavia.qiyegou.goods.model.TimeLimitBanner;
import cn.talsavia.qiyegou.goods.model.TimeList;

import de.otto.edison.hal.utils.HalUtils;

import java.util.List;

public class TimeLimitPresenter extends BaseQYGPresenter<TimeLimitMvpView> {

    private GoodsApi mApi = mManager.obtainRetrofitService(GoodsApi.class);

    public void getTimeLimit() {
        mApi.getTimeLimit(mPreferences.getCityCode(), "102")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<TimeLimit>() {
                    @Override
                    public void onHandleSuccess(TimeLimit timeLimit) {
                        // Both lists must parse before the view is called, so a failure in either
                        // one skips isFinish and reports getTimeLimitFail instead.
                        try {
                            List<TimeLimitBanner> banner = HalUtils.getHalList(timeLimit,
                                    "bannerList", TimeLimitBanner.class);
                            List<TimeList> list = HalUtils.getHalList(timeLimit, "qygLimitTimeBuyList", TimeList.class);
                            // Reached only after both extractions succeed. The catch and error
                            // paths never call it.
                            isFinish();
                            mMvpView.getTimeLimit(list, banner);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mMvpView.getTimeLimitFail();
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        mMvpView.getTimeLimitFail();
                    }
                });
    }
}
