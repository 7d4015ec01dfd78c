/*
 * Handles merchant sign-up: the user enters a phone number, requests an SMS code, may enter a
 * four-character invite code, ticks the agreement checkbox and presses register. Presenter results
 * come back through the RegisterMvpView callbacks, which update the SMS countdown, show the shop
 * name for a valid invite code, reveal the password section and route to the next screen. The
 * visibility of two views doubles as state shared between the callbacks and the register click.
 * When the invite-code hint is visible, a code has been verified. When the password section is
 * visible, typed passwords are sent instead of the default.
 */
package cn.talrator.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.OnMultiClickListener;
import cn.talrator.base.utils.NormalDialog;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.login.R;
import cn.talrator.login.R2;
import cn.talrator.login.model.EmployeesBean;
import cn.talrator.login.presenter.RegisterPresenter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

/**
 * Opened through ARouter by this path. The fields annotated with BindView are filled in by
 * RegisterActivity_ViewBinding, which also wires the back and get-code clicks to onViewClicked.
 */
@Route(path = "/LoginModule/activity/Register")
public class RegisterActivity extends BaseMVPActivity<RegisterMvpView, RegisterPresenter> implements RegisterMvpView {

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
    @BindView(R2.id.im_register)
    TextView mImRegister;
    @BindView(R2.id.tx_readme)
    TextView mTxReadme;
    @BindView(R2.id.ll_password)
    LinearLayout mLlPassword;
    @BindView(R2.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R2.id.invite_code_hint)
    TextView mInviteCodeHint;
    @BindView(R2.id.edit_invite_code)
    EditText mEditInviteCode;
    @BindView(R2.id.et_invite_manager_code)
    EditText mEtInviteCode;
    @BindView(R2.id.checkbox)
    CheckBox mCheckBox;

    /**
     * Built anew on each showDialog call and kept in a field so the dialog's own listeners can
     * dismiss it.
     */
    private NormalDialog mRegisterDialog;
    /**
     * Only used to store the phone number as the account name when the user picks direct login in
     * the dialog.
     */
    private ShopPreferences mShopPreferences = ShopPreferences.getPreferences();

    @Override
    protected int setLayoutResID() {
        return R.layout.login_activity_user_regist;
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
                // The trimmed length is checked after every edit, so each time the text reaches 11
                // characters focus moves to the SMS code field.
                if (s.toString().trim().length() == 11) {
                    mEdtId.requestFocus();
                    mEdtId.setFocusable(true);
                }
            }
        });
        mEditInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup fires only at exactly 4 untrimmed characters. Any other length hides
                // the spinner and the shop-name hint, which also makes the register click reject a
                // non-empty code until it is looked up again.
                if (s.length() == 4) {
                    // The answer arrives in getInvitationCodeFormSuccess, which hides this spinner
                    // and shows the hint.
                    mPresenter.getPartnerShopInforFormCode(s.toString());
                    mPbLoading.setVisibility(View.VISIBLE);
                } else {
                    mPbLoading.setVisibility(View.GONE);
                    mInviteCodeHint.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    private void initView() {
        mTitleName.setText(getResources().getString(R.string.register));
        // The span offsets count characters of this text: the seven-character prefix covers
        // indices 0 to 6, and each bracketed title is 6 characters. The titles therefore span 7 to
        // 13, 13 to 19 and 19 to 25, where 25 is the length of the text.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("我已阅读并同意《服务协议》《用户协议》《隐私协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterCommonUtils.getARouter("/OtherModule/activity/webView")
                        .withString("title", "示例商城商家协议").withString("url", SqrRepositoryManager.BASEURL + "chn/templates/integral/content?type=7004").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the clickable title in the link colour without the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterCommonUtils.getARouter("/OtherModule/activity/webView")
                        .withString("title", "示例商城商家协议").withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=124941655224131584").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterCommonUtils.getARouter("/OtherModule/activity/webView")
                        .withString("title", "示例商城商家协议").withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=124941423295897600").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 19, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours all three titles from index 7 to the end of the text.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        mTxReadme.setMovementMethod(LinkMovementMethod.getInstance());
        mTxReadme.setText(spannableString);

        mImRegister.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The agreement check runs before the invite-code check, so an unticked box is
                // reported first.
                if (!mCheckBox.isChecked()) {
                    showToast("请先阅读并勾选同意《服务协议》《用户协议》《隐私协议》");
                    return;
                }
                String managerCode = mEditInviteCode.getText().toString();

                if (!TextUtils.isEmpty(managerCode)) {
                    // A non-empty code counts as valid only while the hint is visible, which
                    // happens only after a successful lookup of the current 4-character text.
                    if (mInviteCodeHint.getVisibility() != View.VISIBLE) {
                        showToast("您输入的邀请码不合法");
                        return;
                    }
                }
                String account = mEdtPhone.getText().toString().trim();
                String vcode = mEdtId.getText().toString().trim();
                String pwd1 = mEdtPassword.getText().toString().trim();
                String pwd2 = mConfirmPassword.getText().toString().trim();
                // Without the password section a default password is sent
                if (mLlPassword.getVisibility() == View.GONE) {
                    pwd1 = pwd2 = "123456";
                } else {
                    pwd1 = mEdtPassword.getText().toString().trim();
                    pwd2 = mConfirmPassword.getText().toString().trim();
                }
                // The last argument tells the presenter whether the default password was used.
                // Unlike goRegister, this path leaves the register button enabled.
                mPresenter.register(account, vcode, pwd1, pwd2, managerCode, mLlPassword.getVisibility() == View.GONE);
            }
        });
    }

    /**
     * Called only from getEmployees. It reads the code from mEtInviteCode, not mEditInviteCode,
     * and disables the register button until registerSuccess, showToast(int) or showDialog
     * re-enables it.
     */
    private void goRegister( String managerCode) {
        String account = mEdtPhone.getText().toString().trim();
        String vcode = mEdtId.getText().toString().trim();
        String pwd1 = mEdtPassword.getText().toString().trim();
        String pwd2 = mConfirmPassword.getText().toString().trim();
        if (mLlPassword.getVisibility() == View.GONE) {
            pwd1 = pwd2 = "123456";
        } else {
            pwd1 = mEdtPassword.getText().toString().trim();
            pwd2 = mConfirmPassword.getText().toString().trim();
        }
        mPresenter.register(account, vcode, pwd1, pwd2, managerCode, mLlPassword.getVisibility() == View.GONE);
        mImRegister.setEnabled(false);
    }

    @OnClick({R2.id.title_back, R2.id.tx_get_id})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        } else if (view.getId() == R.id.tx_get_id) {
            String tel = mEdtPhone.getText().toString().trim();
            // While the SMS request runs the label stops taking clicks. countdownNext keeps it
            // that way, and countdownComplete or showDialog restores it.
            if (StringUtils.isPhone(tel)) {
                mTxGetId.setClickable(false);
                mPresenter.getSmsCode(tel, true);
            } else {
                mTxGetId.setClickable(true);
                showToast(R.string.set_valid_tel);
            }
        }
    }

    @Override
    public void countdownComplete() {
        // Once the countdown ends, the label offers a new code and takes clicks again.
        mTxGetId.setText(getResources().getString(R.string.get_id_again));
        mTxGetId.setClickable(true);
    }

    @Override
    public void registered() {
        // After this, register clicks send the typed passwords and pass false as the last argument
        // of register.
        mLlPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void countdownNext(String second) {
        mTxGetId.setClickable(false);
        // Shows the remaining seconds returned by the presenter followed by the seconds unit
        // string.
        mTxGetId.setText(second + getResources().getString(R.string.second));
    }

    @Override
    public void registerSuccess() {
        mImRegister.setEnabled(true);
        // If the default password was used, the screen simply closes. Otherwise it moves on to the
        // type-selection screen whose route RegisterCheckActivity declares.
        if (mLlPassword.getVisibility() == View.GONE) {
            finish();
        } else {
            RouterCommonUtils.startActivityCallBackFinish("/LoginModule/activity/RegisterCheck", this);
        }
    }

    @Override
    public void showToast(int messageId) {
        // Only this int overload re-enables the button. showToast with a String, as used in
        // getEmployeesFailed and the click checks, goes straight to the base class.
        super.showToast(messageId);
        mImRegister.setEnabled(true);
    }

    @Override
    public void getInvitationCodeFormSuccess(String shopName) {
        mPbLoading.setVisibility(View.GONE);
        mInviteCodeHint.setVisibility(View.VISIBLE);
        mInviteCodeHint.setText(shopName);
    }

    @Override
    public void showDialog(String phone) {
        // Both the get-code label and the register button are usable again while the dialog is up.
        mTxGetId.setClickable(true);
        mImRegister.setEnabled(true);
        mRegisterDialog = new NormalDialog(this, "提示", phone, "直接登录", "重新填写", new NormalDialog.OnDialogClickListener() {
            @Override
            public void onPositiveClick() {
                // Stores the phone number as the account name before opening the login screen.
                mShopPreferences.setAccountName(mEdtPhone.getText().toString());
                RouterCommonUtils.startNoParameterActivity("/LoginModule/activity/login");
                mRegisterDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                // Clears the phone, code, password and invite fields so the user can start over;
                // mEtInviteCode keeps its text.
                mEdtPhone.setText("");
                mEdtId.setText("");
                mEdtPassword.setText("");
                mConfirmPassword.setText("");
                mEditInviteCode.setText("");
                mRegisterDialog.dismiss();
                QMUIKeyboardHelper.showKeyboard(mEdtPhone, 300);
            }
        });
        mRegisterDialog.show();
    }

    @Override
    public void getEmployees(EmployeesBean employeesBean) {
        // A successful employee lookup continues straight into registration with the manager code
        // from mEtInviteCode.
        goRegister(mEtInviteCode.getText().toString().trim());
    }

    @Override
    public void getEmployeesFailed(String message) {
        showToast(message);
    }

    @Override
    protected int statusBarColor() {
        return R.color.white;
    }
}
