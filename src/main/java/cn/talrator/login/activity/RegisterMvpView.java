/*
 * Declares the registration screen's callbacks: success or already registered, employee data or
 * its error, an invitation-code phone, dialog text, and countdown ticks and end.
 */
package cn.talrator.login.activity;

import cn.talrator.login.model.EmployeesBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

public interface RegisterMvpView extends MvpView {
    /**
     * 注册成功
     */
    void registerSuccess();

    void registered();

    void getEmployees(EmployeesBean value);

    void getInvitationCodeFormSuccess(String phone);

    void getEmployeesFailed(String error);

    void showDialog(String msg);
    void countdownNext(String msg);
    void countdownComplete();
}
