/*
 * Object handed to WebView JavaScript, whose page script calls the @JavascriptInterface methods;
 * skip opens the bind-phone screen through the stored Context.
 */
package cn.talrator.allinpay.bean;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.talrator.utils.routerUtils.RouterCommonUtils;

public class PayJavaScriptinterface {
    Context context;

    public PayJavaScriptinterface(Context context) {
        this.context = context;
    }

    public static String sig = "replenish";

    @JavascriptInterface
    public void isAgree(String value) {

    }


    //跳转绑定手机号页面
    @JavascriptInterface
    public void skip() {
        // The cast requires the constructor to have been given an Activity; any other Context
        // throws ClassCastException here.
        RouterCommonUtils.startActivityCallBackFinish("/allinpay/activity/allinpay__bind_phone",
                (Activity) context);
    }
}
