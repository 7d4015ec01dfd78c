package cn.talrator.allinpay.activity;

import cn.talrator.base.utils.bean.PayReviewedBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * Callbacks from AllInPayInfoEditPresenter back to the licence data screen.
 */
public interface AllInPayInfoEditMvpView extends MvpView {
    void addPayDataSuccess(PayReviewedBean bean, String msg);
}
