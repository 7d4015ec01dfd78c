/*
 * Loads the cash withdrawal info for the withdraw screen and passes it to the view through
 * setCashInfo, using the fixed argument "101" as MoneyWithdrawBankPresenter.getCashInfo does.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.presenter.SetPassWordPresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.activity.account.MoneyWithdrawMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.shop.model.CashInfo;

public class MoneyWithdrawPresenter extends SetPassWordPresenter<MoneyWithdrawMvpView> {

    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);

    public void getCashInfo() {
        // applySchedulers gets false here, and failures are left to the inherited
        // BaseDefaultObserver handling with no view callback.
        mApi.getCashInfo("101")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<CashInfo>() {
                    @Override
                    public void onHandleSuccess(CashInfo response) {
                        mMvpView.setCashInfo(response);
                    }
                });

    }
}
