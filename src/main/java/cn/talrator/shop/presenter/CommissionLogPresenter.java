/*
 * Pages through commission records for a shop and date range, passing each page's item list or a
 * failure flag to CommissionLogMvpView. getAccount exposes the stored account so callers can
 * supply the shopId.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.CommissionLogMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.CommissionLogInfo;

public class CommissionLogPresenter extends BasePresenter<CommissionLogMvpView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);


    public void getCommissionLog(int pageNumber, String shopId,String startDate,String endDate) {
        // The page size is fixed at 40 and the second argument is always the constant "101".
        // pageNumber and the dates are passed through unchanged.
        mApi.getCommissionLog(shopId, "101", pageNumber, 40, startDate,endDate).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<CommissionLogInfo>() {
            @Override
            public void onHandleSuccess(CommissionLogInfo info) {
                // A missing _embedded block yields null rather than an empty list, so the view
                // must handle null.
                if (info._embedded == null) {
                    mMvpView.getCommissionList(null);
                } else {
                    mMvpView.getCommissionList(info._embedded.getBrokerageItemVoes());
                }
            }

            @Override
            public void onHandleError(String msg, boolean isNetworkError) {
                super.onHandleError(msg, isNetworkError);
                // After the base handler runs, the view is told whether the failure was a network
                // error.
                mMvpView.getCommissionListFailure(isNetworkError);
            }
        });
    }


    public Account getAccount() {
        return ShopPreferences.getPreferences().getAccount();
    }
}
