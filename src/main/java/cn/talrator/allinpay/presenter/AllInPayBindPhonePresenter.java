/*
 * Presenter for binding a phone number. It requests an SMS code, starts a 120-second countdown
 * once the code is sent, and submits the code to finish binding. The view calls ystPhoneCode
 * first, then ystBindPhone with the received code. The countdown subscription is registered with
 * addDispose, and both the error path and the end of the timer call countdownComplete on the view.
 */
package cn.talrator.allinpay.presenter;

import cn.talrator.allinpay.R;
import cn.talrator.allinpay.activity.AllInPayBindPhoneMvpView;
import cn.talrator.allinpay.api.AllPayApi;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.body.JsonBody;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AllInPayBindPhonePresenter extends BasePresenter<AllInPayBindPhoneMvpView> {
    private final AllPayApi mApi = mManager.obtainRetrofitService(AllPayApi.class);


    /*获取验证码*/
    public void ystPhoneCode(String bizUserId, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("bizUserId", bizUserId);
        map.put("phone", phone);

        mApi.ystPhoneCode(new JsonBody(map)).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String id) {
                        startCountDown();
                    }


                    @Override
                    public void onHandleError(String message, boolean isNetWorkError) {
                        super.onHandleError(message, isNetWorkError);
                        // Ends the countdown state at once on failure, since startCountDown never
                        // ran and no timer will complete it.
                        mMvpView.countdownComplete();
                    }
                });


    }

    /*手机号绑定*/
    public void ystBindPhone(String bizUserId, String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("bizUserId", bizUserId);
        map.put("phone", phone);
        map.put("code", code);
        mApi.ystBindPhone(new JsonBody(map)).compose(applySchedulers(false))
                .subscribe(new BaseDefaultObserver<String>() {
                    @Override
                    public void onHandleSuccess(String id) {
                        mMvpView.bindPhoneSuccess();
                    }

                    @Override
                    public void onHandleError(String message, boolean isNetWorkError) {
                        super.onHandleError(message, isNetWorkError);
                        // Base error handling runs first through super, then the view is told the
                        // binding failed.
                        mMvpView.bindPhoneError();
                    }
                });
    }


    /*验证码倒计时*/
    private void startCountDown() {
        mMvpView.showToast(R.string.send_ok_sms_code);
        // interval emits 0, 1, 2 and so on, one per second on the main thread; take(120) stops
        // after 120 ticks and then onComplete fires.
        addDispose(Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(120)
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
                    public void onNext(Long aLong) {
                        // Turns elapsed ticks into seconds remaining: tick 0 shows 120 and tick
                        // 119 shows 1; abs makes the negative difference positive.
                        mMvpView.countdownNext(String.valueOf(Math.abs(aLong - 120)));
                    }
                }));
    }
}
