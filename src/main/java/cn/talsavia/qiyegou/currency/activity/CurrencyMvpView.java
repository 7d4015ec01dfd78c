/*
 * Callback through which the presenter delivers the user's currency balance to the screen.
 */
package cn.talsavia.qiyegou.currency.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface CurrencyMvpView extends MvpView {
    void getCurrency(Float User_Currency);
}
