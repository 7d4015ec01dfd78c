/*
 * Drives the collect-money screen. Each request runs on the io scheduler and is observed on the
 * main thread, and its Disposable is registered with addDispose. toMinSheng places an order; when
 * it gets re_code "0" with a non-empty order number, it issues one status query through
 * getMinShengResult and starts the view's progress bar. toPayBtoC sends a payment code and amount
 * together with the stored shop id and hands the parsed ToPayBtoC to the view. Network errors
 * become toasts through ExceptionHandle.
 */
package cn.talrator.money.presenter;

import android.text.TextUtils;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.mvp.presenter.BasePresenter;
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle;
import cn.talrator.money.activity.CollectMoneyMinShengMvpView;
import cn.talrator.money.api.MoneyApi;
import cn.talrator.money.model.ToPayBtoC;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 收款
 */
public class CollectMoneyMinShengPresenter extends BasePresenter<CollectMoneyMinShengMvpView> {


    /**
     * This runs after BasePresenter's constructor, so mManager must already be set by then.
     */
    private MoneyApi mApi = mManager.obtainRetrofitService(MoneyApi.class);

    /**
     * 民生支付
     *
     * @param selectTradeType
     * @param payQrCode
     * @param shopId
     * @param amount
     */
    private void toMinSheng(String selectTradeType, String payQrCode, String shopId, String amount) {
        mApi.toMinShengPay(selectTradeType, payQrCode, shopId, amount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // A transport error only shows a toast; no progress or result callback
                        // reaches the view.
                        mMvpView.showToast(ExceptionHandle.handleException(e).msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Handing the Disposable to addDispose leaves the subscription's lifetime
                        // to BasePresenter.
                        addDispose(d);
                    }


                    @Override
                    public void onNext(ResponseBody result) {
                        try {
                            // string() reads the whole body and closes it, so it can be consumed
                            // only once.
                            JSONObject jsonObject = new JSONObject(result.string());
                            // optString gives "" for a missing key, so a missing re_code takes the
                            // else branch, and a missing data value shows an empty toast.
                            String re_code = jsonObject.optString("re_code");
                            String data = jsonObject.optString("data");
                            if (re_code.equals("0")) {
                                // When re_code is "0" but data is empty, nothing happens: no
                                // query, no progress bar and no toast.
                                if (!TextUtils.isEmpty(data)) {
                                    //下单成功，按订单号查询支付结果
                                    getMinShengResult(data);
                                    // The query's response is delivered on the main thread after
                                    // this callback returns, so the view sees progressBarStart
                                    // first.
                                    mMvpView.progressBarStart();
                                }

                            } else {
                                mMvpView.showToast(data);
                            }

                        } catch (Exception e) {
                            // Malformed JSON or a failed body read is only printed; the view gets
                            // no callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * 民生订单结果查询
     *
     * @param orderNo
     */
    private void getMinShengResult(String orderNo) {
        mApi.getPayStatus(orderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        mMvpView.showToast(ExceptionHandle.handleException(e).msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }


                    @Override
                    public void onNext(ResponseBody result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.string());
                            String re_code = jsonObject.optString("re_code");
                            String data = jsonObject.optString("data");
                            if (re_code.equals("0")) {
                                // re_code "0" with empty data yields neither resultSuccess nor
                                // resultFailure.
                                if (!TextUtils.isEmpty(data)) {
                                    mMvpView.resultSuccess();

                                }

                            } else {
                                mMvpView.showToast(data);
                                // Any code other than "0" shows the server's data text and then
                                // reports failure.
                                mMvpView.resultFailure();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 支付
     *
     * @param payCode
     * @param totalAmount
     */
    public void toPayBtoC(String payCode, String totalAmount) {
        // Appending "" turns the stored shop id into a string, so 1024 becomes "1024";
        // getAccount() must return an account.
        mApi.toPayBtoC(payCode, totalAmount, ShopPreferences.getPreferences().getAccount().shopId + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ToPayBtoC>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(ToPayBtoC payBtoC) {

                        // Every parsed response reaches paySuccess; whether the payment went
                        // through is left to the view to read from payBtoC.
                        mMvpView.paySuccess(payBtoC);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMvpView.showToast(ExceptionHandle.handleException(e).msg);
                        // Unlike the scan-pay calls, an error here also calls payError, so the
                        // view learns of the failure beyond the toast.
                        mMvpView.payError();
                    }


                    @Override
                    public void onComplete() {

                    }
                });

    }
}
