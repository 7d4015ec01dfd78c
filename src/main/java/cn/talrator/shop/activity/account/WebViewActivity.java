/*
 * Shows HTML in a WebView under a title bar. ARouter injection and then init() take the url and
 * title extras, initWebView enables JavaScript and zoom and turns off caching, and the url value
 * is then loaded. The hardware back key walks the WebView's history before leaving, and the
 * title-bar back button closes the screen. onDestroy detaches the WebView from its parent before
 * destroying it.
 */
package cn.talrator.shop.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;
import cn.talrator.utils.app.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity extends BaseActivity
		implements
		View.OnClickListener {
	private WebView webView;
	public static final String URL = "url";
	public static final String TITLE = "title";

	@Autowired
	public String url, title;


	@Override
	protected int setLayoutResID() {
		return R.layout.shop_activity_webview;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Injection, init() and initWebView must all run before loading. init() reads url again
		// from the extras and turns null or empty into an empty string.
		ARouter.getInstance().inject(this);
		init();
		initWebView();
		webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
	}

	private void init() {
		findViewById(R.id.title_back).setOnClickListener(this);
		Intent intent = getIntent();
		url = intent.getExtras().getString(URL);
		if (StringUtils.isEmpty(url)) {
			url = "";
		}
		String title = intent.getExtras().getString(TITLE);
		TextView tvTitle = (TextView) findViewById(R.id.title_name);

		// An empty or missing title leaves the text the layout already shows.
		if (!StringUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
		if (!StringUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		// LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps back through page history; only when no history is left does it fall
		// through to default handling, which leaves the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			finish();
		}
	}

	class DemoJavaScriptInterface {

		public void clickOnAndroid() {
		}
	}

	public class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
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
