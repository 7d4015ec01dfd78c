package cn.talrator.base.utils.MvpView;

import cn.talrator.merchant.library.mvp.view.MvpView;

public interface SetPassWordMvpView extends MvpView {
    /**
     * 获取支付密码的结果
     * @param pwdstatus true有支付密码，false无支付密码
     */
    void getPayPwdStatus(boolean pwdstatus);

    /**
     * 校验支付密码 的结果
     * @param checkpwd true-成功 false-失败
     * @param msg
     */
    void checkPaypwd(boolean checkpwd,String msg);

    /**
     * 设置支付密码 的结果
     * @param msg
     */
    void setPaypwd(String msg);
}
