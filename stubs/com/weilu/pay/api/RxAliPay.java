// Stand-in for RxPay (com.weilu.pay.api), written from the app's callers.
package com.weilu.pay.api;

import android.app.Activity;

import com.weilu.pay.api.ali.PayResult;

import io.reactivex.Observable;

/**
 * Alipay payment stand-in: no payment can be made here, so every request ends unpaid, with an
 * error through the Observable.
 */
public class RxAliPay {

    private Activity mActivity;
    private String mOrderInfo;

    public RxAliPay with(Activity activity, String orderInfo) {
        mActivity = activity;
        mOrderInfo = orderInfo;
        return this;
    }

    public Observable<PayResult> requestPay() {
        if (mOrderInfo == null || mOrderInfo.isEmpty()) {
            return Observable.error(new IllegalStateException("未设置支付宝订单信息"));
        }
        return Observable.error(new Exception("未支付：本机不能调起支付宝"));
    }
}
