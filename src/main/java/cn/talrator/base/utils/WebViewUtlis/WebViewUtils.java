/*
 * Configures WebViews through one shared instance. initWebview applies the settings, installs a
 * download listener and, through setWebviewTitleBackType, a WebViewClient that handles error and
 * back-control visibility, link routing and SSL errors. setWebViewTitle installs a WebChromeClient
 * that asks about location access and copies page titles into the view last given to setTitleView.
 * The order matters: initWebview clears mTitleView, and setWebViewTitle captures it and then
 * clears it, so call initWebview, then setTitleView, then setWebViewTitle. Back navigation goes
 * either through a Handler message (setWebviewOnKeyDown) or through setWebviewActivityBack.
 */
package cn.talrator.base.utils.WebViewUtlis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.talrator.utils.app.ToastUtils;

public class WebViewUtils {
    /**
     * A one-shot slot: setWebViewTitle takes this value and clears it, and initWebview also clears
     * it.
     */
    private TextView mTitleView;
    /**
     * Holds the application context from the latest initWebview call. The download listener starts
     * activities from it, so initWebview must run before any download begins.
     */
    private static Context mContext;

    private WebViewUtils() {
    }

    /**
     * Returns the same instance on every call. The Holder class is initialized on first use, which
     * the JVM does exactly once, so creation is lazy and thread-safe.
     */
    public static WebViewUtils newInstance() {
        return Holder.mWebViewUtils;
    }

    private static class Holder {
        private static WebViewUtils mWebViewUtils = new WebViewUtils();
    }

    /**
     * @param mWeb
     * @param context
     * @description 初始化webview的内容
     */
    public WebView initWebview(WebView mWeb, Context context, String initialTitle, View view) {
        // initialTitle is passed in the originalUrl position and view in the goBack position. So
        // this string drives the back-control check and the same-host test for links, and view
        // acts as the back control.
        initWebview(mWeb, null, context, initialTitle, view);
        mTitleView = null;
        return mWeb;
    }

    /**
     * Must be called after initWebview and before setWebViewTitle, or the title view is cleared
     * before it can be used.
     */
    public void setTitleView(TextView mTitleView) {
        this.mTitleView = mTitleView;
    }

    /**
     * No error text and no back control are wired here, but originalUrl still sets the host that
     * decides which links stay inside the WebView.
     */
    public WebView initWebview(WebView mWeb, Context context, String originalUrl) {
        initWebview(mWeb, null, context, originalUrl, null);
        return mWeb;
    }

    public WebView initWebview(WebView mWeb, TextView tv_erorr, Context context, String originalUrl, View goBack) {
        // The application context is stored, not the Activity, so the static field does not keep a
        // screen alive. That is also why the download intent needs FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext();
        // Any title view set before this call is dropped.
        mTitleView = null;
        WebSettings settings = mWeb.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);// 是否支持JS执行
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 调整程序缓存
        settings.setSupportZoom(false); //不放大缩小
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setDatabaseEnabled(true);
        // getDir returns a private app directory, creating it if needed. It is used as the
        // geolocation database path below.
        final String dir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        // 设置下载监听
        mWeb.setDownloadListener(new MyWebViewDownLoadListener());
        // setMixedContentMode exists only from API 21. Compatibility mode lets some http content
        // load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setWebviewTitleBackType(mWeb, tv_erorr, context, originalUrl, goBack);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // The app cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes and is stored in the app's
        // cache directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);

        settings.setAppCachePath(mContext.getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        return mWeb;
    }

    /**
     * Asks the user before a page gets the location; the answer (允许 / 拒绝) goes to the callback, not kept.
     */
    public static void askForLocation(Context context, final String origin, final GeolocationPermissions.Callback callback) {
        // The dialog cannot be cancelled, so exactly one of its two buttons answers the callback.
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which equals BUTTON_POSITIVE only for 允许. 拒绝 yields false, and the third
                // argument false means the choice is not remembered.
                callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
            }
        };
        new AlertDialog.Builder(context).setMessage(origin + " 请求获取您的位置")
                .setPositiveButton("允许", answer).setNegativeButton("拒绝", answer).setCancelable(false).show();
    }

    /**
     * Each call replaces the WebView's chrome client.
     */
    public void setWebViewTitle(WebView mWeb) {
        // The title view is copied into a final local and the field is cleared, so a later
        // setTitleView affects only the next call.
        final TextView titleView = mTitleView;
        mTitleView = null;
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // origin为发生地理定位请求的网页url，callback就是GeolocationPermissions数据库的回调，允许使用地理位置就callback.invoke(origin, true, false);
                askForLocation(mWeb.getContext(), origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The WebView re-takes focus on every progress update. A View.OnKeyListener, such
                // as the one from setWebviewOnKeyDown, only receives keys while its view is
                // focused.
                view.requestFocus();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles are ignored when no title view was set or when the page reports a null
                // title.
                if (titleView != null) {
                    if (title != null) {
                        titleView.setText(title);
                    }
                }
            }
        });
    }

    /**
     * @param mWeb
     * @param handler
     * @description 监听后退键
     */
    public void setWebviewOnKeyDown(WebView mWeb, final Handler handler) {
        // When back is pressed and the page has history, message 1 is posted to the handler and
        // the key is consumed. Otherwise returning false lets normal back handling run.
        mWeb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (mWeb == null) {
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && mWeb.canGoBack()) {
                    handler.sendEmptyMessage(1);
                    return true;

                }
                return false;
            }
        });

    }

    /**
     * @param mWeb
     * @description Activity点击回退按钮时调用
     */
    public void setWebviewActivityBack(WebView mWeb, Activity activity) {
        // Steps back one page in the WebView history. When there is none, or the WebView is null,
        // it finishes the Activity.
        if (mWeb != null && mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            activity.finish();
        }
    }

    /**
     * @param mWeb
     * @param tv_erorr
     * @param context
     * @description 设置无网络时顶部title显示字符串 和WebviewActivity回退模式
     */
    public void setWebviewTitleBackType(final WebView mWeb, final TextView tv_erorr, final Context context, final String originalUrl, final View goBack) {
        // With a null WebView nothing is installed, and links, errors and SSL use WebView
        // defaults.
        if (mWeb != null) {
            mWeb.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older
                    // devices check isFinishing alone. In both branches the context is cast to
                    // Activity.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (context != null && !((Activity) context).isFinishing()) {
                            if (tv_erorr != null) {
                                //设置标题
                                tv_erorr.setText("加载完成");
                                tv_erorr.setVisibility(View.GONE);
                            }
                            mWeb.setVisibility(View.VISIBLE);
                            if (goBack != null && !TextUtils.isEmpty(originalUrl)) {
                                if (goBack != null && goBack != null) {
                                    if (originalUrl.equals(url)) {
                                        goBack.setVisibility(View.INVISIBLE);
                                    } else {
                                        goBack.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } else {
                        if (context != null && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
                            if (tv_erorr != null) {
                                //设置标题
                                tv_erorr.setText("加载完成");
                                tv_erorr.setVisibility(View.GONE);
                            }
                            mWeb.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(originalUrl)) {
                                if (goBack != null && goBack != null) {
                                    if (originalUrl.equals(url)) {
                                        goBack.setVisibility(View.INVISIBLE);
                                    } else {
                                        goBack.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }
                    }
                }

                // Only main-frame failures switch to the error text, so a broken image or script
                // leaves the page showing. This overload is the one called on API 23 and later.
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (tv_erorr != null && request.isForMainFrame()) {
                        //设置标题
                        tv_erorr.setText("活动信息加载错误");
                        mWeb.setVisibility(View.GONE);
                        tv_erorr.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Hands tel: links to the dialer. NEW_TASK allows starting from a non-Activity
                    // context.
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (url.startsWith("tmast:") || url.startsWith("tmast://appdetails")) {
                        // The link is consumed with a toast and nothing is loaded.
                        ToastUtils.makeTextShort("请您使用普通下载！");
                        return true;
                    } else if ((url.startsWith("http://") || url.startsWith("https://")) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(TextUtils.isEmpty(originalUrl) ? view.getUrl() : originalUrl).getHost())) {
                        // 其他域名的页面用外部浏览器打开，不在带JS接口的WebView中加载
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        // Same-host http(s) links and any other scheme load here. The WebView is
                        // hidden and the error text shown until onPageFinished makes the WebView
                        // visible again.
                        view.loadUrl(url);
                        mWeb.setVisibility(View.GONE);
                        if (tv_erorr != null) {
                            tv_erorr.setVisibility(View.VISIBLE);
                        }
                    }
                    // Every URL is handled above, so the WebView never navigates on its own.
                    return true;
                }

                // On any certificate error the load is cancelled, and the page is not shown.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // 证书无效时不继续加载
                    handler.cancel();
                }
            });
        }
    }

    // 文件下载
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long
                contentLength) {
            // The download URL is handed to whatever app handles ACTION_VIEW, usually a browser.
            // It starts from the stored application context, hence the NEW_TASK flag.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

        }
    }

}
