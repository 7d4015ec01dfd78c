// Stand-in for com.lp.library.webView (a private WebView helper module), written from the app's callers.
package com.lp.library.webView;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Sets up the WebView it is given, option by option, and hands it back from build(). */
public class WebViewConfig {

    private final Context mContext;
    private final WebView mWebView;
    private boolean mDelayLoadingImage;
    private boolean mAllowSaveImage;
    private boolean mAllowCopyText = true;

    private WebViewConfig(Context context, WebView webView) {
        mContext = context;
        mWebView = webView;
    }

    public static WebViewConfig with(Context context, WebView webView) {
        return new WebViewConfig(context, webView);
    }

    /** JavaScript, DOM storage, fitting the page to the view, and links opening in this view. */
    public WebViewConfig isOpenBasicFunction() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    /** true: images are loaded only once the page itself has loaded. */
    public WebViewConfig isDelayLoadingIamge(boolean delay) {
        mDelayLoadingImage = delay;
        mWebView.getSettings().setBlockNetworkImage(delay);
        return this;
    }

    /** true: an https page may load http content. */
    public WebViewConfig isPermitMixedPrint(boolean permit) {
        mWebView.getSettings().setMixedContentMode(permit ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        return this;
    }

    /** true: a long press on an image offers to save it to the Pictures folder. */
    public WebViewConfig isAllowSaveIamge(boolean allow) {
        mAllowSaveImage = allow;
        return this;
    }

    /** false: long presses no longer select page text. */
    public WebViewConfig isAllowCopyText(boolean allow) {
        mAllowCopyText = allow;
        return this;
    }

    /** true: the page may read files and content the user picks. */
    public WebViewConfig isSupportUploadingFile(boolean support) {
        mWebView.getSettings().setAllowFileAccess(support);
        mWebView.getSettings().setAllowContentAccess(support);
        return this;
    }

    public WebViewConfig setWebChromeClient(WebChromeClient client) {
        mWebView.setWebChromeClient(client);
        return this;
    }

    public WebView build() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mDelayLoadingImage) {
                    view.getSettings().setBlockNetworkImage(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.getSettings().setBlockNetworkImage(false);
            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hit = mWebView.getHitTestResult();
                int type = hit == null ? WebView.HitTestResult.UNKNOWN_TYPE : hit.getType();
                if (mAllowSaveImage && (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                    offerSave(hit.getExtra());
                    return true;
                }
                return !mAllowCopyText;
            }
        });
        return mWebView;
    }

    private void offerSave(final String url) {
        if (url == null || !URLUtil.isNetworkUrl(url)) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                        if (manager == null) {
                            return;
                        }
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                                URLUtil.guessFileName(url, null, "image/*"));
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        manager.enqueue(request);
                    }
                })
                .show();
    }
}
