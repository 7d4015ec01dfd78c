/*
 * Modal payment dialog that collects an entered number and passes it to an optional
 * OnInputCompleteListener. Back presses and outside taps do not close it, so only the close icon
 * dismisses it. show clears the input and opens the keyboard, and dismiss closes the keyboard
 * before the dialog goes away.
 */
package cn.talsavia.qiyegou.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.talsavia.qiyegou.order.R;

public class PayDialog extends Dialog implements View.OnClickListener {

    private ImageView mIvClose;
    private NumberInputView mInputView;

    public PayDialog(Context context) {
        this(context, R.style.commonDialog);
    }

    public PayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private OnInputCompleteListener mListener;

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qyg_dialog_pay);
        setCancelable(false);// 禁止用户取消弹框
        setCanceledOnTouchOutside(false);// 禁止用户点击外界取消弹框
        // These views exist only after onCreate, which Dialog runs on the first show, so
        // clearPassword used before that point would fail.
        mIvClose = findViewById(R.id.iv_close);
        mInputView = findViewById(R.id.niv_verify_code);
        mIvClose.setOnClickListener(this);
        mInputView.setOnInputCompleteListener(new NumberInputView.OnInputCompleteListener() {
            @Override
            public void inputComplete(String content) {
                if (mListener != null) {
                    mListener.inputComplete(content);
                }
            }
        });
        mInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Making the field focusable again on a tap lets it take keyboard input.
                mInputView.setFocusable(true);
                mInputView.setFocusableInTouchMode(true);
            }
        });
    }

    public void clearPassword() {
        mInputView.clearCurrentNumber();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show has already run onCreate, so mInputView is set. Each show
        // starts with an empty field.
        if (mInputView != null) {
            clearPassword();
            mInputView.showInputMethod();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is closed while the input view is still attached, before the dialog window
        // is removed.
        if (mInputView != null) {
            mInputView.closeInputMethod();
        }
        super.dismiss();
    }

    public interface OnInputCompleteListener {
        void inputComplete(String content);
    }
}
