/*
 * Asks the user for a coupon name in a full-width, centred dialog and passes the trimmed text to a
 * listener when confirm is pressed. onCreate sizes the window and finds the title, input and
 * description views. For that reason, setTitle, setEditHint and setDescription work only once the
 * dialog has been shown.
 */
package cn.ct.coupon.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.ct.coupon.R;
import cn.talrator.base.utils.myInterface.OnPositiveClickListener;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class CouponNameDialog extends Dialog {

    Context context;
    private boolean isEdit;

    private TextView mTvTitle;
    private EditText mEtCouponName;
    private TextView mTvDescription;

    /**
     * This must be set before confirm is pressed, because the click handler calls it with no null
     * check.
     */
    OnPositiveClickListener onPositiveClickListener;

    public CouponNameDialog(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setEditHint(String hint) {
        mEtCouponName.setHint(hint);
    }

    public void setDescription(String description) {
        mTvDescription.setText(description);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_name);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Unlike the history dialog's 80 percent, this window spans the full screen width, and
            // its height wraps the content.
            lp.width = QMUIDisplayHelper.getScreenWidth(getContext());
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        mTvTitle = findViewById(R.id.tv_title);
        mEtCouponName = findViewById(R.id.et_coupon_name);
        mTvDescription = findViewById(R.id.tv_description);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so input made only of spaces arrives as an empty string.
                // dismiss runs after the listener returns, even when the name is empty.
                onPositiveClickListener.onPositiveClick(CouponNameDialog.this, mEtCouponName.getText().toString().trim());
                dismiss();
            }
        });
    }
}
