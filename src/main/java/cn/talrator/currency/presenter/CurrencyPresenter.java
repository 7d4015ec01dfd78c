/*
 * Fetches the shop's coin summary for its view and exposes the uid of the saved account. The shop
 * id is read from the saved account when the call is made. The result goes to the view's
 * getCurrency unchanged.
 */
package cn.talrator.currency.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.currency.activity.CurrencyMvpView;
import cn.talrator.currency.api.CurrencyApi;
import cn.talrator.currency.model.GetCurrency;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

public class CurrencyPresenter extends BasePresenter<CurrencyMvpView> {
    private final CurrencyApi mApi = mManager.obtainRetrofitService(CurrencyApi.class);

    /*关联的快递账号*/
    public String getUid() {
        return ShopPreferences.getPreferences().getAccount().uid;
    }

    /*获取社群币*/
    public void getCurrency() {
        // The account is read on each call, so a changed shop id is picked up without making a new
        // presenter.
        mApi.getCurrency(ShopPreferences.getPreferences().getAccount().shopId)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<GetCurrency>() {
                    @Override
                    public void onHandleSuccess(GetCurrency getCurrency) {
                        // Passed through as received, with no null check, unlike the detail
                        // presenter.
                        mMvpView.getCurrency(getCurrency);
                    }
                });
    }
}
