/*
 * Callback contract through which the presenter delivers fetched balance figures.
 */
package cn.talrator.currency.activity;

import cn.talrator.currency.model.GetCurrency;
import cn.talrator.merchant.library.mvp.view.MvpView;

public interface CurrencyMvpView extends MvpView {
    /**
     * 获取社群币
     */
    void getCurrency(GetCurrency getCurrency);

}
