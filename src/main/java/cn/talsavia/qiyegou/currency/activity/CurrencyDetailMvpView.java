/*
 * Callbacks through which the detail presenter returns one page of currency items or reports a
 * failed load.
 */
package cn.talsavia.qiyegou.currency.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talsavia.qiyegou.currency.model.CurrencyItem;

import java.util.List;

public interface CurrencyDetailMvpView extends MvpView {

    void getDetailSuccess(List<CurrencyItem> list);

    void getDetailFailure();
}
