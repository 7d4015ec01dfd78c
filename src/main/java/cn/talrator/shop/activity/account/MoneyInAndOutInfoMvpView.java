/*
 * Callbacks through which the money-flow presenter delivers the summary totals and pages of list
 * entries, or a failure, to its view.
 */
package cn.talrator.shop.activity.account;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.InOutMoneyTotalBean;
import cn.talrator.shop.model.MoneyInOutNewModel;

public interface MoneyInAndOutInfoMvpView extends MvpView {
    void getTotalMomeySuccess(String totalMoney);

    /**
     * 显示收支汇总
     *
     * @param bean 如果为空→说明没有需要显示的地方
     */
    void setInOutMoneySum(InOutMoneyTotalBean bean);


    /**
     * The implementing activity reads the flag as "this was a refresh": false means a failed
     * load-more whose page increment is rolled back.
     */
    void moneyInOutListFailure(boolean needClear);

    void moneyInOutListSuccess(MoneyInOutNewModel moneyInOutList);

}
