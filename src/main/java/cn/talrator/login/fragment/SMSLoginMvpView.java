package cn.talrator.login.fragment;

import cn.talrator.login.model.PhoneBean;
import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * 短信登陆的mvp
 * */

public interface SMSLoginMvpView extends MvpView {
    /**
     * 登录成功
     */
    void loginSuccess();

    /**
     * 倒计时结束
     */
    void countdownComplete();

    /**
     * 倒计时下一个
     */
    void countdownNext(String last_time);

    /**
     * 账号已注销
     */
    void failureLogin();

    /**
     * 运维电话
     */
    void queryPhoneResult(PhoneBean phoneBean);

}
