/*
 * Loads one page of earning records for a date and hands the list to EarningInfoMvpView, or
 * reports a failure with only its network-error flag.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.EarningInfoMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.EarningInfo;

import java.util.List;

public class EarningInfoPresenter extends BasePresenter<EarningInfoMvpView> {
    private ShopApi mApi;
    public EarningInfoPresenter() {
        mApi = mManager.obtainRetrofitService(ShopApi.class);
    }

    public void getEarningInfo(int offset, String date) {
        initMap();
        params.put("date", date);
        params.put("offset", offset);
        // The parameters go into the inherited params map after initMap; rows is fixed at 100, so
        // offset pages through the records 100 at a time.
        params.put("rows", 100);
        mApi.getEarningInfo(params)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<List<EarningInfo>>() {
                    @Override
                    public void onHandleSuccess(List<EarningInfo> earningInfos) {
                        mMvpView.earningListSuccess(earningInfos);
                    }

                    @Override
                    public void onHandleError(String reason, boolean isNetWorkError) {
                        // super.onHandleError is not called, so the inherited error handling is
                        // skipped and the reason text is dropped.
                        mMvpView.earningListFailure(isNetWorkError);
                    }
                });
    }
}
