// Stand-in for the barcode scanner library (cn.ad.lp.scan_code_old_model), written from the app's callers.
package cn.ad.lp.scan_code_old_model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The scan screen: the user types the code (android.R.id.edit) and confirms (android.R.id.button1).
 * The code goes back in the "data" extra with the result code ScanCodeMangerUtils asked for.
 */
public class ScanCodeActivity extends Activity {

    static final String EXTRA_MODE = "scan_code_mode";
    static final String EXTRA_ANSWER_CODE = "scan_code_answer_code";
    static final String EXTRA_DEST_PHONE = "scan_code_dest_phone";
    /** Key of the scanned code in the result Intent. */
    public static final String RESULT_DATA = "data";

    private EditText mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int answerCode = getIntent().getIntExtra(EXTRA_ANSWER_CODE, RESULT_OK);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView prompt = new TextView(this);
        prompt.setText("请输入条形码");
        String destPhone = getIntent().getStringExtra(EXTRA_DEST_PHONE);
        if (!TextUtils.isEmpty(destPhone)) {
            prompt.append(" (" + destPhone + ")");
        }
        root.addView(prompt);

        mCode = new EditText(this);
        mCode.setId(android.R.id.edit);
        mCode.setSingleLine(true);
        mCode.setInputType(InputType.TYPE_CLASS_TEXT);
        root.addView(mCode, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mCode.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(ScanCodeActivity.this, "请输入条形码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra(RESULT_DATA, code);
                setResult(answerCode, data);
                finish();
            }
        });
        root.addView(confirm);

        setTitle(ScanCodeMode.BAR_CODE.name().equals(getIntent().getStringExtra(EXTRA_MODE)) ? "条形码" : "扫码");
        setContentView(root);
    }
}
