/*
 * Loads a URL from the starting intent into a MyWebView, with an optional fixed title also taken
 * from the intent. Page title changes, file-upload requests and back navigation are routed from
 * the web view to this activity. A file request opens an image picker once storage permissions are
 * granted, and the picked URI is delivered to whichever callback was stored. The toolbar menu
 * reloads, shares or copies the current URL, and page scripts can call toGoodsDetails to open a
 * goods screen.
 */
package cn.talsavia.qiyegou.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.talrator.jiguang.uitool.ShareBoard;
import cn.talrator.jiguang.uitool.ShareBoardlistener;
import cn.talrator.jiguang.uitool.SnsPlatform;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.base.BaseQygActivity1;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.permission.PermissionUtil;
import cn.talrator.utils.permission.RxPermissions;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.view.MyWebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.ValueCallback;

import java.lang.reflect.Method;

@Route(path = "/QYG_User_Module/activity/webView")
public class WebViewActivity extends BaseQygActivity1 {

    private TextView tvTitle;
    private MyWebView mWebView;

    public static final String URL = "url";
    private String url = "";
    public static final String TITLE = "title";
    private String title = "";
    /**
     * Pending upload callbacks: the array form from onShowFileChooser and the single-URI form from
     * openFileChooser. Each is answered once and then cleared.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;
    private static final int FILE_CHOOSER_RESULT_CODE = 111;
    private ShareBoard mShareBoard;

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Resizes the window for the keyboard so page inputs stay in view, and keeps the keyboard
        // hidden on entry.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        init();
        initWebView();
    }

    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mWebView = (MyWebView) findViewById(R.id.webview);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle = (TextView) findViewById(R.id.title_name);

        Intent intent = getIntent();
        // Requires the starting intent to carry extras; a missing or empty URL becomes an empty
        // string before loading.
        url = intent.getExtras().getString(URL);
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // May be null; when set, it overrides the page's own title in the title listener.
        title = intent.getExtras().getString(TITLE);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initWebView() {

        // Exposes this activity to page scripts under the name "replenish"; of its methods, only
        // toGoodsDetails is annotated @JavascriptInterface.
        mWebView.addJavascriptInterface(this, "replenish");
        mWebView.setOnTitleListener(new MyWebView.OnTitleListener() {
            @Override
            public void text(String text) {
                String localTitle = "";
                // The intent title wins; the page's own title is used only when none was passed.
                if (!TextUtils.isEmpty(title)) {
                    localTitle = title;
                } else {
                    localTitle = text;
                }
                WebViewActivity.this.tvTitle.setText(localTitle);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
                mUploadCallbackAboveL = filePathCallback;
                openImageChooserActivity();
            }

        });
        mWebView.loadUrl(url);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return true;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        if (menu != null) {
            // The exact-class check limits the reflective call to MenuBuilder, whose hidden
            // setOptionalIconsVisible makes overflow items show their icons. Any failure is
            // swallowed, and the panel is still prepared by super.
            if (menu.getClass() == MenuBuilder.class) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no page loaded, every menu item is consumed without any action.
        if (TextUtils.isEmpty(mWebView.getUrl())) {
            return true;
        }
        int id = item.getItemId();

        if (id == R.id.menu_refresh) {
            // Reloads by loading the current URL again.
            mWebView.loadUrl(mWebView.getUrl());
        } else if (id == R.id.menu_share) {
            showBroadView();
        } else if (id == R.id.menu_copy) {
            SystemUtils.copy(this, mWebView.getUrl());
            showToast("已复制到粘贴板");
        }

        return true;
    }

    private void showBroadView() {
        // The share board is built once and reused on later taps.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(this);
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {

            ShareParams shareParams = new ShareParams();
            // The share title is a fixed label when the isThreeInOne preference is set and the app
            // name otherwise. The share text is the title currently shown in the toolbar.
            if (Preferences.getPreferences().isThreeInOne()) {
                shareParams.setTitle("工厂店");
            } else {
                shareParams.setTitle(getResources().getString(R.string.app_name));
            }

            shareParams.setText(tvTitle.getText().toString());
            shareParams.setShareType(3);

            // Shares the URL currently displayed, which can differ from the one passed in after
            // in-page navigation.
            shareParams.setUrl(mWebView.getUrl());
            shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.ic_about));
            shareParams.setImageUrl("http://share-images.example/share.jpg");
            JShareInterface.share(platform, shareParams, null);
        }
    };

    @JavascriptInterface
    public void toGoodsDetails(final String gid){
        // Script calls arrive off the UI thread, so the navigation is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The id "-2" routes to SystemUtils.toJump with type 4 instead of a goods detail;
                // any other value is treated as a goods id.
                if("-2".equals(gid)){
                    SystemUtils.toJump(4, "限时抢购","","");//限时抢购
                }else {
                    SystemUtils.jumpGoodsDetailsById(gid);

                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the web view's history; the key gets default handling only
            // when goBack reports false.
            if (mWebView.goBack())
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        mWebView.destroy();
        super.onDestroy();
    }

    private void openImageChooserActivity() {
        PermissionUtil.with(this)
                .setRxPermissions(new RxPermissions(this))
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                        // On denial, both pending callbacks are answered with null and cleared, so
                        // the page's request ends without a file.
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                    }
                })
                .build();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback, there is nothing to answer.
            if ((null == mUploadMessage) && (null == mUploadCallbackAboveL)) return;
            // A cancelled picker or a missing intent yields null, which is still delivered.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

            // The array callback is served first; its handler also reads multi-selection ClipData.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mUploadCallbackAboveL == null)
            return;

        Uri[] results = null;

        // For example, a two-item ClipData plus a data string ends as a one-element array holding
        // the data string, because that is assigned last. A cancel leaves results null.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // Delivered once, then cleared so that a later chooser request starts clean.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }


}
