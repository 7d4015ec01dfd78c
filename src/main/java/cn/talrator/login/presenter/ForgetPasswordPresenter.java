/*
 * Runs the password reset flow: request an SMS code, count down before another request, validate
 * the form, then submit the new password. getSmsCode starts the 120-second countdown only after
 * the code request succeeds, and it resets the view's countdown state when the request fails.
 * forgetPassword sends nothing unless isDataValid passes, and on success it tells the view the
 * reset is done. The countdown subscription is registered through addDispose.
 */
package cn.talrator.login.presenter;

import cn.talrator.login.R;
import cn.talrator.login.activity.ForgetPasswordMvpView;
import cn.talrator.login.api.LoginApi;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.utils.app.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordMvpView> {
    private LoginApi mApi;
    public static final String SMS_TYPE_MERCHANT_PASSWORD = "11";

    public ForgetPasswordPresenter() {
        mApi = mManager.obtainRetrofitService(LoginApi.class);
    }

    public void getSmsCode(String account) {
        mApi.getSmsCode3(account, false, "100001")
                .compose(applySchedulers(true))
                .subscribe(new BaseDefaultObserver<String>() {

                    @Override
                    public void onHandleSuccess(String response) {
                        startCountDown();
                    }

                    @Override
                    public void onHandleError(String message, boolean isBizError) {
                        super.onHandleError(message, isBizError);
                        mMvpView.countdownComplete();
                    }
                });
    }

    /**
     * 获取用户的账号
     */

    public String getAccountName() {
        return mPreferences.getAccountName();
    }

    public void forgetPassword(String mAccount, String mSmsCode, String mPassword, String mPasswordAgain) {
        if (isDataValid(mAccount, mSmsCode, mPassword, mPasswordAgain)) {
            // The API takes its arguments as account, password, code, while the validator takes
            // account, code, password.
            mApi.forgetPassword(mAccount, mPassword, mSmsCode)
                    .compose(applySchedulers(true))
                    .subscribe(new BaseDefaultObserver<String>() {
                        @Override
                        public void onHandleSuccess(String response) {
                            mMvpView.showToast(R.string.succeed_setagain_password);
                            mMvpView.backPasswordSuccess();
                        }
                    });

        }
    }

    /**
     * 检测用户信息是否有空
     */
    public boolean isDataValid(String account, String mCode, String mPwd1, String mPwd2) {
        if (StringUtils.isEmpty(account)) {
            mMvpView.showToast(R.string.account_empty);
            return false;
        }
        // Checks stop at the first failure. The password needs at least 6 characters, the repeat
        // must match it exactly, and the account must pass StringUtils.isPhone before the code is
        // checked.
        if (StringUtils.isEmpty(mPwd1) || mPwd1.length() < 6) {
            mMvpView.showToast(R.string.password_empty);
            return false;
        }
        if (StringUtils.isEmpty(mPwd2) || !mPwd1.equals(mPwd2)) {
            mMvpView.showToast(R.string.different_password);
            return false;
        }
        if (!StringUtils.isPhone(account)) {
            mMvpView.showToast(R.string.set_valid_tel);
            return false;
        }
        // The SMS code must be exactly six characters that StringUtils.isNumber accepts, so
        // "123456" passes and "12345" fails.
        if (StringUtils.isEmpty(mCode) || mCode.length() != 6 || !StringUtils.isNumber(mCode)) {
            mMvpView.showToast(R.string.input_correct_id);
            return false;
        }
        return true;
    }

    private void startCountDown() {
        mMvpView.showToast(R.string.send_ok_sms_code);
        addDispose(Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(120)
                .subscribeWith(new DisposableObserver<Long>() {

                    @Override
                    public void onNext(Long number) {
                        // interval counts from 0, so the view shows 120, 119 and on down to 1.
                        // Math.abs(number - 120) equals 120 - number for every tick.
                        mMvpView.countdownNext(String.valueOf(Math.abs(number - 120)));

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMvpView.showToast("倒计时出现错误！");
                        mMvpView.countdownComplete();
                    }

                    @Override
                    public void onComplete() {
                        mMvpView.countdownComplete();
                    }
                }));
    }
}
