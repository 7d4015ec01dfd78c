/*
 * Callbacks the agreement presenter makes to the screen: the signing result and the fetched
 * agreement data.
 */
package cn.talrator.allinpay.activity;

import cn.talrator.allinpay.bean.YSTAgreementBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

public interface AllInPayAgreementMvpView extends MvpView {
    void singXiyiSuccess(boolean status);

    void getYSTAgreementSuccess(YSTAgreementBean agreementBean);
}
