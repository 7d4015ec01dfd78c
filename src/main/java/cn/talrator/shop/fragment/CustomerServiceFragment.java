/*
 * Shows a customer-service web page for the current shop inside a WebView. On init, WebViewConfig
 * sets the view up with lazy image loading, mixed content, saving images, text copy, file upload
 * and a DefaultWebChromeClient. It then loads the service base URL with the shop id and access
 * token as query parameters. Activity results are handed back to that chrome client.
 */
package cn.talrator.shop.fragment;

import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lp.library.webView.DefaultWebChromeClient;
import com.lp.library.webView.WebViewConfig;

/**
 *   服务
 */
@Route(path = "/ShopModule/activity/CustomerServiceFragment")
public class CustomerServiceFragment extends BaseFragment{

    private DefaultWebChromeClient mDefaultWebChromeClient;


    @BindView(R2.id.webview)
    WebView mWebview;

    @Override
    protected int setView() {
        return R.layout.fragment_customer_service;
    }

    @Override
    protected void init() {
        // Kept in a field because onActivityResult must reach this same client; a result arriving
        // before init would find it null.
        mDefaultWebChromeClient = new DefaultWebChromeClient(this, 1);
        mWebview = WebViewConfig.with(getContext(),mWebview).isOpenBasicFunction()
                //2、异步请求图片
                .isDelayLoadingIamge(true).isPermitMixedPrint(true).isAllowSaveIamge(true)
                /** 3、允许复制网页内的文字 */
                .isAllowCopyText(true)
                /** 4、支持上传文件 */
                .isSupportUploadingFile(true).setWebChromeClient(mDefaultWebChromeClient).build();

        // Fixes the page's text scaling at 100 percent.
        mWebview.getSettings().setTextZoom(100);
        String accessToken = Preferences.getPreferences().getAccessToken();
        // The shop id comes from the saved account, so a missing account throws here before any
        // page loads.
        String shopId = ShopPreferences.getPreferences().getAccount().shopId;
        mWebview.loadUrl(SqrRepositoryManager.CUSTOMER_SERVICE_BASEURL + "shop.html?"+"shopid="+shopId+"&accessToken="+accessToken);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result, whatever its request code, is passed on after the base handling.
        mDefaultWebChromeClient.Result(requestCode, resultCode, intent);
    }

}
