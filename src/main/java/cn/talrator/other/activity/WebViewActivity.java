/*
 * Routed screen at /OtherModule/activity/webView that loads a URL, passed as an intent extra, in
 * an in-app WebView. init first injects the extras, then uses showBackView to choose between a
 * standalone back button and the title bar, configures the WebView and loads the URL. Pages can
 * call share through the "replenish" JavaScript object. Load progress drives the bar, and back
 * steps through web history before closing the screen.
 */
package cn.talrator.other.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.other.R;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/OtherModule/activity/webView")
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * When true, the standalone back icon replaces the whole title bar.
     */
    @Autowired
    public boolean showBackView;
    /**
     * 打开页的url
     */
    @Autowired
    public String url;
    @Autowired
    public String title;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private WebView webView;
    private ProgressBar pb;

    @Override
    protected int setLayoutResID() {
        return R.layout.other_activity_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before the fields are read; until then url, title and showBackView hold their
        // defaults.
        ARouter.getInstance().inject(this);//初始化参数接收解析
        if (showBackView) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(this);
            titleBar.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
        }
        // Runs before loadUrl, so a null or empty url has already become an empty string.
        init();
        initWebView();
        webView.loadUrl(url);
    }

    private void init() {
        pb = (ProgressBar) findViewById(R.id.pb);
        // Matches WebChromeClient progress, which runs from 0 to 100.
        pb.setMax(100);
        findViewById(R.id.title_back).setOnClickListener(this);
        if (StringUtils.isEmpty(url)) {
            url = "";
        }
        TextView titleName = (TextView) findViewById(R.id.title_name);
        if (!StringUtils.isEmpty(title)) {
            titleName.setText(title);
        }
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // replenish, which is how share is reached from JavaScript.
        webView.addJavascriptInterface(this, "replenish");
        webSettings.setSupportZoom(true);//设置支持缩放变焦
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//强制刷新
        webView.setWebChromeClient(new WebViewChromClient());
        webView.setWebViewClient(new MyWebViewClient());
    }


    @JavascriptInterface
    public void share(final String gid) {
        // Bridge calls arrive on a WebView background thread, so the navigation is posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the value "1" opens a screen; any other gid does nothing.
                if ("1".equals(gid)) {
                    RouterCommonUtils.startNoParameterActivity("/sharemoneyModule/activity/ShareMoneyRewardActivity");
                }
            }
        });
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigations the WebView asks about are loaded in this same WebView instead of being
            // handed to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    private class WebViewChromClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            pb.setProgress(newProgress);
            // The bar is hidden once loading reaches 100.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while history exists, and only then falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
