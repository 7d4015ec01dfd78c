/*
 * Drives the account security screen on top of SetPassWordPresenter: it checks shop permission,
 * deletes the account and logs out. getUserPermiss collects the user's permission ids and tells
 * the view whether the shop permission id or a caller-given id is among them. deleteAccount
 * notifies the view only on an explicit success reply. logout and exit run the same two steps as
 * on the settings screen: unregister push, then call the logout endpoint, with exitSuccess sent
 * either way.
 */
package cn.talrator.shop.presenter;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.UserClerkPermiss;
import cn.talrator.base.utils.bean.DeleteAccountResult;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.base.utils.presenter.SetPassWordPresenter;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver;
import cn.talrator.shop.activity.AccountSecurityMvpView;
import cn.talrator.shop.api.ShopApi;

import java.util.ArrayList;
import java.util.List;

public class ShopSetPassWordPresenter extends SetPassWordPresenter<AccountSecurityMvpView> {

    public BaseUserPermissApi baseUserPermissApi;
    public ShopApi mApi;

    public ShopSetPassWordPresenter() {
        baseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
        mApi = mManager.obtainRetrofitService(ShopApi.class);
    }


    /**
     * 是否拥有店铺权限
     */
    public void getUserPermiss(final String id) {
        baseUserPermissApi.getUserPermiss().compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<UserPermissionBean>() {
                    @Override
                    public void onHandleSuccess(UserPermissionBean bean) {
                        // A null bean produces no view callback at all, so the view keeps whatever
                        // it showed before.
                        if (bean != null) {
                            List<UserPermissionBean.EmbeddedBean.ContentBean> content = bean._embedded.content;
                            List<String> strings = new ArrayList<>();
                            boolean isHavePermission = false;
                            for (int i = 0; i < content.size(); i++) {
                                // Each id is turned into its string form by concatenation so it
                                // can be matched against the string ids below.
                                strings.add(content.get(i).id + "");
                            }
                            // Either match sets the flag. For example, ids "5" and "12" with id
                            // "12" give permission even though the shop permission id is absent.
                            if (strings.contains(UserClerkPermiss.SQR_SHOP_ID.getId()) || strings.contains(id)) {
                                isHavePermission = true;
                            }
                            // The full bean is passed along whether or not permission was found.
                            mMvpView.getUserPermiss(isHavePermission, bean);
                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetwork) {
                        super.onHandleError(message, isNetwork);
                    }
                });
    }

    /**
     * 删除账号
     */
    public void deleteAccount(String identity) {
        baseUserPermissApi.deleteAccount(identity).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<DeleteAccountResult>() {
                    @Override
                    public void onHandleSuccess(DeleteAccountResult result) {
                        // Both conditions must hold: code 0 and result exactly "SUCCESS" (the
                        // match is case-sensitive). Any other reply is ignored, and no message is
                        // shown.
                        if (result.getCode() == 0 && result.getResult().equals("SUCCESS")) {
                            mMvpView.deleteAccountSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetwork) {
                        super.onHandleError(message, isNetwork);
                    }
                });
    }

    public void logout() {
        String id = ShopPreferences.getPreferences().getString("JPushRId");
        // The push id is read under the "JPushRId" key. Both outcomes go on to exit, so a push
        // failure never stops the logout.
        toSubscribe(mApi.quitPush(id, "shop", ShopPreferences.getPreferences().getAccount().shopId), new BaseDisposableObserver<String>() {
            @Override
            public void onHandleSuccess(String s) {
                //成功退出推送
                exit();
            }

            @Override
            public void onHandleError(String message, boolean isNetwork) {
                exit();
            }
        });

    }

    public void exit() {
        // exitSuccess is sent on failure too, so the view moves on even when the logout request
        // fails.
        mApi.logout(Preferences.getPreferences().getAccessToken()).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<Ignore>() {
            @Override
            public void onHandleSuccess(Ignore ignore) {
                mMvpView.exitSuccess();
            }

            @Override
            public void onHandleError(String message, boolean isNetwork) {
                mMvpView.exitSuccess();
            }
        });
    }

}
