/*
 * Lists the callbacks the account presenter uses to hand results back to the account screen;
 * AccountActivity implements each one by caching amounts, filling views or opening screens.
 */
package cn.talrator.shop.activity.account;

import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.CashDateBean;
import cn.talrator.shop.model.NewCountyTerrirotyRuleBean;
import cn.talrator.shop.model.PhoneBean;

public interface AccountMvpView extends MvpView {

    void getOffLinMoney(String offLinMoney);

    void getOnLineMoney(String offLinMoney);


    void getMoney(String money);

    /**
     * The flag becomes the activity's hasPermiss, which gates the withdraw and top-up taps.
     */
    void getUserTiXianPermiss(boolean status, UserPermissionBean userPermissionBean);

    void getPayPwdStatus(boolean status);

    void getTotalSales(double totalSales);

    void getTotalSalesYesterday(double totalSales);

    void getShopOtherFeeSuccess(NewCountyTerrirotyRuleBean NewCountyTerrirotyRuleBean);

    /**
     * A false result means cash-out is not available, and its message is shown in place of the
     * withdraw button.
     */
    void CashOutDateResult(CashDateBean cashDateBean);

    void queryPhoneResult(PhoneBean  phoneBean);


}
