/*
 * Drives the phone-number registration screen: it requests an SMS code and runs its 120-second
 * countdown, checks the form, submits the registration, and can log the new user straight in.
 * Every result goes back to the RegisterMvpView. The auto-login path chains three calls in order.
 * toLogin stores tokens and roles in mPreferences, loginByToken fetches the base account, and
 * saveUser writes the login flag and account before telling the view that registration succeeded.
 * The partner-code lookup and the employee fetch are independent one-shot requests.
 */
package cn.talrator.login.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.BaseUserPermissApi;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.PartnerShopBean;
import cn.talrator.login.R;
import cn.talrator.login.activity.RegisterMvpView;
import cn.talrator.login.api.LoginApi;
import cn.talrator.login.model.Account;
import cn.talrator.login.model.EmployeesBean;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.app.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RegisterPresenter extends BasePresenter<RegisterMvpView> {
    private LoginApi mApi;
    /**
     * Singleton store that saveUser writes the account name and base account into; mPreferences,
     * used for tokens and the login flag, is not declared in this class and comes from the
     * superclass.
     */
    private ShopPreferences mShopPreferences;
    private BaseUserPermissApi mBaseUserPermissApi;

    public RegisterPresenter() {
        mShopPreferences = ShopPreferences.getPreferences();
        // mManager is inherited, so it must already be non-null when this constructor body runs;
        // both API services are obtained from it.
        mApi = mManager.obtainRetrofitService(LoginApi.class);
        mBaseUserPermissApi = mManager.obtainRetrofitService(BaseUserPermissApi.class);
    }


    /**
     * 获取短信验证码
     *
     * @param tel          手机号
     */
    public void getSmsCode(String tel, final boolean phoneAlreadyExisting) {
        // The flag is sent to the server and also decides whether the view's registered() callback
        // fires after the code is sent.
        mApi.getSmsCode3(tel, phoneAlreadyExisting, "100001")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(applySchedulers(phoneAlreadyExisting))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String t) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the view without a running countdown.
                        startCountDown();
                        if (phoneAlreadyExisting) {
                            mMvpView.registered();
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean hideToast, int code) {
                        // An error whose text equals this literal triggers a new request for the
                        // same number with phoneAlreadyExisting false; that call starts the
                        // countdown on success but does not call registered(). Any other error
                        // gets the default handling and ends the countdown state in the view.
                        if ("账号已注册".equals(msg)) {
                            getSmsCode(tel, false);
                        } else {
                            super.onHandleError(msg, hideToast);
                            mMvpView.countdownComplete();
                        }
                    }
                });
    }

    public void getPartnerShopInforFormCode(String partnerCode) {
        mApi.checkPartnerCode(partnerCode)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<PartnerShopBean>() {
                    @Override
                    public void onHandleSuccess(PartnerShopBean partnerShopBean) {
                        // A null bean and a blank name both count as an invalid code. The error
                        // path sends the same fixed text, so the view always receives either the
                        // shop name or that text.
                        if (partnerShopBean == null || TextUtils.isEmpty(partnerShopBean.getName())) {
                            mMvpView.getInvitationCodeFormSuccess("无效邀请码");
                        } else {
                            mMvpView.getInvitationCodeFormSuccess(partnerShopBean.getName());
                        }
                    }

                    @Override
                    public void onHandleError(String msg, boolean hideToast) {
                        super.onHandleError(msg, hideToast);
                        mMvpView.getInvitationCodeFormSuccess("无效邀请码");
                    }
                });
    }

    /**
     * 提交注册信息
     */
    public void register(String tel, String smsCode, String pwd, String pwdAgain,String partnerCode,boolean register) {
        // isDataValid returns true only when every field passes. On failure it has already shown
        // a toast and nothing is sent.
        if (isDataValid(tel, smsCode, pwd, pwdAgain)) {
            // Each key becomes a JSON field name exactly as written; platformId goes out as the
            // integer 101, while the other values are the caller's strings.
            Map<String, Object> params = new HashMap<>(8);
            params.put("code", smsCode);
            params.put("confirmPassword", pwdAgain);
            params.put("partnerCode", partnerCode);
            params.put("moblie", tel);
            params.put("password", pwd);
            params.put("platformId", 101);
            mApi.register2(new JsonBody(params)).compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<String>() {
                        @Override
                        public void onHandleSuccess(String s) {
                            // When register is true, the user is left to sign in after
                            // registerSuccess. When it is false, the app logs in at once with the
                            // same phone and password, and registerSuccess comes later from
                            // saveUser.
                            if(register){
                                mMvpView.showToast("注册成功，请登录");
                                mMvpView.registerSuccess();
                            }else {
                                mMvpView.showToast(R.string.succeed_register);
                                toLogin(tel, pwd);
                            }
                        }
                        @Override
                        public void onHandleError(String msg, boolean hideToast, int code) {
                            // Errors whose message contains "请直接登录" are shown as a dialog;
                            // others get the default toast.
                            if(msg.contains("请直接登录")){
                                mMvpView.showDialog(msg);
                            } else {
                                super.onHandleError(msg, hideToast, code);
                            }
                        }
                    });
        }
    }


    /**
     * 检查写入的数据是否完整有效
     */
    public boolean isDataValid(String name, String smsCode, String pwd, String pwdAgain) {
        // Checks run in a fixed order and only the first failure is reported. For example, pwd
        // "12345" fails the length check with password_empty even if the phone is also malformed.
        // smsCode must be exactly six characters that pass isNumber, so "12a456" and "1234567" are
        // both rejected.
        if (StringUtils.isEmpty(name)) {
            mMvpView.showToast(R.string.account_empty);
            return false;
        } else if (StringUtils.isEmpty(pwd) || pwd.length() < 6) {
            mMvpView.showToast(R.string.password_empty);
            return false;
        } else if (StringUtils.isEmpty(pwdAgain) || !pwd.equals(pwdAgain)) {
            mMvpView.showToast(R.string.different_password);
            return false;
        } else if (!StringUtils.isPhone(name)) {
            mMvpView.showToast(R.string.set_valid_tel);
            return false;
        } else if (StringUtils.isEmpty(smsCode) || smsCode.length() != 6 || !StringUtils.isNumber(smsCode)) {
            mMvpView.showToast(R.string.input_correct_id);
            return false;
        }
        return true;
    }

    /**
     * 短信验证码倒计时
     */
    private void startCountDown() {
        mMvpView.showToast(R.string.send_ok_sms_code);
        // Ticks are emitted on the main thread once per second, the first after one second;
        // take(120) stops after ticks 0 to 119 and then fires onComplete. The subscription is
        // handed to addDispose.
        addDispose(Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(120L)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onComplete() {
                        mMvpView.countdownComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMvpView.showToast("倒计时出现错误！");
                        mMvpView.countdownComplete();
                    }

                    @Override
                    public void onNext(Long tick) {
                        // Converts the zero-based tick into seconds left: tick 0 shows "120" and
                        // tick 119 shows "1", the last value before onComplete.
                        mMvpView.countdownNext(String.valueOf(Math.abs(tick - 120L)));
                    }
                }));
    }

    /**
     * 登录
     *
     */
    public void toLogin(String username, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("username", username);
        // login_type is sent as the string "6"; when called from register, the username is the
        // phone number that was just registered.
        params.put("login_type", "6");
        mApi.toLogin2(new JsonBody(params))
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<Account>() {
                    @Override
                    public void onHandleSuccess(Account account) {
                        // Code 0 is the only success case, and the tokens and roles are saved
                        // before loginByToken runs. A non-zero code shows the server message, and
                        // a null account is ignored here.
                        if (account != null && account.getCode() == 0) {
                            mPreferences.setAccessToken(account.getAccess_token());
                            mPreferences.setRefreshToken(account.getRefresh_token());
                            mPreferences.setRoles(account.getProfile().getAttributes().getRoles());
                            loginByToken(username, password);
                        } else if (account != null) {
                            mMvpView.showToast(account.getMessage());
                        }

                    }
                });
    }


    private void loginByToken(final String username, final String password) {
        mBaseUserPermissApi.loginByToken()
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<cn.talrator.base.utils.bean.Account>() {
                    @Override
                    public void onHandleSuccess(cn.talrator.base.utils.bean.Account account) {
                        saveUser(username, password, account);
                    }
                });
    }

    /**
     * Last step of the auto-login chain, and also public. It marks the session as logged in,
     * stores the phone as the account name along with the fetched account, then notifies the view.
     */
    public void saveUser(String username, String password, cn.talrator.base.utils.bean.Account account) {
        mPreferences.setIsLogin(true);
        mShopPreferences.setAccountName(username);
        mShopPreferences.setAccount(account);
        mMvpView.registerSuccess();
    }

    public void getEmployees(String shopId) {
        mApi.getEmployees(shopId)
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<EmployeesBean>() {
                    @Override
                    public void onHandleSuccess(EmployeesBean employeesBean) {
                        mMvpView.getEmployees(employeesBean);
                    }

                    @Override
                    public void onHandleError(String msg, boolean hideToast) {
                        mMvpView.getEmployeesFailed(msg);
                    }
                });

    }
}
