/*
 * Fetches the coin balance of the account name stored in preferences and hands it to the view as a
 * float. The request carries a sign computed by MD5Utils from that account name and an empty
 * device value. Errors get only the base observer's default handling.
 */
package cn.talsavia.qiyegou.currency.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.sign.MD5Utils;
import cn.talsavia.qiyegou.currency.activity.CurrencyMvpView;
import cn.talsavia.qiyegou.currency.api.CurrencyApi;
import cn.talsavia.qiyegou.currency.model.Currency;

/**
 * Asks for the coin balance of the signed-in account, signed as the order submit page signs it.
 */
public class CurrencyPresenter extends BaseQYGPresenter<CurrencyMvpView> {
    private CurrencyApi mApi = mManager.obtainRetrofitService(CurrencyApi.class);

    public void getCurrency() {
        String accountName = mPreferences.getAccountName();
        mApi.toGetCurrency(MD5Utils.sign(accountName), accountName, "")
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<Currency>() {
                    @Override
                    public void onHandleSuccess(Currency model) {
                        // The balance arrives as a string, and TextFormat.toFloat turns it into
                        // the number the view receives.
                        mMvpView.getCurrency(TextFormat.toFloat(model.coin));
                    }
                });
    }
}
