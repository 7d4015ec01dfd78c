/*
 * Binds a phone number to the shop. The user enters a number, requests a code, then submits both
 * together with the shop id. The presenter drives the get-code button through countdownNext and
 * countdownComplete, and reports the bind result through bindPhoneSuccess or bindPhoneError.
 * mCountingDown links the two paths, so a failed bind does not make the get-code button clickable
 * while a countdown is still running.
 */
package cn.talrator.allinpay.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.allinpay.R;
import cn.talrator.allinpay.R2;
import cn.talrator.allinpay.presenter.AllInPayBindPhonePresenter;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/allinpay/activity/allinpay__bind_phone")
public class AllInPayBindPhoneActivity extends BaseMVPActivity<AllInPayBindPhoneMvpView, AllInPayBindPhonePresenter> implements AllInPayBindPhoneMvpView {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R2.id.edt_id)
    EditText mEdtId;
    @BindView(R2.id.tx_get_id)
    TextView mTxGetId;
    @BindView(R2.id.im_bind)
    TextView mImRegister;

    /**
     * True from the first countdownNext until countdownComplete; read by bindPhoneError.
     */
    private boolean mCountingDown;

    @Override
    protected int setLayoutResID() {
        return R.layout.allinpay_activity_bind_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleName.setText("手机号绑定");
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 手机号输满11位后焦点移到验证码输入框
                if (s.toString().trim().length() == 11) {
                    // Runs on each edit whose trimmed length is exactly 11, so a longer pasted
                    // number does not move focus.
                    mEdtId.requestFocus();
                    mEdtId.setFocusable(true);
                }
            }
        });
    }

    @OnClick({R2.id.title_back, R2.id.tx_get_id, R2.id.im_bind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.tx_get_id) {
            String phone = mEdtPhone.getText().toString().trim();
            if (StringUtils.isPhone(phone)) {
                Account account = ShopPreferences.getPreferences().getAccount();
                if (null != account && !TextUtils.isEmpty(account.shopId)) {
                    // Disabled before the request; in this class it becomes clickable again
                    // through countdownComplete or bindPhoneError.
                    mTxGetId.setClickable(false);
                    mPresenter.ystPhoneCode(account.shopId, phone);
                } else {
                    showToast("登录信息失效");
                }
            } else {
                // An invalid number keeps the button usable so the user can correct it and retry.
                mTxGetId.setClickable(true);
                showToast(R.string.set_valid_tel);
            }

        } else if (id == R.id.im_bind) {
            // Phone and code are not validated here; the presenter receives them trimmed, as
            // typed.
            String phone1 = mEdtPhone.getText().toString().trim();
            String sms = mEdtId.getText().toString().trim();
            Account mAccount = ShopPreferences.getPreferences().getAccount();
            if (null != mAccount && !TextUtils.isEmpty(mAccount.shopId)) {
                mTxGetId.setClickable(false);
                // Both buttons stay off until the presenter answers; bindPhoneError turns them
                // back on.
                mImRegister.setEnabled(false);
                mPresenter.ystBindPhone(mAccount.shopId, phone1, sms);
            } else {
                showToast("登录信息失效");
            }

        }
    }

    @Override
    protected AllInPayBindPhonePresenter createPresenter() {
        return new AllInPayBindPhonePresenter();
    }

    @Override
    public void countdownComplete() {
        mCountingDown = false;
        mTxGetId.setText(getResources().getString(R.string.get_id_again));
        mTxGetId.setClickable(true);
    }

    @Override
    public void countdownNext(String second) {
        mCountingDown = true;
        mTxGetId.setClickable(false);
        // Shows the count followed by the unit string, e.g. "59" plus the text of R.string.second.
        mTxGetId.setText(second + getResources().getString(R.string.second));
    }

    @Override
    public void bindPhoneSuccess() {
        showToast("手机号绑定成功!");
        finish();
    }

    @Override
    public void bindPhoneError() {
        mImRegister.setEnabled(true);
        // Left unclickable during a countdown so a new code cannot be requested before the
        // countdown ends.
        if (!mCountingDown) {
            mTxGetId.setClickable(true);
        }
    }
}
