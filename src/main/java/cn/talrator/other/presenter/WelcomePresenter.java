/*
 * Decides where the welcome screen leads. When the stored login flag is set, it checks the session
 * by token, then loads the user's role ids, then the shop's base data, and only then routes by the
 * account's step. A failed token check goes to the login route; failures in the later steps still
 * reach startRelevantActivity. When the flag is not set, it clears the stored login data and opens
 * the guidance page. Every step reads the view's context as the Activity that starts or is
 * finished by the next screen.
 */
package cn.talrator.other.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.other.activity.GuidancePageActivity;
import cn.talrator.other.activity.WelcomeMvpView;
import cn.talrator.other.utils.OtherUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import java.util.List;

/**
 * @描述： 欢迎页
 */

public class WelcomePresenter extends BasePresenter<WelcomeMvpView> {
    /**
     * Both fields come from the same service class: mApi serves the permission and store calls,
     * and mBaseUserPermissApi serves the token login.
     */
    private BaseUserPermissApi mApi;
    private BaseUserPermissApi mBaseUserPermissApi;


    public WelcomePresenter() {
        mApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
        mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
    }

    public void loginByToken() {
        if (mPreferences.getIsLogin()) {
            mBaseUserPermissApi.loginByToken().compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<Account>() {
                @Override
                public void onHandleSuccess(Account account) {
                    // A null account goes to the login route.
                    if (account != null) {
                        // A status of 0 means the shop is closed, as the toast says, so the user
                        // is sent to the login route instead of going on.
                        if (account.status == 0) {
                            mMvpView.showToast("您的店铺已关闭，请联系管理员开启！");
                            RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/login", (Activity) mMvpView.getContext());
                        } else {
                            // The account must be stored before toLogin, because getStoreBaseInfo
                            // later reads shopId from this stored account.
                            ShopPreferences.getPreferences().setAccount(account);
                            mPreferences.setIsLogin(true);
                            mPreferences.setIsThreeInOne(true);
                            toLogin();
                        }
                    } else {
                        RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/login", (Activity) mMvpView.getContext());
                    }
                }

                @Override
                public void onHandleError(String msg, boolean isNetError) {
                    RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/login", (Activity) mMvpView.getContext());
                }
            });
        } else {
            // Without a login flag, no network call is made and routing goes straight to the
            // guidance page.
            startRelevantActivity();
        }

    }

    /**
     * Despite its name, this fetches the role permissions and saves their ids. It then continues
     * the chain into getStoreBaseInfo.
     */
    public void toLogin() {
        mApi.getUserPermiss().compose(applySchedulers(false)).subscribe(new BaseDefaultObserver<UserPermissionBean>() {
            @Override
            public void onHandleSuccess(UserPermissionBean permissionBean) {
                if (permissionBean != null) {
                    List<UserPermissionBean.EmbeddedBean.ContentBean> embeddedContent =
                            permissionBean._embedded.content;
                    StringBuilder roles = new StringBuilder();
                    // Ids are joined with a trailing comma; for example, ids "1" and "6" give
                    // "1,6,".
                    for (int i = 0; i < embeddedContent.size(); i++) {
                        roles.append(embeddedContent.get(i).id);
                        roles.append(",");
                        if (("6").equals(embeddedContent.get(i).id)) {
                            Preferences.getPreferences().getAccessToken();
                            Preferences.getPreferences().getRefreshToken();
                        }
                    }
                    Preferences.getPreferences().setRoles(roles.toString());
                    getStoreBaseInfo();
                } else {
                    // A null response leaves the stored roles as they were and still moves on to
                    // the store data.
                    getStoreBaseInfo();
                }
            }

            @Override
            public void onHandleError(String realErrorMsg, boolean isNetError) {
                startRelevantActivity();
            }
        });

    }

    /**
     * 通过基础接口判定是否为加点点
     */
    public void getStoreBaseInfo() {
        // This uses the shopId of the account stored in loginByToken.
        mApi.getStoreData2(ShopPreferences.getPreferences().getAccount().shopId).compose(applySchedulers(true)).subscribe(new BaseDefaultObserver<StoreDataModuleNew>() {
            @Override
            public void onHandleSuccess(StoreDataModuleNew storeDataModuleNew) {

                if (storeDataModuleNew != null) {
                    // Only isPickupPoint is copied into the stored module; its other fields keep
                    // their saved values.
                    StoreDataModuleNew module = ShopPreferences.getPreferences().getStoreDataModuleNew();
                    module.isPickupPoint = storeDataModuleNew.isPickupPoint;
                    ShopPreferences.getPreferences().setStoreDataModuleNew(module);
                }
                // Routing follows on success whether or not data came back.
                startRelevantActivity();
            }

            @Override
            public void onHandleError(String msg, boolean isNetError) {
                // The base error handling runs first, and then routing continues as it would on
                // success.
                super.onHandleError(msg, isNetError);
                startRelevantActivity();
            }
        });
    }

    private void startRelevantActivity() {
        // The flag is checked again here because toLogin's error path also lands in this method.
        if (mPreferences.getIsLogin()) {
            OtherUtils.startActivityByStep((Activity) mMvpView.getContext());

        } else {
            // Stored roles and tokens are emptied before the guidance page opens, so no old
            // session data stays behind.
            this.clearInfo();
            mMvpView.getContext().startActivity(new Intent(mMvpView.getContext(), GuidancePageActivity.class));
            // This tells the view that routing is done.
            mMvpView.complete();
        }
    }

    private void clearInfo() {
        mPreferences.setIsLogin(false);
        mPreferences.setRoles("");
        mPreferences.setAccessToken("");
        mPreferences.setRefreshToken("");
    }
}
