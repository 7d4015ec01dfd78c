/*
 * Drives SMS-code login for the login screen and routes the user onward afterwards. getSmsCode
 * checks the phone, asks the server for a code and, once it is sent, runs a 121-tick countdown
 * that the view displays. login checks the inputs, posts a type-6 code login through the inherited
 * params map, stores tokens and roles in mPreferences, then calls loginByToken. loginByToken
 * fetches the shop account, and its status and platformId decide whether saveUser records the
 * account and tells the view that login succeeded. differentDisposeByData later reads the stored
 * shop account to choose the next screen.
 */
package cn.talrator.login.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.login.R;
import cn.talrator.login.api.LoginApi;
import cn.talrator.login.fragment.SMSLoginMvpView;
import cn.talrator.login.model.PhoneBean;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.model.bean.Ignore;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class SMSLoginPresenter extends BasePresenter<SMSLoginMvpView> {

    /**
     * Shop-level store; supplies the three-in-one type and the account read by
     * differentDisposeByData, and is written by saveUser.
     */
    private ShopPreferences mShopPreferences;
    /**
     * Retrofit service used only by loginByToken to fetch the shop account after the code login.
     */
    private BaseUserPermissApi mBaseUserPermissApi;
    /**
     * Retrofit service for the code request, the code login and the phone lookup.
     */
    private LoginApi mApi;

    public SMSLoginPresenter() {
        super();

        mShopPreferences = ShopPreferences.getPreferences();
        mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
        mApi = mManager.obtainRetrofitService(LoginApi.class);
        // Each new presenter marks the shared Preferences as logged out; only a successful code
        // login or saveUser sets the flag back to true.
        Preferences.getPreferences().setIsLogin(false);
    }

    /**
     * Picks the next screen from stored data. Type "qyg" just closes the activity. A null account,
     * dataStep 0 or any unlisted step opens RegisterCheck and finishes this activity. For example,
     * dataStep 3 opens the order home and finishes, while dataStep 4 opens registerNewFist and
     * keeps this screen.
     */
    public void differentDisposeByData() {

        // The view's context must be an Activity, or the cast throws ClassCastException before any
        // routing happens.
        Activity activity = (Activity) mMvpView.getContext();
        if ("qyg".equals(mShopPreferences.getThreeInOneType())) {
            activity.finish();
            return;
        }

        Account account = ShopPreferences.getPreferences().getAccount();
        if (account == null) {
            RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/RegisterCheck", activity);
        } else {
            switch (account.dataStep) {
                case 0:
                    RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/RegisterCheck", activity);

                    break;
                case 1://跳转到审核界面
                    // Unlike step 2, step 1 opens the audit screen without finishing the current
                    // activity.
                    RouterCommonUtils.startNoParameterActivity("/LoginModule/activity/auditProgres");
                    break;
                case 2://跳转到审核界面
                    RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/auditProgres", activity);
                    break;
                case 3:
                    RouterCommonUtils.startActivityCallBackFinish("/orderModule/activity/home", activity);
                    break;

                case 4:

                    // Step 4 passes dataStep "kuaidi" so the registration screen knows which flow
                    // it is in; the current activity stays open.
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


    /**
     * 验证码登录
     *
     * @param tel
     * @param vercode
     */
    public void login(final String tel, String vercode) {
        // isParamsValid shows its own toast on failure, so a false result needs no further
        // handling here.
        if (isParamsValid(tel, vercode)) {
            // params is shared by all requests of this presenter, so it is cleared to drop keys
            // from an earlier call such as getSmsCode.
            clearMap();
            params.put("login_type", "6");//6：验证码登录
            params.put("username", tel);
            params.put("vercode", vercode);

            // The endpoint is named getVerifyCode, but here it carries the login body with type,
            // username and code.
            mApi.getVerifyCode(new JsonBody(params))
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<cn.talrator.login.model.Account>() {
                        @Override
                        public void onHandleSuccess(cn.talrator.login.model.Account account) {
                            // A non-null account with an empty message counts as success. A
                            // non-empty message is shown to the user, and a null account is
                            // ignored without feedback.
                            if (account != null && TextUtils.isEmpty(account.getMessage())) {
                                mPreferences.setIsLogin(true);
                                mPreferences.setAccountName(tel);
                                mPreferences.setAccessToken(account.getAccess_token());
                                mPreferences.setRefreshToken(account.getRefresh_token());
                                // Roles are stored only when a profile is present; getAttributes
                                // is then assumed to be non-null.
                                if (account.getProfile() != null) {
                                    mPreferences.setRoles(account.getProfile().getAttributes().getRoles());
                                }
                                if (account.getProfile() != null) {
                                    String[] splitStr = account.getProfile().getAttributes().getRoles().split(",");
                                    for (int i = 0; i < splitStr.length; i++) {
                                        if ("6".equals(splitStr[i])) {
                                            String accessToken = Preferences.getPreferences().getAccessToken();
                                            String refreshToken = Preferences.getPreferences().getRefreshToken();

                                        }
                                    }
                                }
                                // loginByToken is called only after the login flag, name and both
                                // tokens have been stored above.
                                loginByToken(tel);

                            } else if (account != null) {
                                mMvpView.showToast(account.getMessage());
                            }

                        }
                    });
        }
    }

    /**
     * 保存用户数据
     *
     * @param accountName
     * @param account
     */
    public void saveUser(String accountName, Account account) {
        mPreferences.setIsLogin(true);
        mShopPreferences.setAccountName(accountName);
        mShopPreferences.setAccount(account);
        mPreferences.setIsThreeInOne(true);
        mMvpView.loginSuccess();
    }

    /**
     * Status 0 reports failureLogin to the view. Otherwise platformId "101" or "104" saves the
     * user, "102" shows the factory-store refusal, and any other id shows the unsupported-account
     * toast. For example, status 1 with platformId "104" calls saveUser(name, account).
     */
    private void loginByToken(final String name) {
        mBaseUserPermissApi.loginByToken()
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Account>() {
                    @Override
                    public void onHandleSuccess(Account account) {
                        // The account is used without a null check, so the response body must be
                        // present.
                        if (account.status == 0) {
                            mMvpView.failureLogin();
                        } else {
                            if ("101".equals(account.platformId) || "104".equals(account.platformId)) {
                                saveUser(name, account);
                            } else if ("102".equals(account.platformId)) {
                                ToastUtils.makeTextShort("此账号是工厂店商家账号，无法登录！");
                            } else {
                                ToastUtils.makeTextShort("暂不支持此账号登录！");
                            }
                        }
                    }
                });
    }

    /***
     * 获取验证码
     * @param tel
     */
    public void getSmsCode(String tel) {
        // An invalid number only shows a toast and sends no request; the countdown starts only
        // after the server accepts the code request.
        if (StringUtils.isPhone(tel)) {
            clearMap();
            params.put("username", tel);
            mApi.getLoginVCode(new JsonBody(params))
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<Ignore>() {
                        @Override
                        public void onHandleSuccess(Ignore ignore) {
                            startCountDown();
                        }
                    });

        } else {
            mMvpView.showToast(R.string.set_valid_tel);
        }
    }

    /**
     * 开启倒计时
     */
    private void startCountDown() {
        mMvpView.showToast(R.string.send_ok_sms_code);
        addDispose(Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(121)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onComplete() {
                        mMvpView.countdownComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMvpView.showToast("倒计时出现错误！");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Maps tick n to 120 - n; tick 0 shows "120", tick 120 shows "0". Since n
                        // never exceeds 120, Math.abs never changes the value.
                        mMvpView.countdownNext(String.valueOf(Math.abs(aLong - 120)));
                    }
                }));
    }

    /**
     * 获取本地账户名称
     *
     * @return
     */
    public String getAccountName() {
        // Returns the name that login stores as the phone number.
        return mPreferences.getAccountName();
    }


    /**
     * 登录参数是否合法
     *
     * @param tel
     * @param vercode
     * @return
     */
    public boolean isParamsValid(String tel, String vercode) {
        if (TextUtils.isEmpty(tel)) {
            mMvpView.showToast(R.string.account_empty);
            return false;
        }
        if (!StringUtils.isPhone(tel)) {
            mMvpView.showToast(R.string.set_valid_tel);
            return false;
        }
        if (TextUtils.isEmpty(vercode)) {
            mMvpView.showToast(R.string.input_correct_id);
            return false;
        }
        return true;
    }

    /**
     * @param enterpriseAccount
     */
    public void queryPhone(final String enterpriseAccount) {
        // Passes the result straight to the view without a null check; unlike the other requests,
        // it uses applySchedulers(false).
        mApi.queryPhone(enterpriseAccount)
                .compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<PhoneBean>() {
                    @Override
                    public void onHandleSuccess(PhoneBean phoneBean) {
                        mMvpView.queryPhoneResult(phoneBean);
                    }
                });
    }
}
