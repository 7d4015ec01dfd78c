/*
 * Drives the merchant login screen. It validates the phone and password, then runs a chain of
 * requests in which each step starts only from the previous step's success callback. The shared
 * preference singletons carry the state between steps: tokens, roles and the account are written
 * as the chain goes on, and getStoreData2 reads the shopId that saveUser has just stored. A
 * missing merchant role and each rejection in loginByToken call clearInfo to undo the partial
 * login. differentDisposeByData picks the next screen from the saved account's dataStep.
 */
package cn.talrator.login.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.base.utils.bean.UserPermissionBean;
import cn.talrator.login.R;
import cn.talrator.login.api.LoginApi;
import cn.talrator.login.fragment.LoginMvpView;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.login.model.PhoneBean;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * module: 登录
 */

public class LoginPresenter extends BasePresenter<LoginMvpView> {
    /**
     * Holds the account name and Account that saveUser writes, and that getStoreData2 and
     * differentDisposeByData read back.
     */
    private ShopPreferences mShopPreferences = ShopPreferences.getPreferences();
    private LoginApi loginApi = mManager.obtainRetrofitService(LoginApi.class);
    private BaseUserPermissApi mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);

    /**
     * Creating the presenter wipes the stored login state and clears the IsSetJpushId flag, so
     * opening the login screen logs the user out locally before anything else runs.
     */
    public LoginPresenter() {
        clearInfo();
        ShopPreferences.getPreferences().setIsSetJpushId(false);
    }

    /**
     * Resets the login flag, roles and both tokens. It is called from the constructor and from the
     * rejection paths in getUserPermission and loginByToken, so a half-finished chain leaves no
     * token or roles behind.
     */
    private void clearInfo() {
        mPreferences.setIsLogin(false);
        mPreferences.setRoles("");
        mPreferences.setAccessToken("");
        mPreferences.setRefreshToken("");
    }

    public void differentDisposeByData() {
        // The view's context is cast to Activity, so this only works when the view is hosted
        // directly by an Activity.
        Activity activity = (Activity) mMvpView.getContext();
        // When the three-in-one type equals "qyg", the current activity is simply finished and no
        // other screen is opened.
        if ("qyg".equals(mShopPreferences.getThreeInOneType())) {
            activity.finish();
        } else {
            Account userEntity = mShopPreferences.getAccount();
            if (userEntity == null) {
                //防止空指针异常
                RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/RegisterCheck", activity);
            } else {
                // Example: dataStep 3 opens the order home and finishes this activity. 1 opens
                // auditProgres but keeps this activity open, while 2 opens the same page and
                // finishes it. 4 opens registerNewFist with "dataStep" set to "kuaidi" and also
                // keeps this activity. 0 and any unlisted value go to RegisterCheck.
                switch (userEntity.dataStep) {
                    case 0:
                        RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/RegisterCheck", activity);
                        break;
                    case 1:
                        RouterCommonUtils.startNoParameterActivity("/LoginModule/activity/auditProgres");
                        break;
                    case 2:
                        RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/auditProgres", activity);
                        break;
                    case 3:
                        RouterCommonUtils.startActivityCallBackFinish("/orderModule/activity/home", activity);
                        break;
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("dataStep", "kuaidi");
                        RouterCommonUtils.startParamsActivity("/LoginModule/activity/registerNewFist", bundle);
                        break;
                    default:
                        RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/RegisterCheck", activity);
                        break;
                }
            }
        }
    }

    /**
     * The request is sent only when isParamsValid returns true, which means the input passed
     * validation. Login is a chain of calls: token, then getUserPermission, then loginByToken,
     * then getStoreData2. Each step starts only from the previous one's success.
     */
    public void toLogin(final String name, final String pwd) {
        if (isParamsValid(name, pwd)) {
            Map<String, Object> params = new HashMap<>();
            params.put("password", pwd);
            params.put("username", name);
            loginApi.toLogin1(new JsonBody(params))
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<cn.talrator.login.model.Account>() {
                        @Override
                        public void onHandleSuccess(cn.talrator.login.model.Account user) {
                            // An empty message on the returned account counts as success. A
                            // non-empty message is shown as a toast and the chain stops there, and
                            // a null account does nothing at all.
                            if (user != null && TextUtils.isEmpty(user.getMessage())) {
                                //获取用户相关信息
                                mPreferences.setAccessToken(user.getAccess_token());
                                mPreferences.setRefreshToken(user.getRefresh_token());
                                getUserPermission(name);
                            } else if (user != null) {
                                mMvpView.showToast(user.getMessage());
                            }
                        }
                    });
        }
    }

    public void getUserPermission(final String name) {
        mBaseUserPermissApi.getUserPermiss()
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<UserPermissionBean>() {
                    @Override
                    public void onHandleSuccess(UserPermissionBean result) {
                        if (result != null) {
                            //判断用户是否开通商家服务
                            int isOpenMerchantService = 0;
                            List<UserPermissionBean.EmbeddedBean.ContentBean> content = result._embedded.content;
                            for (int i = 0; i < content.size(); i++) {
                                // The break only leaves the switch, so the loop keeps scanning.
                                // That is harmless because the flag can only ever be set to 1.
                                switch (content.get(i).id) {
                                    case "23":
                                    case "21":
                                    case "54862640940728320":
                                    case "2":
                                    case "4":
                                    case "20":
                                    case "22":
                                    case "19":
                                    case "55008506620035072":
                                        isOpenMerchantService = 1;
                                        break;
                                }
                            }

                            //判断用户是否开通商家服务
                            if (isOpenMerchantService == 0) {
                                mMvpView.showToast("暂未开通商家服务，点击注册开通！");
                                clearInfo();
                                return;
                            }

                            // Every id is joined with a trailing comma, so ids "2" and "6" are
                            // stored as "2,6,".
                            StringBuilder roles = new StringBuilder();
                            for (int i = 0; i < content.size(); i++) {
                                roles.append(content.get(i).id).append(",");
                                if ("6".equals(content.get(i).id)) {//登录门店账号
                                    String access_token = Preferences.getPreferences().getAccessToken();
                                    String refresh_token = Preferences.getPreferences().getRefreshToken();
                                }
                            }
                            Preferences.getPreferences().setRoles(roles.toString());
                            // Roles are written before loginByToken runs. If that step rejects the
                            // account, its clearInfo call empties them again.
                            loginByToken(name);
                        }
                    }

                    @Override
                    public void onHandleError(String message, boolean isSubjectError) {
                        super.onHandleError(message, isSubjectError);
                        // A failed permission request only closes the progress view. The tokens
                        // saved in toLogin stay stored until the next clearInfo.
                        mMvpView.closeProgress();
                    }
                });
    }

    /**
     * 调接口获取用户信息
     */
    private void loginByToken(final String name) {
        mBaseUserPermissApi.loginByToken().compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Account>() {
                    @Override
                    public void onHandleSuccess(Account userEntity) {

                        // Status 0 means the account is refused: the view gets failureLogin and
                        // the stored login state is wiped.
                        if (userEntity.status == 0) {
                            mMvpView.failureLogin();
                            clearInfo();
                        } else {
                            //101：商家端
                            if ("101".equals(userEntity.platformId) || "104".equals(userEntity.platformId)) {
                                saveUser(name, userEntity);
                            } else if ("102".equals(userEntity.platformId)) {
                                ToastUtils.makeTextShort("此账号是工厂店商家账号，无法登录！");
                                clearInfo();
                            } else {
                                ToastUtils.makeTextShort("暂不支持此账号登录！");
                                clearInfo();
                            }
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean isSubjectError, int code) {
                        // With code 403 the base observer's error handling runs with that code.
                        // Any other code shows the service-not-opened toast instead. Both paths
                        // then clear the login state.
                        if (code == 403) {
                            super.onHandleError(msg, isSubjectError, code);
                        } else {
                            mMvpView.showToast("暂未开通商家服务，点击注册开通！");
                        }
                        clearInfo();
                    }
                });

    }


    /**
     * Checks run in order: a non-empty account, a phone format accepted by StringUtils.isPhone,
     * then a password of at least 6 characters. The first failure shows its own string resource
     * and returns false. Example: a valid phone with the password "12345" fails only the password
     * check.
     */
    public boolean isParamsValid(String phone, String pwd) {
        if (TextUtils.isEmpty(phone)) {
            mMvpView.showToast(R.string.account_empty);
            return false;
        } else {
            if (StringUtils.isPhone(phone)) {
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    mMvpView.showToast(R.string.password_empty);
                    return false;
                } else {
                    return true;
                }
            } else {
                mMvpView.showToast(R.string.set_valid_tel);
                return false;
            }
        }
    }

    /**
     * The account must be stored before getStoreData2 runs, because that method reads shopId back
     * from mShopPreferences. The EventBus post sends an empty string tagged
     * "close_GuidancePageActivity".
     */
    public void saveUser(String name, Account userEntity) {
        EventBus.getDefault().post("", "close_GuidancePageActivity");
        mPreferences.setIsLogin(true);
        mShopPreferences.setAccountName(name);
        mShopPreferences.setAccount(userEntity);
        mPreferences.setIsThreeInOne(true);
        getStoreData2();
    }


    public void getStoreData2() {
        loginApi.getStoreData2(mShopPreferences.getAccount().shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<CheckRegistModule>() {
                    @Override
                    public void onHandleSuccess(CheckRegistModule registModule) {

                        // This is a read-modify-write: only isPickupPoint from the response is
                        // copied into the saved StoreDataModuleNew, and its other fields are kept.
                        // successLogin is called only here in this class, so the view hears of
                        // success only after the store data is saved.
                        StoreDataModuleNew storeDataModuleNew = ShopPreferences.getPreferences().getStoreDataModuleNew();
                        storeDataModuleNew.isPickupPoint = registModule.isPickupPoint;
                        ShopPreferences.getPreferences().setStoreDataModuleNew(storeDataModuleNew);
                        mMvpView.successLogin();
                    }
                });
    }

    /**
     * Stands apart from the login chain and passes the PhoneBean straight to the view without
     * checking it.
     */
    public void queryPhone(String phone) {
        loginApi.queryPhone(phone)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<PhoneBean>() {
                    @Override
                    public void onHandleSuccess(PhoneBean user) {
                        mMvpView.queryPhoneResult(user);
                    }
                });
    }

}
