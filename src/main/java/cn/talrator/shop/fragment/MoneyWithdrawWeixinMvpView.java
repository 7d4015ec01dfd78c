/*
 * Same callbacks as the bank withdraw view, including the bank account list, plus
 * getUserWeiXinInforSuccess, which delivers a WxUserInfo. Results come only through success
 * callbacks, and no failure callback is declared here.
 */
package cn.talrator.shop.fragment;

import cn.talrator.base.utils.MvpView.SetPassWordMvpView;
import cn.talrator.shop.model.BankAccountModelNew;
import cn.talrator.shop.model.CashInfo;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.WxUserInfo;

import java.util.List;

public interface MoneyWithdrawWeixinMvpView extends SetPassWordMvpView {

    void setCashInfo(CashInfo bean);

    void bankAccountList(List<BankAccountModelNew> bean);

    void submitSuccess();

    void getUserWeiXinInforSuccess(WxUserInfo userInforData);

    void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean data);

}
