/*
 * Configures com.tencent.smtt WebViews for the app's in-app pages through one shared instance.
 * initWebview applies the settings and a download listener that hands files to another app. It
 * also installs a WebViewClient (setWebviewTitleBackType) that shows the page or an error text,
 * routes tel:, tmast: and other-host links, and cancels on certificate errors. Title handling
 * follows a fixed order on the shared instance: initWebview clears the title view, setTitleView
 * stores one, and setWebViewTitle takes and clears it while installing a chrome client that copies
 * page titles into it. The static mContext holds the application context of the latest initWebview
 * call.
 */
package cn.talrator.web.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.talrator.base.utils.WebViewUtlis.WebViewUtils;
import cn.talrator.utils.app.ToastUtils;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Descripe :  X5 WebView
 */

public class X5WebViewUtils {

    /**
     * Application context from the latest initWebview call, shared by every WebView set up here.
     * It is null until that first call, and the download listener and app cache path read it.
     */
    private static Context mContext;
    /**
     * Title view waiting for setWebViewTitle. Both initWebview and setWebViewTitle clear it, so it
     * applies to one setup only.
     */
    private TextView mTitleView;

    private X5WebViewUtils() {

    }

    /**
     * Holder idiom: the single instance is built when Holder is first loaded on the first call,
     * and class initialization makes that thread-safe without locks.
     */
    public static X5WebViewUtils newInstance() {
        return Holder.mWebViewUtils;
    }

    private static class Holder {
        private static X5WebViewUtils mWebViewUtils = new X5WebViewUtils();
    }

    /**
     * webView页面，初始化
     *
     * @param webView     x5 WebView 页面
     * @param defaultUrl  当前页面和defaultUrl相同时，返回键隐藏
     * @param backView   返回键
     */
    public WebView initWebview(WebView webView, Context context, String defaultUrl, View backView) {
           // Delegates with no error text view, so load state shows only through the WebView's own
           // visibility.
           initWebview(webView, null, context, defaultUrl, backView);
            mTitleView = null;
            return webView;
    }


    public void setTitleView(TextView mTitleView) {
        this.mTitleView = mTitleView;
    }

    public WebView initWebview(WebView mWeb, Context context, String defaultUrl) {
        // No error text and no back view: only page visibility and link routing are handled.
        initWebview(mWeb, null, context, defaultUrl, null);
        return mWeb;
    }

    /**
     * webView页面，初始化
     *
     * @param mWeb          x5 WebView 页面
     * @param errorTextView 当错误时候的提示文本，信息加载中,信息加载错误
     * @param defaultUrl    当前页面和defaultUrl相同时，返回键隐藏
     * @param backView      返回键
     */
    public WebView initWebview(WebView mWeb, TextView errorTextView, Context context, String defaultUrl, View backView) {
        // context must be an Activity, since the WebViewClient casts it to check whether it is
        // finishing. Only its application context is kept in the static field.
        mContext = context.getApplicationContext();
        mTitleView = null;
        WebSettings mWebSettings = mWeb.getSettings();
        // Wide viewport with overview mode fits the page to the screen width. JavaScript must stay
        // on for the bridge and the evaluateJavascript calls made by the activities.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);

        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDatabaseEnabled(true);
        // Geolocation data goes to the app-private directory from getDir("database"), which the
        // platform names app_database.
        String dir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath(dir);

        mWeb.setDownloadListener(new MyWebViewDownLoadListener());

        mWeb.getSettings().setLoadsImagesAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Stops file URLs from reaching other origins. The call is guarded to API 16 and up,
            // where the platform added it.
            mWeb.getSettings().setAllowUniversalAccessFromFileURLs(false);

        }
        // Installs the WebViewClient, replacing any client set on mWeb before this call.
        setWebviewTitleBackType(mWeb, errorTextView, context, defaultUrl, backView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWeb.getSettings().setMixedContentMode(mWeb.getSettings().getMixedContentMode());
        }
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);

        // 8 * 1024 * 1024 = 8,388,608 bytes. The cache path is the application cache directory,
        // read through the mContext assigned at the top of this method.
        mWebSettings.setAppCacheMaxSize(8 * 1024 * 1024);//设置大小为8M
        mWebSettings.setAppCachePath(X5WebViewUtils.mContext.getApplicationContext().getCacheDir().getAbsolutePath());//设置储存路径
        mWebSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        mWebSettings.setAppCacheEnabled(true); //开启缓存机制
        mWebSettings.setUseWideViewPort(true);

        return mWeb;

    }

    /**
     * Asks the user before a page gets the location, with the dialog of WebViewUtils.askForLocation;
     * the answer (允许 / 拒绝) goes to the callback, not kept.
     */
    public static void askForLocation(Context context, String origin, final GeolocationPermissionsCallback callback) {
        // The shared dialog takes a platform GeolocationPermissions.Callback, so this one forwards
        // origin, allow and retain unchanged to the X5 callback.
        WebViewUtils.askForLocation(context, origin, new android.webkit.GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                callback.invoke(origin, allow, retain);
            }
        });
    }

    public void setWebViewTitle(WebView mWeb) {
        // Captured into a final local and the field cleared, so a later setup on the shared
        // instance cannot reuse this view. A null capture means titles are not shown.
        final TextView titleView = mTitleView;
        mTitleView = null;
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Location prompts go through the same askForLocation dialog, using the WebView's
                // own context.
                askForLocation(mWeb.getContext(), origin, callback);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Requests focus on each progress update so the page keeps input focus while it
                // loads.
                webView.requestFocus();
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (titleView != null && s != null) {
                    titleView.setText(s);
                }
            }
        });
    }


    public void setWebviewOnKeyDown(final WebView mWeb, final Handler handler) {
        mWeb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (mWeb == null) {
                    return false;
                }
                // A back key with history sends empty message 1 to the handler and consumes the
                // key, leaving navigation to the handler. Any other key, or back with no history,
                // returns false so the key passes on.
                if ((i == KeyEvent.KEYCODE_BACK)) {
                    if (mWeb.canGoBack()) {
                        handler.sendEmptyMessage(1);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }


    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. The
            // download URL goes to whatever app handles ACTION_VIEW for it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

    }

    /**
     * webView界面，返回键，退出界面
     *
     * @param mWeb webview
     * @param mAty Activity
     */

    public void setWebviewActivityBack(WebView mWeb, Activity mAty) {
        // Goes back one page when history exists. Otherwise, or when mWeb is null, mAty is
        // finished.
        if (mWeb != null && mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            mAty.finish();
        }
    }

    /**
     * 设置返回键显示和隐藏
     *
     * @param mWeb          webview
     * @param errorTextView 当错误时候的提示文本，信息加载中,信息加载错误
     * @param defaultUrl    返回键隐藏的地址
     * @param backView      返回键
     */
    public void setWebviewTitleBackType(final WebView mWeb, final TextView errorTextView, final Context context, final String defaultUrl, final View backView) {
        if (mWeb != null) {
            mWeb.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // isDestroyed exists only from API 17, so older devices check isFinishing
                    // alone. In both branches nothing is touched once the activity is closing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (context != null && !((Activity) context).isFinishing()) {
                            if (errorTextView != null) {
                                errorTextView.setText("加载完成");
                                errorTextView.setVisibility(View.GONE);
                            }
                            mWeb.setVisibility(View.VISIBLE);
                            if (backView != null && !TextUtils.isEmpty(defaultUrl) && backView != null) {
                                if (defaultUrl.equals(url)) {
                                    backView.setVisibility(View.INVISIBLE);
                                } else {
                                    backView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        if (context != null && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
                            if (errorTextView != null) {
                                errorTextView.setText("加载完成");
                                errorTextView.setVisibility(View.GONE);
                            }
                            mWeb.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(defaultUrl) && backView != null && backView != null) {
                                if (defaultUrl.equals(url)) {
                                    backView.setVisibility(View.INVISIBLE);
                                } else {
                                    backView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }


                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Only main-frame failures switch to the error text, so a failed image or
                    // script leaves the page shown. Without an error text view nothing changes.
                    if (errorTextView != null && request.isForMainFrame()) {
                        errorTextView.setText("信息加载错误");
                        mWeb.setVisibility(View.GONE);
                        errorTextView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (url.startsWith("tmast:") || url.startsWith("tmast://appdetails")) {
                        ToastUtils.makeTextShort("请您使用普通下载！");
                        return true;
                    } else if ((url.startsWith("http://") || url.startsWith("https://")) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(TextUtils.isEmpty(defaultUrl) ? view.getUrl() : defaultUrl).getHost())) {
                        // 其他域名的页面用外部浏览器打开，不在带JS接口的WebView中加载
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        // Same-host links and other schemes load here. The page is hidden and the
                        // status text shown until onPageFinished reveals the page again.
                        view.loadUrl(url);
                        mWeb.setVisibility(View.GONE);
                        if (errorTextView != null) {
                            errorTextView.setVisibility(View.VISIBLE);
                        }
                        return true;

                    }
                    // Every branch returns true, so the WebView never navigates on its own. The
                    // tel: branch ends here after starting the dialer.
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // 证书错误时不继续加载
                    sslErrorHandler.cancel();
                }
            });
        }
    }

}
