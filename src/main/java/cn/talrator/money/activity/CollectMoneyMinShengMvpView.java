/*
 * Callbacks through which the presenter reports order progress, pay results and status-query
 * outcomes to the collect-money screen.
 */
package cn.talrator.money.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.money.model.ToPayBtoC;

public interface CollectMoneyMinShengMvpView extends MvpView {
    void progressBarStart();

    void resultFailure();

    void resultSuccess();

    void paySuccess(ToPayBtoC result);

    void payError();
}
