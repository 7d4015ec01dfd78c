/*
 * Loads one page of top-up records, 40 per request, starting at the given offset, and passes the
 * list or the failure to the attached view.
 */
package cn.talrator.shop.presenter;

import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.account.MoneyTopUpListMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.TopUpListModel;

import java.util.List;

public class MoneyTopUpListPresenter extends BasePresenter<MoneyTopUpListMvpView> {
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    public void getTopupList(int starCount) {
        // On failure only the showMsg flag reaches the view, not the message text.
        initMap();
        params.put("offset", starCount);
        params.put("rows", 40);
        mApi.getTopupList(params).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<List<TopUpListModel>>() {
            @Override
            public void onHandleError(String message, boolean showMsg) {
                mMvpView.topUpListFailure(showMsg);
            }

            @Override
            public void onHandleSuccess(List<TopUpListModel> moneyTopUpModel) {
                mMvpView.topUpListSuccess(moneyTopUpModel);
            }
        });
    }
}
