/*
 * View contract for the login screen: login outcome callbacks plus the looked-up service phone
 * record.
 */
package cn.talrator.login.fragment;

import cn.talrator.login.model.PhoneBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

public interface LoginMvpView extends MvpView {
    void successLogin();

    void failureLogin();

    void queryPhoneResult(PhoneBean bean);
}
