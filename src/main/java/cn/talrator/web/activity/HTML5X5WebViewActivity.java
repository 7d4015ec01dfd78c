/*
 * Same in-app web screen as HTML5Activity, but on the com.tencent.smtt WebView set up through
 * X5WebViewUtils in this package. Here the chrome client and title handling are installed before
 * the JavaScript bridge and the header-bearing loadUrl, so the first load runs with them in place.
 * initWebview gets mUrl as its default URL and no back view.
 */
package cn.talrator.web.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.WebViewUtlis.JavaScriptinterface;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.utils.app.VersionUtil;
import cn.talrator.web.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/solitaire/activity/ReleaseGroupBuying_share_html_x5")
public class HTML5X5WebViewActivity extends BaseActivity {

    TextView mTvErorr;
    TextView mTvTitle;
    ImageView mTvBack;
    LinearLayout mLlWebView;

    private String mTitile;
    private String mUrl;
    private WebView mMWeb;
    private boolean mBack;

    /**
     * From the "fresh" extra, default true. When true, back first walks the WebView history and
     * finishes only when none is left. When false, back always finishes.
     */
    private boolean mIsOnResumeRefresh = true;
    private boolean mIsGroupWebView;
    TextView tv_seach;
    /**
     * Account name read once in init and inserted as a quoted string argument into the page calls
     * made by showSeach.
     */
    private String mPhone;

    private TextView mTvClaimGoods;
    private LinearLayout mLlIsGroupRoot;
    private boolean mIssetTitle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_html5;
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void init(Bundle savedInstanceState) {

        mTvTitle = (TextView) findViewById(R.id.title_name);
        mTvBack = (ImageView) findViewById(R.id.title_back);
        mTvErorr = (TextView) findViewById(R.id.tv_erorr);
        mLlWebView = (LinearLayout) findViewById(R.id.ll_webView);
        tv_seach = (TextView) findViewById(R.id.iv_seach);
        mTvClaimGoods = (TextView) findViewById(R.id.iv_claim_goods);

        mLlIsGroupRoot = (LinearLayout) findViewById(R.id.ll_IsGroup_root);

        mPhone = ShopPreferences.getPreferences().getAccountName();


        // evaluateJavascript needs API 19, hence the RequiresApi marks. Type 1 runs search and
        // type 2 runs pickGoods.
        tv_seach.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                showSeach(mPhone,1);
            }
        });

        mTvClaimGoods.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                showSeach(mPhone,2);
            }
        });


        initView();
    }

    /**
     * 初始化数据
     */
    protected void initView() {
        // Created in code and added to ll_webView, so this activity owns its teardown in
        // onDestroy.
        mMWeb = new WebView(this);
        mTitile = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("Url");
        mIsOnResumeRefresh = getIntent().getBooleanExtra("fresh", true);
        mIsGroupWebView = getIntent().getBooleanExtra("IsGroup", false);
        mIssetTitle = getIntent().getBooleanExtra("issetTitle", false);

        mTvTitle.setText(mTitile);
        mTvErorr.setText("信息加载中");
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsOnResumeRefresh) {
                    if (mMWeb.canGoBack()) {
                        mMWeb.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mMWeb.setLayoutParams(params);
        mLlWebView.addView(mMWeb);
        // initWebview installs the WebViewClient that hides tv_erorr and reveals the page when
        // loading finishes, and clears the singleton's title view. With backView null the back
        // arrow is never toggled, and mUrl as defaultUrl makes links to other hosts open outside
        // the app.
        mMWeb = X5WebViewUtils.newInstance().initWebview(mMWeb, mTvErorr, this, mUrl,null);

        // setTitleView must come after initWebview, which clears the title view, and before
        // setWebViewTitle, which takes it and clears it again.
        if (mIssetTitle){
            X5WebViewUtils.newInstance().setTitleView(mTvTitle);
        }

        if (mIsGroupWebView) {
            mLlIsGroupRoot.setVisibility(View.VISIBLE);
            mMWeb.setWebChromeClient(new WebChromeClient() {
                // Location requests are answered only through the dialog behind
                // X5WebViewUtils.askForLocation. super is not called here.
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                    X5WebViewUtils.askForLocation(HTML5X5WebViewActivity.this, origin, callback);
                }

                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                    if (mTvTitle != null && s != null) {
                        mTvTitle.setText(s);
                    }
                    // The group controls show only while the page title is exactly 拼团订单. INVISIBLE
                    // keeps their space in the layout.
                    if ("拼团订单".equals(s)) {
                        mLlIsGroupRoot.setVisibility(View.VISIBLE);
                    } else {
                        mLlIsGroupRoot.setVisibility(View.INVISIBLE);
                    }

                }
            });
        } else {
            // Replaces the chrome client with one that copies page titles into the view registered
            // by setTitleView, if one was registered.
            X5WebViewUtils.newInstance().setWebViewTitle(mMWeb);
        }

        // Example headers: token abc gives Authorization "Bearer abc". With an empty or null token
        // that header is skipped, and system, app and appVersion are sent either way.
        mMWeb.addJavascriptInterface(new JavaScriptinterface(this), JavaScriptinterface.sig);
        String accessToken = Preferences.getPreferences().getAccessToken();
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(accessToken)) {//认证头
            headers.put("Authorization", "Bearer " + accessToken);
        }
        headers.put("system", "1");
        headers.put("app", "5");
        headers.put("appVersion", VersionUtil.getVersionName(this));
        mMWeb.loadUrl(mUrl, headers);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only with fresh true and history available. Every other case
        // falls to the inherited handling.
        if (mIsOnResumeRefresh) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (mMWeb.canGoBack()) {
                    mMWeb.goBack();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showSeach(String mPhone, int type) {
        if (type==1){
            // Account shop01 produces search('shop01'). The result passed to the callback is
            // ignored.
            mMWeb.evaluateJavascript("javascript:search('" + mPhone + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }else {
            mMWeb.evaluateJavascript("javascript:pickGoods('" + mPhone + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // History is cleared and the view removed from its parent before destroy(), then the field
        // is nulled.
        mMWeb.clearHistory();
        mLlWebView.removeView(mMWeb);
        mMWeb.destroy();
        mMWeb = null;
        super.onDestroy();

    }

}
