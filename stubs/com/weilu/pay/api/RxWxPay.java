// Stand-in for RxPay (com.weilu.pay.api), written from the app's callers.
package com.weilu.pay.api;

import android.app.Application;

import com.weilu.pay.api.wx.WxPayResult;

import io.reactivex.Observable;

/**
 * WeChat payment stand-in: no payment can be made here, so every request ends unpaid, with an
 * error through the Observable.
 */
public class RxWxPay {

    private static final RxWxPay INSTANCE = new RxWxPay();

    private Application mApplication;
    private WXPayBean mBean;

    public static void init(Application application) {
        INSTANCE.mApplication = application;
    }

    public static RxWxPay getInstance() {
        return INSTANCE;
    }

    public RxWxPay withWxPayBean(WXPayBean bean) {
        mBean = bean;
        return this;
    }

    public Observable<WxPayResult> requestPay() {
        if (mBean == null) {
            return Observable.error(new IllegalStateException("未设置微信支付参数"));
        }
        return Observable.error(new Exception("未支付：本机不能调起微信支付"));
    }

    /** The app id of the payment being made, or "" when there is none. */
    public String getAppid() {
        return mBean != null && mBean.appid != null ? mBean.appid : "";
    }

    public void onDestroy() {
        mBean = null;
    }

    /** The parameters of one WeChat payment, as the shop server hands them out. */
    public static class WXPayBean {
        final String appid;
        final String partnerid;
        final String noncestr;
        final String timestamp;
        final String prepayid;
        final String sign;

        public WXPayBean(String appid, String partnerid, String noncestr, String timestamp, String prepayid, String sign) {
            this.appid = appid;
            this.partnerid = partnerid;
            this.noncestr = noncestr;
            this.timestamp = timestamp;
            this.prepayid = prepayid;
            this.sign = sign;
        }
    }
}
