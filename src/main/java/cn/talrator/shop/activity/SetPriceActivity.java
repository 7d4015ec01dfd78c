/*
 * Shows one labelled text field for editing a single store setting and hands the entered text back
 * to the calling screen. init reads an int selector and an optional prefill string from the
 * starting intent, then initView picks the title, label and hint from the selector and wires up
 * the buttons. Both the finish button and the keyboard's done action go through complete. complete
 * either returns the trimmed, non-empty text with result code 1 and closes, or shows a toast when
 * nothing was entered.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 设置店铺信息
 * 起送价/接单电话/配送费/免配送费金额
 */
public class SetPriceActivity extends BaseActivity implements View.OnClickListener{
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
    private int type;
    /**
     * This key is used twice: the caller passes the int selector under it, and complete returns
     * the entered string under the same key.
     */
    public static final String TYPE="type";

    @Override
    protected int setLayoutResID() {
        return R.layout.shop_activity_set_price;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra gives 0, so the screen falls back to the first branch in initView.
        type = getIntent().getIntExtra(TYPE,0);
        String data=getIntent().getStringExtra("data");

        initView();
        // Prefills the field and puts the cursor after the last character, so a 5-character value
        // leaves the cursor at index 5.
        if (!StringUtils.isEmpty(data)) {
            mTextSetContext.setText(data);
            mTextSetContext.setSelection(data.length());
        }
    }

    private void initView() {
        mTitleBack.setOnClickListener(this);
        // Only 0 to 3 are handled; any other value keeps the title, label and hint from the
        // layout.
        if(type==0){
            mTitleName.setText(R.string.start_price);
            mTextSetHint.setText(R.string.start_price);
            mTextSetContext.setHint(R.string.hint_write_start_price);
        }else if(type==1){
            mTitleName.setText(R.string.send_price);
            mTextSetHint.setText(R.string.send_price);
            mTextSetContext.setHint(R.string.hint_write_send_price);
        }else if(type==2){
            mTitleName.setText(R.string.contact_phone);
            mTextSetHint.setText(R.string.contact_phone);
            mTextSetContext.setHint(R.string.hint_write_store_phone);
        }else if(type==3){
            mTitleName.setText(R.string.free_send_price);
            mTextSetHint.setText(R.string.free_send_price);
            mTextSetContext.setHint(R.string.hint_write_free_send_price);
        }
        mTitleOperator.setText(R.string.finish);
        mTitleOperator.setOnClickListener(this);
        mTextSetContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    complete();
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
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
    private void complete(){

        // Trimming first means input made only of spaces counts as empty and triggers the toast.
        if(!StringUtils.isEmpty(mTextSetContext.getText().toString().trim())){
            QMUIKeyboardHelper.hideKeyboard(mTextSetContext);
            Intent intent = new Intent();
            intent.putExtra(TYPE,mTextSetContext.getText().toString().trim());
            // Result code 1 is not Activity.RESULT_OK (-1), so the caller must test for 1 before
            // reading the text.
            setResult(1, intent);
            finish();
        }else{
            showToast(R.string.havenot_fill_in);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        QMUIKeyboardHelper.hideKeyboard(mTextSetContext);
    }


}
