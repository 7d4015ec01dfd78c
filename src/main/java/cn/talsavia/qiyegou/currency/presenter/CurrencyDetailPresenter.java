/*
 * Loads one page of merchant coin records of a given type and reports back to the view: the list
 * on success, or a bare failure call after the base observer's own error handling. Each page is
 * fixed at 10 records.
 */
package cn.talsavia.qiyegou.currency.presenter;

import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.qiyegou.utils.base.BaseQYGPresenter;
import cn.talsavia.qiyegou.currency.activity.CurrencyDetailMvpView;
import cn.talsavia.qiyegou.currency.api.CurrencyApi;
import cn.talsavia.qiyegou.currency.model.CurrencyItem;

import java.util.List;

/**
 * One page (10 records) of the coin records of a type. The screen counts pages from 1, the API from 0.
 */
public class CurrencyDetailPresenter extends BaseQYGPresenter<CurrencyDetailMvpView> {
    private CurrencyApi mApi = mManager.obtainRetrofitService(CurrencyApi.class);

    public void getCurrencyDetail(String type, int page) {
        // Turns the screen's 1-based page into the API's 0-based one. Page 1 asks for page 0
        // (records 0 to 9), and page 3 asks for page 2 (records 20 to 29).
        mApi.getCurrencyDetail(type, page - 1, 10)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<List<CurrencyItem>>() {
                    @Override
                    public void onHandleSuccess(List<CurrencyItem> list) {
                        mMvpView.getDetailSuccess(list);
                    }

                    @Override
                    public void onHandleError(String msg, boolean isNetError) {
                        // Base error handling runs first, then the view is told of the failure
                        // with no message.
                        super.onHandleError(msg, isNetError);
                        mMvpView.getDetailFailure();
                    }
                });
    }
}
