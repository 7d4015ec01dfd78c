/*
 * Password login screen. The user types a phone number and password and must tick the agreement
 * checkbox; the fragment then passes both trimmed values to LoginPresenter. The presenter reports
 * back through the LoginMvpView callbacks, and on success the fragment posts a refresh event
 * before asking the presenter for the next step. On start it prefills the last saved account name,
 * builds the agreement line with two tappable links, and looks up a service phone number that
 * failureLogin puts into its message.
 */
package cn.talrator.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.login.R;
import cn.talrator.login.activity.ForgetPasswordActivity;
import cn.talrator.login.model.PhoneBean;
import cn.talrator.login.presenter.LoginPresenter;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import org.simple.eventbus.EventBus;

public class LoginFragment extends MVPBaseFragment<LoginMvpView, LoginPresenter> implements LoginMvpView {
    @BindView(R.id.ed_login_tel)
    EditText mEdLoginTel;
    @BindView(R.id.ibtn_delete_phone)
    ImageButton mIbtnDeletePhone;
    @BindView(R.id.ed_login_pwd)
    EditText mEdLoginPwd;
    @BindView(R.id.im_now_login)
    TextView mImNowLogin;
    @BindView(R.id.tx_miss_password)
    TextView mTxMissPassword;
    @BindView(R.id.tx_set)
    TextView mTxSet;
    @BindView(R.id.tx_user_readme)
    TextView mTxUserReadme;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;

    /**
     * Service phone from queryPhoneResult; stays null until that answer arrives, and failureLogin
     * substitutes an empty string meanwhile.
     */
    private String mPhone;

    public LoginFragment() {
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int setView() {
        return R.layout.login_fragment_user_login;
    }

    @Override
    protected void init() {
        mEdLoginTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Eleven trimmed characters counts as a complete number, so focus moves on to the
                // password field.
                if (s.toString().trim().length() == 11) {
                    mEdLoginPwd.requestFocus();
                    mEdLoginPwd.setFocusable(true);
                }
                // The clear button shows only while the field holds non-blank text; INVISIBLE
                // keeps its space in the layout, so the row does not shift.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mIbtnDeletePhone.setVisibility(View.INVISIBLE);
                } else {
                    mIbtnDeletePhone.setVisibility(View.VISIBLE);
                }
            }
        });
        // The watcher is added first, so prefilling the saved name also reveals the clear button
        // and, for an 11-character name, moves focus to the password.
        String accountName = ShopPreferences.getPreferences().getAccountName();
        if (!TextUtils.isEmpty(accountName)) {
            mEdLoginTel.setText(accountName);
        }
        // Offsets in this 19-character string: 7 is the first 《 and 13 the second. So 7..19 tints
        // both titles, 7..13 covers 《用户协议》 and 13..19 covers 《隐私协议》.
        SpannableStringBuilder style = new SpannableStringBuilder("我已阅读并同意《用户协议》《隐私协议》");
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 7, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Both links open the same web-view route with the same title; only the page
                // number in the URL differs.
                RouterCommonUtils.getARouter("/OtherModule/activity/webView")
                        .withString("title", "优品汇商家协议")
                        .withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=124941655224131584")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterCommonUtils.getARouter("/OtherModule/activity/webView")
                        .withString("title", "优品汇商家协议")
                        .withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=124941423295897600")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 13, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it the two
        // links would not respond.
        mTxUserReadme.setMovementMethod(LinkMovementMethod.getInstance());
        mTxUserReadme.setText(style);
        // The lookup code is sent as a fixed literal; the answer comes back through
        // queryPhoneResult.
        mPresenter.queryPhone("20100");
    }

    @OnClick({R.id.ibtn_delete_phone, R.id.im_now_login, R.id.tx_miss_password, R.id.tx_set})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tx_miss_password) {
                startActivityForResult(new Intent(getAct(), ForgetPasswordActivity.class), 1);
        } else if (v.getId() == R.id.ibtn_delete_phone) {
            // Clearing the text also hides this button, through the watcher's empty check.
            mEdLoginTel.setText("");
        } else if (v.getId() == R.id.im_now_login) {
            // Login is refused until the agreement box is ticked, and nothing is sent in that
            // case.
            if (!mCheckBox.isChecked()) {
                showToast("请先阅读并勾选同意《用户协议》《隐私协议》");
                return;
            }
            // The keyboard is hidden before the request so it does not cover any feedback.
            QMUIKeyboardHelper.hideKeyboard(mEdLoginPwd);
            // Both values are trimmed, so surrounding spaces never reach the presenter; empty
            // fields are still passed on as empty strings.
            String tel = mEdLoginTel.getText().toString().trim();
            mPresenter.toLogin(tel, mEdLoginPwd.getText().toString().trim());
        } else if (v.getId() == R.id.tx_set) {
             Bundle bundle = new Bundle();
             bundle.putString("mobile", "11111111111");
             RouterCommonUtils.startParamsActivity("/ShopModule/activity/setting", bundle);
        }
    }

    @Override
    public void successLogin() {
        // The payload is an empty string, so subscribers must match on the "refreshMain1" tag; the
        // event is posted before the presenter's next step.
        EventBus.getDefault().post("", "refreshMain1");
        mPresenter.differentDisposeByData();
    }

    @Override
    public void failureLogin() {
        // The message ends with mPhone, or with nothing if queryPhoneResult has not run yet. Both
        // button callbacks are left empty.
        DialogUtils dialogUtils = new DialogUtils(getAct(),
                new StringBuilder("您的账号已经注销，请联系：").append(mPhone == null ? "" : mPhone).toString(), "确定");
        dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void queryPhoneResult(PhoneBean bean) {
        // Only the description field of the returned record is kept as the phone text.
        mPhone = bean.getDescription();
    }

}
