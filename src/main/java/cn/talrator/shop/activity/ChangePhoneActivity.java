/*
 * Screen for changing the shop's security phone. It uses SetPassWordPresenter only for its API
 * object and scheduler transformer, calling baseUserPermissApi directly from the click handlers.
 * Requesting a code needs a non-empty phone. Submitting needs the phone and code plus the stored
 * account's shopId, and finishes on success. The view callbacks required by SetPassWordMvpView are
 * left empty.
 */
package cn.talrator.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.base.utils.MvpView.SetPassWordMvpView;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.presenter.SetPassWordPresenter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;
import cn.talrator.shop.R;

/**
 * Change the security phone (route /ShopModule/activity/changePhone, from the pay-password dialog):
 * new phone and the SMS code sent to it; saved through shp/shops/security-message.
 */
public class ChangePhoneActivity extends BaseMVPActivity<SetPassWordMvpView, SetPassWordPresenter<SetPassWordMvpView>> implements SetPassWordMvpView {

    private EditText mEtPhone;
    private EditText mEtCode;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_change_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText(R.string.change_security_phone);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed, so surrounding spaces never reach the SMS request.
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.phone_empty_hint);
                    return;
                }
                // Only a success shows a toast; failures go to BaseDefaultObserver's own handling.
                mPresenter.baseUserPermissApi.getSms(phone, false).compose(mPresenter.applySchedulers(true))
                        .subscribe(new BaseDefaultObserver<String>() {
                            @Override
                            public void onHandleSuccess(String s) {
                                showToast(R.string.code_sent);
                            }
                        });
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                // Both values must be non-empty; a missing one shows a toast and sends nothing.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    showToast(R.string.phone_code_empty_hint);
                    return;
                }
                // Concatenating with an empty string turns shopId into its string form for the
                // request.
                mPresenter.baseUserPermissApi.shopSecretMobileSet(ShopPreferences.getPreferences().getAccount().shopId + "", phone, code)
                        .compose(mPresenter.applySchedulers(true))
                        .subscribe(new BaseDefaultObserver<String>() {
                            @Override
                            public void onHandleSuccess(String s) {
                                showToast(R.string.security_phone_changed);
                                // Closes only after the server accepts the change.
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected SetPassWordPresenter<SetPassWordMvpView> createPresenter() {
        // Presenter type is fixed to this view interface by the generic argument.
        return new SetPassWordPresenter<>();
    }

    /**
     * No-op: this screen does not act on these pay-password callbacks.
     */
    @Override
    public void getPayPwdStatus(boolean pwdstatus) {
    }

    @Override
    public void checkPaypwd(boolean checkpwd, String msg) {
    }

    @Override
    public void setPaypwd(String msg) {
    }
}
