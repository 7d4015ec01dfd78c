/*
 * Runs the SMS-code login screen. It binds the phone field, code field, buttons and agreement
 * checkbox, and hands each user action to SMSLoginPresenter, which reports back through the
 * SMSLoginMvpView callbacks implemented here. init() wires the listeners, asks the presenter for a
 * contact number that is kept in mPhone, pre-fills the last saved account and builds the tappable
 * agreement text. Code requests and login start in onClick. The presenter then drives the resend
 * countdown, the success handling and the closed-account dialog, and that dialog reads the contact
 * number stored earlier.
 */
package cn.talrator.login.fragment;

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

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.SqrRepositoryManager;
import cn.talrator.login.R;
import cn.talrator.login.model.PhoneBean;
import cn.talrator.login.presenter.SMSLoginPresenter;
import cn.talrator.merchant.library.mvp.view.fagments.MVPBaseFragment;
import cn.talrator.utils.app.DialogUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import org.simple.eventbus.EventBus;

/**
 * 短信登陆fragment
 * */

public class SMSLoginFragment extends MVPBaseFragment<SMSLoginMvpView, SMSLoginPresenter>
        implements SMSLoginMvpView, View.OnClickListener {
    @BindView(R.id.ed_login_tel)
    EditText mEdLoginTel;
    @BindView(R.id.ed_login_vcode)
    EditText mEdLoginCode;
    @BindView(R.id.im_now_login)
    TextView mImNowLogin;
    @BindView(R.id.tv_get_vcode)
    TextView mTvGetCode;
    @BindView(R.id.ibtn_delete_phone)
    ImageButton mIbtnDeletePhone;
    @BindView(R.id.tx_user_readme)
    TextView mTxUserReadme;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    /**
     * Contact number set by queryPhoneResult. It stays null until that reply arrives, and in that
     * case failureLogin shows its message with nothing after the colon.
     */
    private String mPhone;

    /**
     * Called first from init(), so the click listeners and the contact-number query are in place
     * before the text watcher and the prefill are set up.
     */
    private void initView() {
        mImNowLogin.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mIbtnDeletePhone.setOnClickListener(this);
        //查询运维电话
        mPresenter.queryPhone("20100");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The trimmed phone text goes to the presenter as it is, with no check here. The agreement
        // box is not required for requesting a code, only for logging in.
        if (id == R.id.tv_get_vcode) {//获取验证码
            mPresenter.getSmsCode(mEdLoginTel.getText().toString().trim());
        } else if (id == R.id.im_now_login) {//立即登录
            // Login is blocked with a toast until the agreement box is ticked, and nothing reaches
            // the presenter in that case.
            if (!mCheckBox.isChecked()) {
                showToast("请先阅读并勾选同意《用户协议》《隐私协议》");
                return;
            }
            // Hides the keyboard before the request, so it is not left open over whatever the
            // login result shows.
            QMUIKeyboardHelper.hideKeyboard(mEdLoginCode);
            String phone = mEdLoginTel.getText().toString().trim();
            mPresenter.login(phone, mEdLoginCode.getText().toString().trim());
        } else if (id == R.id.ibtn_delete_phone) {//删除号码
            mEdLoginTel.setText("");
        }
    }


    @Override
    protected SMSLoginPresenter createPresenter() {
        return new SMSLoginPresenter();
    }

    /**
     * 登录成功, 更新页面
     */
    @Override
    public void loginSuccess() {
        // Posts an empty string tagged "refreshMain1", so EventBus subscribers registered for that
        // tag are notified, then hands further handling to the presenter.
        EventBus.getDefault().post("", "refreshMain1");
        mPresenter.differentDisposeByData();
    }

    /**
     * @desc 倒计时结束
     */
    @Override
    public void countdownComplete() {
        // Skips the view updates once the hosting activity is finishing, because a countdown tick
        // can arrive after the screen is closing.
        if (!getAct().isFinishing()) {
            mTvGetCode.setText(getResources().getString(R.string.get_id_again));
            mTvGetCode.setClickable(true);
        }
    }

    /**
     * @param count 剩余时间
     * @desc 倒计时倒数
     */
    @Override
    public void countdownNext(String count) {
        if (!getAct().isFinishing()) {
            // Turning clicks off on every tick stops a second code request while the countdown
            // runs, and countdownComplete turns them back on. For example, a count of "59" shows
            // as 59秒.
            mTvGetCode.setClickable(false);
            mTvGetCode.setText(count + "秒");
        }
    }

    /**
     * 账号已注销，提示联系运维电话
     */
    @Override
    public void failureLogin() {
        // If the contact number is known, it is appended to the closed-account notice. Both dialog
        // buttons do nothing beyond the dialog's own handling.
        new DialogUtils(getAct(), "您的账号已经注销，请联系：" + (mPhone == null ? "" : mPhone), "确定").setOnDialogClickListener(
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
    }

    /**
     * 运维电话
     */
    @Override
    public void queryPhoneResult(PhoneBean phoneBean) {
        // Keeps only the description of the reply, which failureLogin later shows as the number to
        // contact.
        mPhone = phoneBean.getDescription();
    }

    @Override
    protected int setView() {
        return R.layout.login_fragment_user_sms;
    }

    @Override
    protected void init() {
        initView();
        //手机号输入监听
        mEdLoginTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching exactly 11 characters after trimming moves focus to the code field, so
                // finishing a full-length number jumps straight to the code input.
                if (s.toString().trim().length() == 11) {
                    mEdLoginCode.requestFocus();
                    mEdLoginCode.setFocusable(true);
                }

                // The clear button is shown only while the phone field has non-blank text.
                if (TextUtils.isEmpty(s.toString().trim()))
                    mIbtnDeletePhone.setVisibility(View.INVISIBLE);
                else
                    mIbtnDeletePhone.setVisibility(View.VISIBLE);

            }
        });

        // Runs after the watcher is attached, so a pre-filled name also shows the clear button
        // and, at 11 characters, moves focus to the code field.
        String last_account_name = ShopPreferences.getPreferences().getAccountName();

        if (!TextUtils.isEmpty(last_account_name))
            mEdLoginTel.setText(last_account_name);

        // The text is 19 characters long. Index 7 is the first 《 and index 13 is the second, so
        // ranges 7–13 and 13–19 each cover one bracketed agreement title.
        SpannableStringBuilder spStr = new SpannableStringBuilder("我已阅读并同意《用户协议》《隐私协议》");

        // Colours everything from the first title to the end of the text, leaving "我已阅读并同意" in the
        // default colour.
        spStr.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 7,
                spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(new ClickableSpan() {
                          @Override
                          public void updateDrawState(TextPaint ds) {
                              // Draws the link in the paint's link colour with no underline.
                              ds.setColor(ds.linkColor);
                              ds.setUnderlineText(false);
                          }

                          @Override
                          public void onClick(View widget) {
                              // Opens the web-view route with a title and a URL made of
                              // SqrRepositoryManager.BASEURL plus a fixed page number, for the
                              // first title.
                              RouterCommonUtils.getARouter("/OtherModule/activity/webView").withString("title", "优选商家协议").withString("url", SqrRepositoryManager.BASEURL + "chn/advertisement/page?number=124941655224131584").navigation();
                          }
                      }
                , 7, 13,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(new ClickableSpan() {
                          @Override
                          public void updateDrawState(TextPaint ds) {
                              ds.setColor(ds.linkColor);
                              ds.setUnderlineText(false);
                          }

                          @Override
                          public void onClick(View widget) {
                              // Opens the same route as the first title, but with a different page
                              // number, for the second title.
                              RouterCommonUtils.getARouter("/OtherModule/activity/webView").withString("title", "优选商家协议").withString("url", SqrRepositoryManager.BASEURL+"chn/advertisement/page?number=124941423295897600").navigation();
                          }
                      }
                , 13, spStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        mTxUserReadme.setMovementMethod(LinkMovementMethod.getInstance());

        mTxUserReadme.setText(spStr);
    }


}
