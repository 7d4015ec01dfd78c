/*
 * Reset-password screen: the user types a phone number, asks for an SMS code, then enters the code
 * and a new password twice. Taps on the back arrow, the code button and the submit button all
 * arrive in onViewClicked, which reads the trimmed field text and passes it to the presenter built
 * in createPresenter. Replies come back through the ForgetPasswordMvpView callbacks, which set the
 * code button's countdown label and clickability and close the screen on success.
 */
package cn.talrator.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.presenter.ForgetPasswordPresenter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.StringUtils;

public class ForgetPasswordActivity extends BaseMVPActivity<ForgetPasswordMvpView,ForgetPasswordPresenter> implements ForgetPasswordMvpView{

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
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.confirm_password)
    EditText mConfirmPassword;
    @BindView(R2.id.im_forget_pwd)
    TextView mImForgetPwd;

    @Override
    protected int setLayoutResID() {
        return R.layout.login_activity_user_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so focus jumps to the code field each time the trimmed
                // number becomes exactly 11 characters. Deleting one digit from an 11-digit number
                // and typing it again moves focus again, while 10 or 12 characters leave focus
                // where it is.
                if(s.toString().trim().length() == 11){
                    mEdtId.requestFocus();
                    mEdtId.setFocusable(true);
                }
            }
        });
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView(){
        mTitleName.setText(getResources().getString(R.string.reset_password));
    }

    @OnClick({R2.id.title_back, R2.id.tx_get_id, R2.id.im_forget_pwd})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.tx_get_id) {
            //获取验证码
            String phone = mEdtPhone.getText().toString().trim();
            if (StringUtils.isPhone(phone)) {
                // Disabling the button before the request stops repeated taps from asking for more
                // codes. In this class only countdownComplete makes it clickable again after a
                // valid request.
                mTxGetId.setClickable(false);
                mPresenter.getSmsCode(phone);
            } else {
                mTxGetId.setClickable(true);
                showToast(R.string.set_valid_tel);
            }
        } else if (i == R.id.im_forget_pwd) {
            //点击重置密码
            String tel = mEdtPhone.getText().toString().trim();
            String code = mEdtId.getText().toString().trim();
            String pwd = mEdtPassword.getText().toString().trim();
            String confirmPwd = mConfirmPassword.getText().toString().trim();
            // Nothing is checked here, so an empty code or mismatched passwords are passed on as
            // typed. Trimming also strips leading and trailing spaces from both passwords.
            mPresenter.forgetPassword(tel, code, pwd, confirmPwd);
        }
    }

    @Override
    public void countdownComplete() {
        //倒计时结束，返回重新获取
        mTxGetId.setText(getResources().getString(R.string.get_id_again));
        mTxGetId.setClickable(true);
    }

    @Override
    public void countdownNext(String millisUntilFinished) {
        //倒计时计时
        mTxGetId.setClickable(false);
        // The argument is shown followed by the R.string.second text, e.g. "59" plus that suffix,
        // and the button is kept unclickable on every tick.
        mTxGetId.setText(millisUntilFinished + getResources().getString(R.string.second));
    }

    @Override
    public void backPasswordSuccess() {
        finish();
    }
}
