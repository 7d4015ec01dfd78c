/*
 * Screen for changing the login password. On submit it reads the old, new and confirm fields,
 * trims them and asks the presenter to validate. Only if validation passes does it send the old
 * and new values to the presenter. The presenter's success callback finishes the screen.
 */
package cn.talrator.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.presenter.ChangePasswordPresenter;

/**
 * Change the login password: old password, new password twice. Opened from the settings and the
 * account security screens; closes once the server accepts the change.
 */
public class ChangePasswordActivity extends BaseMVPActivity<ChangePasswordMvpView, ChangePasswordPresenter> implements ChangePasswordMvpView {

    /**
     * Looked up once in init and read on every submit tap.
     */
    private EditText mEtOldPassword;
    private EditText mEtNewPassword;
    private EditText mEtConfirmPassword;

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_change_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText(R.string.change_login_password);
        mEtOldPassword = (EditText) findViewById(R.id.et_old_password);
        mEtNewPassword = (EditText) findViewById(R.id.et_new_password);
        mEtConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);
        // Back closes the screen without sending anything.
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are stripped, so " abc1 " is sent as "abc1".
                String oldPassword = mEtOldPassword.getText().toString().trim();
                String newPassword = mEtNewPassword.getText().toString().trim();
                String confirmPassword = mEtConfirmPassword.getText().toString().trim();
                // The confirmation is used only in this check; changePassword receives just the
                // old and new values.
                if (mPresenter.isDataValid(oldPassword, newPassword, confirmPassword)) {
                    mPresenter.changePassword(oldPassword, newPassword);
                }
            }
        });
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        // Created by the base activity and used as mPresenter.
        return new ChangePasswordPresenter();
    }

    @Override
    public void changePasswordSuccess() {
        // Called only on success; after a failure the screen stays open with its fields filled.
        finish();
    }
}
