/*
 * View contract for the money account screen: besides the inherited password callbacks, it
 * receives the bank accounts to list.
 */
package cn.talrator.shop.activity.account;

import cn.talrator.base.utils.MvpView.SetPassWordMvpView;
import cn.talrator.shop.model.BankAccountModelNew;

import java.util.List;

public interface MoneyAccountMvpView extends SetPassWordMvpView {

    void bankAccountList(List<BankAccountModelNew> bankAccountModelNews);
}
