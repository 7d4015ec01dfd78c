/*
 * Wraps an X5 WebView that is created in code, fills the frame, and runs with JavaScript and DOM
 * storage enabled. Its clients forward page titles and both file chooser callbacks to the single
 * OnTitleListener; the other public methods pass straight to the inner view. Call destroy when the
 * host is done, since it detaches and destroys the inner view.
 */
package cn.talsavia.qiyegou.user.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The mall's web page view: an X5 WebView that tells its page title and file choosers to its listener,
 * and goes back in its history when it can.
 */
public class MyWebView extends FrameLayout {

    private WebView mWebView;
    private OnTitleListener mOnTitleListener;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        // Skipped when getSettings returns null, leaving the default settings.
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same view and returns true, so navigation stays here
                // and goBack can walk its history.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mOnTitleListener != null) {
                    mOnTitleListener.text(title);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (mOnTitleListener != null) {
                    mOnTitleListener.openFileChooser(uploadMsg);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mOnTitleListener != null) {
                    mOnTitleListener.onShowFileChooser(filePathCallback);
                    // Returning true claims the request, so the listener must eventually call
                    // filePathCallback, even with null. Without a listener, false lets the WebView
                    // cancel the chooser itself.
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnTitleListener(OnTitleListener onTitleListener) {
        mOnTitleListener = onTitleListener;
    }

    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public String getUrl() {
        return mWebView.getUrl();
    }

    /** Goes back one page; false when there is no page to go back to. */
    public boolean goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        // Removed from the layout first, so the inner view is no longer attached when it is
        // destroyed.
        removeView(mWebView);
        mWebView.destroy();
    }

    public interface OnTitleListener {
        void text(String text);

        void openFileChooser(ValueCallback<Uri> uploadMsg);

        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);
    }
}
