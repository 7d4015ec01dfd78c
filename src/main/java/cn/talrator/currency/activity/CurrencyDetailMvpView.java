/*
 * Callback contract through which the detail presenter hands back one page of records.
 */
package cn.talrator.currency.activity;

import cn.talrator.currency.model.CurrencyDetail;
import cn.talrator.merchant.library.mvp.view.MvpView;

import java.util.List;

public interface CurrencyDetailMvpView extends MvpView {
    /**
     * 明细回调结果
     */
    void getDetailSuccess(List<CurrencyDetail> currencyDetails);
}
