/*
 * Callbacks a presenter uses to deliver withdrawal data to the bank withdraw view: cash info, the
 * bank account list, submit success and other-fee rules, plus whatever SetPassWordMvpView
 * declares.
 */
package cn.talrator.shop.fragment;

import cn.talrator.base.utils.MvpView.SetPassWordMvpView;
import cn.talrator.shop.model.BankAccountModelNew;
import cn.talrator.shop.model.CashInfo;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;

import java.util.List;

public interface MoneyWithdrawBankMvpView extends SetPassWordMvpView {

    void setCashInfo(CashInfo bean);

    void bankAccountList(List<BankAccountModelNew> bean);

    void submitSuccess();

    void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean data);

}
