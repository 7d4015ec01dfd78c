package cn.talrator.shop.activity;

import cn.talrator.merchant.library.mvp.view.MvpView;

/**
 * View of the change-login-password screen.
 */
public interface ChangePasswordMvpView extends MvpView {

    /**
     * The server accepted the new password.
     */
    void changePasswordSuccess();
}
