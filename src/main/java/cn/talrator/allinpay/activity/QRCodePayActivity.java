/*
 * Pay code screen. On init it reads the logged-in account from ShopPreferences and asks
 * QrCodePresenter for the code that belongs to the account's shop id. The presenter answers
 * through getPayCodeSucces, which loads the returned image source into the ImageView with
 * GlideUtils.
 */
package cn.talrator.allinpay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.allinpay.R;
import cn.talrator.allinpay.presenter.QrCodePresenter;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Shows the shop's pay QR code; the shop id is the merchant number of the query.
 */
@Route(path = "/allinpay/activity/allinpay_pay_code")
public class QRCodePayActivity extends BaseMVPActivity<QRCodetMvpView, QrCodePresenter> implements QRCodetMvpView {

    private ImageView mIvPayCode;

    @Override
    protected int setLayoutResID() {
        return R.layout.allinpay_activity_pay_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("收款码");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvPayCode = (ImageView) findViewById(R.id.iv_pay_code);
        Account account = ShopPreferences.getPreferences().getAccount();
        // With no account, or with an empty shop id, no request is made, a short toast is shown
        // and the image stays blank.
        if (null != account && !TextUtils.isEmpty(account.shopId)) {
            mPresenter.getPayCode(account.shopId);
        } else {
            ToastUtils.makeTextShort("登录数据失效");
        }
    }

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter();
    }

    @Override
    public void getPayCodeSucces(String codeImg) {
        // Runs on the presenter's success. It uses mIvPayCode from init, so the result must arrive
        // after init has run.
        GlideUtils.loadImageView(this, codeImg, mIvPayCode);
    }
}
