/*
 * View contract for the withdrawal record list: the presenter either delivers the loaded records
 * or reports a failure along with an isConnect flag.
 */
package cn.talrator.shop.activity.account;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.WithdrawListModel;

import java.util.List;

public interface MoneyWithdrawListMvpView extends MvpView {
    /**
     * 提现记录列表成功
     */
    void withdrawListSuccess(List<WithdrawListModel> datalist);
    /**
     * 提现记录列表失败
     */
    void withdrawListFailure(boolean isConnect);
}
