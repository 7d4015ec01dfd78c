/*
 * Adds the permission result, logout success and account-deletion success to the password-setting
 * callbacks.
 */
package cn.talrator.shop.activity;

import cn.talrator.base.utils.MvpView.SetPassWordMvpView;
import cn.talrator.base.utils.bean.UserPermissionBean;

public interface AccountSecurityMvpView  extends SetPassWordMvpView {
    void getUserPermiss(boolean hasPermiss, UserPermissionBean permissionBean);
    void exitSuccess();
    void deleteAccountSuccess();
}
