/*
 * Lets the user edit a welcome text of at most 30 characters and returns it to the calling screen.
 * init prefills the field from the optional data extra, and a text watcher updates a count label
 * on every edit, turning it red above 30. The finish button and the keyboard's done action both
 * call complete. complete checks the trimmed text and either returns it with result code 1 or
 * shows a toast.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.talrator.merchant.library.mvp.view.activities.BaseActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.R2;
import cn.talrator.utils.app.StringUtils;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

public class SetWelcomesActivity extends BaseActivity  implements View.OnClickListener{

    @BindView(R2.id.title_back)
    ImageView mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_operator)
    TextView mTitleOperator;
    @BindView(R2.id.text_space_constraints)
    TextView mTextSpaceConstraints;
    @BindView(R2.id.text_welcomes)
    EditText mTextWelcomes;
    /**
     * Extra key under which complete returns the entered text.
     */
    public static String TYPE="type";


    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_set_welcomes;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String data=getIntent().getStringExtra("data");
        initView();
        if (!StringUtils.isEmpty(data)) {
            mTextWelcomes.setText(data);
            mTextWelcomes.setSelection(data.length());
        }
    }
    private void initView() {
        mTitleBack.setOnClickListener(this);
        mTitleName.setText(R.string.store_welcome);
        mTitleOperator.setText(R.string.finish);
        mTitleOperator.setOnClickListener(this);
        // Starts the counter at 0 of 30 before any typing, since the watcher only updates it after
        // a change.
        mTextSpaceConstraints.setText(getResources().getString(R.string.SpaceConstraints,0,30));
        mTextWelcomes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text including spaces, while complete trims first: 31 characters
                // ending in a space shows red here but is still accepted as 30.
                int textCount = s.toString().length();
                mTextSpaceConstraints.setText(getResources().getString(R.string.SpaceConstraints,textCount,30));
                // Exactly 30 stays black; 31 or more turns red, which matches the limit complete
                // enforces.
                if(textCount>30){
                    mTextSpaceConstraints.setTextColor(getResources().getColor(R.color.red));
                }else {
                    mTextSpaceConstraints.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });

        mTextWelcomes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    complete();
                // Returning false lets the editor still apply its default handling of the action.
                return false;
            }
        });
        mTextWelcomes.findFocus();
        // Gives the field focus when the screen opens, so typing goes straight into it.
        mTextWelcomes.requestFocus();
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

    @Override
    protected void onPause() {
        super.onPause();
        QMUIKeyboardHelper.hideKeyboard(mTextWelcomes);
    }

    private void complete(){
        // Trimming means blank input is rejected and surrounding spaces do not count toward the
        // limit.
        String input=mTextWelcomes.getText().toString().trim();
        if(!StringUtils.isEmpty(input)){
            // The checks run in order: empty input first (havenot_fill_out toast), then length
            // over 30 (write_too_much toast). For example, 35 characters keeps the screen open and
            // shows the second toast.
            if (input.length() <= 30) {
                QMUIKeyboardHelper.hideKeyboard(mTextWelcomes);
                Intent intent = new Intent();
                intent.putExtra(TYPE, input);
                // The caller has to check for result code 1, not RESULT_OK, before reading the
                // text.
                setResult(1, intent);
                finish();
            }else {
                showToast(R.string.write_too_much);
            }
        }else {
            showToast(R.string.havenot_fill_out);
        }
    }
}
