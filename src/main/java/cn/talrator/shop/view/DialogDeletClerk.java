/*
 * Confirmation dialog. onCreate centres the window and sizes it to eight tenths of the screen
 * width, then wires two cancel views to close it. The OK view closes the dialog and then calls the
 * optional listener.
 */
package cn.talrator.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.talrator.shop.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Asks to confirm deleting a clerk. OK closes the dialog and calls the positive listener.
 */
public class DialogDeletClerk extends Dialog {

    /**
     * Package-visible and may be null; only the OK handler reads it.
     */
    OnPositiveClickListener onPositiveClickListener;

    public DialogDeletClerk(Context context) {
        super(context, R.style.commonDialog);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_clerk_layout);
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Divides before it multiplies, in ints: a width of 1080 gives 1080 / 10 * 8 = 864, and a
        // width of 1085 also gives 864 because the remainder is dropped.
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 8;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);

        // The cancel control and its text are both wired, so either one closes the dialog without
        // calling the listener.
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_cancel_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the listener runs after; it receives this
                // dialog and two empty strings, because there are no inputs to return.
                dismiss();
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onPositiveClick(DialogDeletClerk.this, "", "");
                }
            }
        });
    }
}
