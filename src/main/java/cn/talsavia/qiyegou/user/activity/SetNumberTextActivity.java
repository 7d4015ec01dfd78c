/*
 * Edits one line of text and hands it back to the caller as an activity result. The caller sends a
 * mode in the TYPE extra and optional starting text in the "data" extra. init sets up the labels
 * and prefill. The finish button and the keyboard's done action both run complete(), which returns
 * the trimmed text with RESULT_OK. The back button closes the screen without setting a result.
 */
package cn.talsavia.qiyegou.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.qiyegou.utils.base.BaseQygActivity1;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.R2;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

/**
 * 修改查询号
 *
 */

public class SetNumberTextActivity extends BaseQygActivity1 implements View.OnClickListener {

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.text_set_hint)
    TextView mTextSetHint;
    @BindView(R2.id.text_set_context)
    EditText mTextSetContext;
    /**
     * Mode read from the TYPE extra; a missing extra gives 0, which is the only value that changes
     * the labels.
     */
    private int type;


    public static final String TYPE = "type";
    @Override
    protected int setLayoutResID() {
        return R.layout.qyg_activity_set_number_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(TYPE,0);
        String prefilledText = getIntent().getStringExtra("data");
        initView();
        if(!TextUtils.isEmpty(prefilledText)) {
            mTextSetContext.setText(prefilledText);
            // Puts the cursor after the prefilled text so typing continues at the end; for "Hello"
            // the selection index is 5, the last valid position.
            mTextSetContext.setSelection(prefilledText.length());
        }
    }

    private void initView() {
        mTitleBack.setOnClickListener(this);
        // Any other type value keeps the title, label and hint defined in the layout.
        if(type == 0) {
            mTitleName.setText(R.string.qyg_contact_name);
            mTextSetHint.setText(R.string.qyg_contact_name);
            mTextSetContext.setHint(R.string.qyg_hint_write_store_name);
        }
        mTitleOperator.setText(R.string.finish);
        mTitleOperator.setOnClickListener(this);
        mTextSetContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    complete();

                }
                // Returning false leaves the action unconsumed, so the editor's default done
                // handling still runs after complete().
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();

        } else if (id == R.id.title_operator) {
            complete();

        }
    }

    private void complete() {
        // Trimming first means input made only of spaces counts as empty and gets the toast
        // instead of a result.
        if(!TextUtils.isEmpty(mTextSetContext.getText().toString().trim())) {
            QMUIKeyboardHelper.hideKeyboard(mTextSetContext);
            Intent intent = new Intent();
            // The trimmed text goes back under the same TYPE key used for the incoming mode, so
            // callers must read it with that key.
            intent.putExtra(TYPE,mTextSetContext.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }else {
            showToast(R.string.havenot_fill_in);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused, which includes the pause that
        // follows finish() in complete().
        QMUIKeyboardHelper.hideKeyboard(mTextSetContext);
    }
}
