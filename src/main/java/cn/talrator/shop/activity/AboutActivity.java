/*
 * Shows the About screen: a title bar with a back button, the app name, two agreement links and a
 * service phone number. init wires the click handlers, sets the fixed texts and asks the presenter
 * for the phone entry. The presenter answers through queryPhoneResult, which fills the phone view,
 * and tapping that view hands its current text to the dialer.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.shop.model.PhoneBean;
import cn.talrator.shop.presenter.AboutPresenter;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

public class AboutActivity extends BaseMVPActivity<AboutMvpView, AboutPresenter> implements AboutMvpView {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.app_name)
    TextView appName;
    @BindView(R2.id.tv_user_xieyi)
    TextView tv_user_xieyi;
    @BindView(R2.id.tv_user_yinsi)
    TextView tv_user_yinsi;


    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_about_activity;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both agreement links open the shared web-view route with a title and a page URL built on
        // SqrRepositoryManager.BASEURL; they differ only in the page number.
        tv_user_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.getARouter("/OtherModule/activity/webView")
                        .withString("title", "惠邻里商家协议")
                        .withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=124941655224131584")
                        .navigation();
            }
        });

        tv_user_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.getARouter("/OtherModule/activity/webView")
                        .withString("title", "惠邻里商家协议")
                        .withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=124941423295897600")
                        .navigation();
            }
        });


        appName.setText("惠邻里商家");
        mTitleName.setText("关于我们");
        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read back from the view at tap time, so until queryPhoneResult
                // arrives the dialer gets whatever text the layout holds.
                callPhone(mTvPhone.getText().toString().trim());
            }
        });
        // Asynchronous; the answer comes back in queryPhoneResult.
        mPresenter.queryPhone("20100");
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    public void queryPhoneResult(PhoneBean telephoneBean) {
        // Replaces the layout's text with the description returned for the phone query.
        mTvPhone.setText(telephoneBean.getDescription());
    }

    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
    }
}
