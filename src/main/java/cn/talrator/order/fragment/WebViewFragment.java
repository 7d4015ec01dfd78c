/*
 * Reachable through the ARouter path below, it inflates order_fragment_webview and binds one image
 * view, while init and onClick do nothing.
 */
package cn.talrator.order.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.fagments.BaseFragment;
import cn.talrator.order.R;
import cn.talrator.order.R2;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ARouter looks this fragment up by this path string.
 */
@Route(path = "/orderModule/fragment/zhuanQianFragment")
public class WebViewFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R2.id.merchant_webview_img)
    ImageView merchantWebviewImg;
    private WebView webView;

    @Override
    protected int setView() {
        return R.layout.order_fragment_webview;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {

    }
}
