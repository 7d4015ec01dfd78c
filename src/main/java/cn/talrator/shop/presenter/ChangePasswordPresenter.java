/*
 * Checks password-change input and submits the change for the stored account name, reporting to
 * ChangePasswordMvpView. Callers run isDataValid first, because changePassword does no checking of
 * its own. changePassword calls the view only on success.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.ChangePasswordMvpView;
import cn.talrator.shop.api.ShopApi;
import cn.talrator.utils.app.StringUtils;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordMvpView> {
    /**
     * The initializer runs after the BasePresenter constructor, so the inherited mManager must be
     * set by then.
     */
    private ShopApi mApi = mManager.obtainRetrofitService(ShopApi.class);


    public void changePassword(String oldPassword, String newPassword) {
        String accountName = ShopPreferences.getPreferences().getAccountName();
        mApi.changePassword(accountName, oldPassword, newPassword).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<String>() {
            @Override
            public void onHandleSuccess(String numberOfMsGBean) {
                // The response string is unused. The view shows the login-again toast before
                // changePasswordSuccess is called.
                mMvpView.showToast(R.string.login_again);
                mMvpView.changePasswordSuccess();

            }

        });

    }

    /**
     * The checks stop at the first failure, so only one toast shows. For example, old "12345"
     * fails on length 5 < 6 before the new password is examined.
     */
    public boolean isDataValid(String oldPassword, String newPassword, String confirmPassword) {
        if (StringUtils.isEmpty(oldPassword) || oldPassword.length() < 6) {
            mMvpView.showToast(R.string.password_empty);
            return false;
        } else if (StringUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            mMvpView.showToast(R.string.password_empty);
            return false;
        } else if (StringUtils.isEmpty(confirmPassword) || !newPassword.equals(confirmPassword)) {
            mMvpView.showToast(R.string.different_password);
            return false;
        } else {
            return true;
        }
    }

}
