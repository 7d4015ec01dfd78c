/*
 * Presenter that fetches a buy history list between a start and an end time and passes the result
 * or a failure to the view.
 */
package cn.talsavia.qiyegou.home.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.home.activity.HistoryGoodsListMvpView;
import cn.talsavia.qiyegou.home.api.HomeApi;
import cn.talsavia.qiyegou.home.model.BuyListBean;

public class HistoryGoodsListPresenter extends BaseQYGPresenter<HistoryGoodsListMvpView> {

    private HomeApi mApi;
    private QiyeGouApi mQiyeGouApi;

    public HistoryGoodsListPresenter() {
        mApi = mManager.obtainRetrofitService(HomeApi.class);
        mQiyeGouApi = mManager.obtainRetrofitService(QiyeGouApi.class);
    }

    public void getBuyHistoryList(String startTime, String endTime) {
        // The platform id 102 and a size of 1000 are fixed arguments; the time strings go through
        // unchanged, so their format must suit HomeApi.
        toSubscribe(mApi.getBuyHistoryList("102", startTime, endTime, 1000), new BaseDisposableObserver<BuyListBean>() {
            @Override
            public void onHandleSuccess(BuyListBean buyListBean) {
                mMvpView.getBuyHistoryListSuccess(buyListBean);
            }

            @Override
            public void onHandleError(String msg, boolean ex) {
                // Base error handling runs first, then the view gets a failure call with no
                // message.
                super.onHandleError(msg, ex);
                mMvpView.getBuyHistoryListFailure();
            }
        }, "");
    }
}
