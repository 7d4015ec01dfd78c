/*
 * Dialog showing a single hint text that closes on its close icon or by itself five seconds after
 * creation. onCreate queues a delayed message whose handler dismisses the dialog. dismiss removes
 * that pending message, so the timer cannot fire after the user has already closed it.
 */
package cn.talsavia.qiyegou.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talsavia.qiyegou.order.R;

public class OrderHintDialog extends Dialog implements View.OnClickListener {
    private String hint;
    /**
     * Handling any message simply dismisses the dialog; the handler uses the looper of the thread
     * that builds the dialog.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    public OrderHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public OrderHintDialog(Context context, String hint) {
        this(context, R.style.commonDialog);
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qyg_dialog_order_hint);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        ImageView mIvClose = findViewById(R.id.iv_close);
        TextView mTvHint = findViewById(R.id.tv_hint);
        mTvHint.setText(hint);
        mIvClose.setOnClickListener(this);
        // Message 1 after 5000 ms is the auto-close timer, and dismiss cancels it by that same
        // code.
        mHandler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing message 1 stops a queued auto-close from calling dismiss again after a manual
        // close.
        if (mHandler != null)
            mHandler.removeMessages(1);
    }
}
