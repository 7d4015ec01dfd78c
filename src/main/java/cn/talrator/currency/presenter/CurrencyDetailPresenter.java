/*
 * Loads the shop's coin records page by page for its view, and reads the linked account's uid and
 * the shop's name from saved preferences. Each request uses the shop id of the saved account, and
 * each page goes to the view through getDetailSuccess.
 */
package cn.talrator.currency.presenter;

import java.util.ArrayList;
import java.util.List;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.currency.activity.CurrencyDetailMvpView;
import cn.talrator.currency.api.CurrencyApi;
import cn.talrator.currency.model.CurrencyDetail;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

public class CurrencyDetailPresenter extends BasePresenter<CurrencyDetailMvpView> {
    private final CurrencyApi mApi = mManager.obtainRetrofitService(CurrencyApi.class);

    public String getUid() {
        // Assumes an account is saved, since getAccount() is used without a null check.
        return ShopPreferences.getPreferences().getAccount().uid;
    }

    /*快递代收点：本店*/
    public String getServicePointName() {
        StoreDataModuleNew storeData = ShopPreferences.getPreferences().getStoreDataModuleNew();
        // Returns an empty string, not null, when no store data is saved.
        return storeData == null ? "" : storeData.name;
    }

    /*明细，每页10条*/
    public void getCurrencyDetail(String type, int page) {
        // Callers count pages from 1 and the request counts from 0: page 1 asks for page 0 and
        // page 3 for page 2, each holding up to 10 records.
        mApi.getCurrencyDetail(ShopPreferences.getPreferences().getAccount().shopId, type, page - 1, 10)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<CurrencyDetail>>() {
                    @Override
                    public void onHandleSuccess(List<CurrencyDetail> currencyDetails) {
                        // A null body becomes an empty list, so the view never receives null.
                        mMvpView.getDetailSuccess(currencyDetails == null ? new ArrayList<CurrencyDetail>() : currencyDetails);
                    }
                });
    }
}
