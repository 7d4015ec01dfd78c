/*
 * Exposes methods, each marked @JavascriptInterface, that page JavaScript can call: redirect to
 * the login route after a token expiry, close the hosting screen, or open the dialer.
 * tokenExpiration and closePage cast the stored context to Activity, so the constructor must
 * receive an Activity.
 */
package cn.talrator.base.utils.WebViewUtlis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import cn.talrator.utils.routerUtils.RouterCommonUtils;

public class JavaScriptinterface {
    Context context;
    public static String sig = "replenish";

    /**
     * The context is kept for the lifetime of this object and is used for every bridge call.
     */
    public JavaScriptinterface(Context context) {
        this.context = context;
    }

    private String mImgP;
    private String mLinkd;
    private String mConent;
    private String mTitle;

    /**
     * @Description: WebView调用此方法通知token过期
     */
    @JavascriptInterface
    public void tokenExpiration() {
        RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/login", (Activity) context);
    }

    /**
     * @Description: WebView调用此方法关闭当前页面
     */
    @JavascriptInterface
    public void closePage() {
        ((Activity) context).finish();

    }

    /**
     * @Description: WebView调用此方法拨打电话
     */
    @JavascriptInterface
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user must still
        // press call. A null phone becomes the text "tel:null".
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * @Description: WebView调用此方法充值
     */
    @JavascriptInterface
    public void recharge(String money) {

    }

    @JavascriptInterface
    public void showSolitaireDetailTitle(String requestString) {
    }
}
