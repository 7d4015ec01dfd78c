/*
 * Shows a centred dialog 80% of the screen wide whose only wired button closes it and then tells
 * the listener from setOnPositiveClickListener, passing this dialog and two empty strings. The
 * listener must be set before the OK button is tapped, since onClick calls it without a check.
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

public class DialogAddClerk extends Dialog {

    Context context;

    OnPositiveClickListener onPositiveClickListener;

    public DialogAddClerk(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_clerk_add_dialog);
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Integer division runs before the multiply, so the width is a whole tenth of the screen
        // times eight: 1080 gives 108 * 8 = 864, and 1085 also gives 864.
        lp.width = Integer.valueOf(QMUIDisplayHelper.getScreenWidth(getContext()) / 10 * 8 + "");
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the callback runs.
                dismiss();
                onPositiveClickListener.onPositiveClick(DialogAddClerk.this, "", "");
            }
        });
    }
}
