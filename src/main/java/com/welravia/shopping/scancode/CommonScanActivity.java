package com.welravia.shopping.scancode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.talrator.base.utils.R;

/**
 * The scan screen. There is no camera: the user types the code. It goes back to the caller as the
 * "text" extra of a RESULT_OK result; a caller named in the "type" extra (the order home) gets it
 * as the "qr" extra of a local "newOrderReceiver" broadcast.
 */
public class CommonScanActivity extends AppCompatActivity {
    public static final String ACTION_NEW_ORDER = "newOrderReceiver";

    private EditText mEtScanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_scan);
        mEtScanCode = findViewById(R.id.et_scan_code);
        findViewById(R.id.btn_scan_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mEtScanCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(CommonScanActivity.this, R.string.scan_code_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                onScanned(code);
            }
        });
        findViewById(R.id.tv_scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void onScanned(String code) {
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            Intent broadcast = new Intent(ACTION_NEW_ORDER);
            broadcast.putExtra("type", type);
            broadcast.putExtra("qr", code);
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        }
        Intent result = new Intent();
        result.putExtra("text", code);
        setResult(RESULT_OK, result);
        finish();
    }
}
