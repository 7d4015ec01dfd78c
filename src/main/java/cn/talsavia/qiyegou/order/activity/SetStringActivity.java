/*
 * Lets the user edit a short note of at most 50 characters, prefilled from the "data" extra, and
 * hands it back to the caller. A live counter shows the current length against 50 and turns red
 * past that, but typing is not blocked. The limit is enforced only when the keyboard's done action
 * or the title button calls complete. complete returns the trimmed text with result code 1.
 */
package cn.talsavia.qiyegou.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQygActivity1;
import cn.talsavia.qiyegou.order.R;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

/**
 * 设置备注信息
 */
public class SetStringActivity extends BaseQygActivity1 implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_operator)
    TextView mTitleOperator;
    @BindView(R.id.text_welcomes)
    EditText mTextWelcomes;
    /**
     * Counter text built from the qyg_space_constraints format, using the current length and 50.
     */
    @BindView(R.id.text_space_constraints)
    TextView mTextSpaceConstraints;//限制字数

    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_set_welcomes;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        String welcomes = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(welcomes)) {
            mTextWelcomes.setText(welcomes);
            // Places the cursor after the prefilled text so that typing continues at the end.
            mTextWelcomes.setSelection(welcomes.length());
        }
    }

    private void initView() {
        mTitleBack.setOnClickListener(this);
        mTitleName.setText(R.string.qyg_order_note_info);
        mTitleOperator.setText(R.string.finish);
        mTitleOperator.setOnClickListener(this);
        mTextWelcomes.setHint(R.string.qyg_note_information);
        mTextSpaceConstraints.setText(getResources().getString(R.string.qyg_space_constraints, 0, 50));
        mTextWelcomes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included, while complete trims first. For example,
                // "  ab  " shows 6 here but is saved as "ab".
                int length = s.toString().length();
                mTextSpaceConstraints.setText(getResources().getString(R.string.qyg_space_constraints, length, 50));
                // A length of 51 or more turns the counter red, while exactly 50 stays black. This
                // matches complete, which rejects only lengths above 50.
                if (length > 50) {
                    mTextSpaceConstraints.setTextColor(ContextCompat.getColor(SetStringActivity.this, R.color.qyg_hint_red));
                } else {
                    mTextSpaceConstraints.setTextColor(ContextCompat.getColor(SetStringActivity.this, R.color.qyg_black));
                }
            }
        });

        mTextWelcomes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    complete();
                }
                // Returning false leaves the event to the editor's default handling, even after
                // complete has run.
                return false;
            }
        });

        mTextWelcomes.findFocus();
        mTextWelcomes.requestFocus();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.title_operator) {//完成
            complete();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses, which also happens when it finishes.
        QMUIKeyboardHelper.hideKeyboard(mTextWelcomes);
    }

    /**
     * 完成
     */
    private void complete() {
        String data = mTextWelcomes.getText().toString().trim();
        // Blank or whitespace-only input shows a toast and keeps the screen open without setting a
        // result.
        if (TextUtils.isEmpty(data)) {
            showToast(R.string.qyg_havenot_fill_out);
            return;
        }
        if (data.length() > 50) {
            showToast(R.string.qyg_write_too_much);
            return;
        }
        QMUIKeyboardHelper.hideKeyboard(mTextWelcomes);
        Intent intent = new Intent();
        intent.putExtra("data", data);
        // The caller receives the text under "data" with result code 1. Leaving through the back
        // arrow sets no result here.
        setResult(1, intent);
        finish();
    }
}
