/*
 * Shows the service phone and opens the dialer on tap. init asks AboutPresenter for the number,
 * and queryPhoneResult writes the returned description into the phone view. A tap dials whatever
 * text that view holds at that moment.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.model.PhoneBean;
import cn.talrator.shop.presenter.AboutPresenter;

/**
 * Contact us (from the settings): shows the service phone looked up like on the about screen; a
 * tap opens the dialer with it.
 */
public class ContactUsActivity extends BaseMVPActivity<AboutMvpView, AboutPresenter> implements AboutMvpView {

    private TextView mTvPhone;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_contact_us;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText(R.string.contact_us);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // and needs no call permission. Before the result arrives, the layout's initial
                // text is used.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvPhone.getText().toString().trim())));
            }
        });
        // Passes a fixed key string to the presenter unchanged.
        mPresenter.queryPhone("20100");
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    public void queryPhoneResult(PhoneBean telephoneBean) {
        // The description field of the result is what is shown and later dialed.
        mTvPhone.setText(telephoneBean.getDescription());
    }
}
