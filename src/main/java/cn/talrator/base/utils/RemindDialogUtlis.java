/*
 * A reminder dialog built on AlertDialog with a custom layout. The constructor only stores the
 * texts, the request code and the listener. onCreate fills the layout's title, content and two
 * buttons, and hides any part whose text is null or empty. Each button dismisses the dialog first,
 * then reports the stored request code to the listener, so one listener can tell several dialogs
 * apart.
 */
package cn.talrator.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * A reminder dialog: title, content, a cancel and an agree button. Both buttons close it and tell
 * the listener (if any) with the request code. An empty text hides its part (no cancel text: only
 * the agree button).
 */
public class RemindDialogUtlis extends AlertDialog {
    private final String mTitle;
    private final String mContent;
    private final String mCancelStr;
    private final String mAgreeStr;
    private final int mReqCode;
    private final OnSQRDialogClickListener mListener;

    public RemindDialogUtlis(@NonNull Context context, String title, String content, String cancelStr,
                             String agreeStr, int reqCode) {
        // This form can be closed with back or an outside touch, and has no listener, so its
        // buttons only close the dialog.
        this(context, title, content, cancelStr, agreeStr, reqCode, true, null);
    }

    public RemindDialogUtlis(@NonNull Context context, String title, String content, String cancelStr,
                             String agreeStr, int reqCode, boolean cancelable, OnSQRDialogClickListener listener) {
        super(context);
        mTitle = title;
        mContent = content;
        mCancelStr = cancelStr;
        mAgreeStr = agreeStr;
        mReqCode = reqCode;
        mListener = listener;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is made transparent so that only the dialog_normal layout's own
        // background and shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_normal);
        setText((TextView) findViewById(R.id.tv_title), mTitle);
        setText((TextView) findViewById(R.id.tv_content), mContent);
        TextView negative = findViewById(R.id.tv_negative);
        TextView positive = findViewById(R.id.tv_positive);
        setText(negative, mCancelStr);
        setText(positive, mAgreeStr);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so a listener that opens another
                // dialog or leaves the screen finds this one already gone.
                dismiss();
                if (mListener != null) {
                    mListener.onCancelClick(mReqCode);
                }
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onAgreeClick(mReqCode);
                }
            }
        });
    }

    /**
     * The view is hidden with GONE, so it takes no space when empty. An empty cancel text
     * therefore leaves the agree button alone.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
