/*
 * Form for linking an account with a phone number and a code. Typing 11 characters in the phone
 * field moves focus to the code field. Submitting hides the keyboard and trims both inputs. The
 * presenter then validates them and, if valid, binds. On success bindSuccess sets a result code
 * and closes the screen.
 */
package cn.talrator.currency.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.currency.R;
import cn.talrator.currency.R2;
import cn.talrator.currency.presenter.RelevanceAccountPresenter;
import cn.talrator.merchant.library.mvp.view.activities.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

/**
 * ARouter path by which other modules can open this form.
 */
@Route(path = "/CurrencyModule/activity/relevanceAccount")
public class RelevanceAccountActivity extends BaseMVPActivity<RelevanceAccountMvpView, RelevanceAccountPresenter>
        implements RelevanceAccountMvpView {
    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.ed_login_tel)
    EditText mEdLoginTel;
    @BindView(R2.id.ed_login_pwd)
    EditText mEdLoginPwd;
    @BindView(R2.id.im_now_login)
    TextView mImNowLogin;
    /**
     * Passed to setResult as the result code, which has the value 2.
     */
    public static final int REQUESTCODE = 0x02;

    @Override
    protected int setLayoutResID() {
        return R.layout.currency_activity_relevance_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mEdLoginTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the trimmed length is exactly 11. For example, typing the 11th
                // digit jumps focus, while pasting 12 characters does not.
                if (s.toString().trim().length() == 11) {
                    mEdLoginPwd.requestFocus();
                    mEdLoginPwd.setFocusable(true);
                }
            }
        });
    }

    @Override
    protected RelevanceAccountPresenter createPresenter() {
        return new RelevanceAccountPresenter();
    }



    /**
     * Both ids are wired to this method by RelevanceAccountActivity_ViewBinding through debouncing
     * listeners.
     */
    @OnClick({R2.id.title_back, R2.id.im_now_login})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.title_back) {
            finish();
        } else if (viewId == R.id.im_now_login) {
            // Both fields are read after the keyboard is hidden and are trimmed, so surrounding
            // spaces never reach validation.
            QMUIKeyboardHelper.hideKeyboard(mEdLoginPwd);
            String phone = mEdLoginTel.getText().toString().trim();
            String code = mEdLoginPwd.getText().toString().trim();
            // isParamsValid returning false stops the submit here. True lets bindingAccount run.
            if (!mPresenter.isParamsValid(phone, code))
                return;
            mPresenter.bindingAccount(phone, code);
        }
    }

    /**
     * Called by the presenter after a successful bind. It sets REQUESTCODE with no data intent,
     * then closes.
     */
    @Override
    public void bindSuccess() {
        setResult(REQUESTCODE);
        finish();
    }
}
