/*
 * View contract for the withdrawal screen that adds delivery of withdrawal settings (CashInfo) to
 * what SetPassWordMvpView already declares.
 */
package cn.talrator.shop.activity.account;

import cn.talrator.base.utils.MvpView.SetPassWordMvpView;
import cn.talrator.shop.model.CashInfo;

public interface MoneyWithdrawMvpView extends SetPassWordMvpView {
    /**
     *  设置提现信息
     */
    void setCashInfo(CashInfo cashInfo);
}
