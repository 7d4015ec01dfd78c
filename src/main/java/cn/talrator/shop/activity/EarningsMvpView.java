/*
 * Callbacks through which an earnings view learns whether its list load succeeded or failed.
 */
package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;
import cn.talrator.shop.model.EarningsModel;

public interface EarningsMvpView extends MvpView {
    void earningListSuccess(EarningsModel mEarningsModels);

    void earningListFailure(boolean clearData);
}
