/*
 * Shows a two-button confirmation dialog using its own layout instead of AlertDialog's built-in
 * views. The constructor only stores the title, message, button labels and listener. onCreate
 * inflates the layout, binds those texts and sends each button tap to one callback of
 * OnDialogClickListener. Taps do not close the dialog by themselves.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

public class NormalDialog extends AlertDialog {
    private String mTitle;
    private String mContent;
    private String mPositiveStr;
    private String mNegativeStr;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvPositive;
    private TextView mTvNegative;
    /**
     * Invoked on every button tap, so it must not be null or the tap throws.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public NormalDialog(@NonNull Context context, String title, String content,
                        String positiveStr, String negativeStr, OnDialogClickListener onDialogClickListener) {
        super(context);
        mTitle = title;
        mContent = content;
        mPositiveStr = positiveStr;
        mNegativeStr = negativeStr;
        mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a transparent window background only the layout's own drawing shows, without the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The views below exist only after this call, which is why the stored strings are applied
        // here rather than in the constructor.
        setContentView(R.layout.dialog_normal);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mTvPositive = findViewById(R.id.tv_positive);
        mTvNegative = findViewById(R.id.tv_negative);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mTvPositive.setText(mPositiveStr);
        mTvNegative.setText(mNegativeStr);
        mTvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open; the listener has to call dismiss if it should close.
                mOnDialogClickListener.onPositiveClick();
            }
        });
        mTvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDialogClickListener.onNegativeClick();
            }
        });
    }

    public interface OnDialogClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
