/*
 * Fetches the limited-time goods for one selected time and passes them to the view. A null body
 * still calls isFinish but skips the view. Only network errors reach the view as failures; other
 * errors are left to the base observer.
 */
package cn.talsavia.qiyegou.goods.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.goods.api.GoodsApi;
import cn.talsavia.qiyegou.goods.fragment.TimeLimitFragmentMvpView;
import cn.talsavia.qiyegou.goods.model.TimeList;

public class TimeLimitFragmentPresenter extends BaseQYGPresenter<TimeLimitFragmentMvpView> {

    private GoodsApi mApi = mManager.obtainRetrofitService(GoodsApi.class);

    public void getTimeLimitList(String selectTime) {
        mApi.getTimeLimitList(selectTime)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<TimeList>() {
                    @Override
                    public void onHandleSuccess(TimeList timeList) {
                        // Runs before the null check, so it runs even when the response body is
                        // null.
                        isFinish();
                        if (timeList != null) {
                            mMvpView.getTimeLimitListSuccess(timeList);
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        super.onHandleError(msg, isNetError);
                        // Non-network errors, such as a server-side message, give the view no
                        // failure callback after the base handling.
                        if (isNetError) {
                            mMvpView.getTimeLimitListFailure();
                        }
                    }
                });
    }
}
