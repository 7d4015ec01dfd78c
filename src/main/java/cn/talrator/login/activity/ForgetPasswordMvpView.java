/*
 * View callbacks the reset-password presenter uses for the code countdown and for reporting
 * success.
 */
package cn.talrator.login.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface ForgetPasswordMvpView extends MvpView{

    void countdownComplete();//获取验证码倒计时结束

    void countdownNext(String millisUntilFinished);//倒计时计时

    void backPasswordSuccess();//提交找回密码
}
