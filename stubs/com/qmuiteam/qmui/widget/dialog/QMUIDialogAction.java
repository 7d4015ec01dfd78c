// Stand-in for QMUI Android 1.x (QMUIDialogAction), written from the app's callers.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

/** One button of a QMUIDialog: a text, an optional icon, a look (prop) and what it does. */
public class QMUIDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final int mIconRes;
    private final CharSequence mText;
    private final int mProp;
    private final ActionListener mListener;

    public QMUIDialogAction(Context context, CharSequence text, ActionListener listener) {
        this(context, 0, text, ACTION_PROP_NEUTRAL, listener);
    }

    public QMUIDialogAction(Context context, int iconRes, CharSequence text, int prop, ActionListener listener) {
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    Button buildButton(Context context, final QMUIDialog dialog, final int index) {
        Button button = new Button(context);
        button.setText(mText);
        button.setGravity(Gravity.CENTER);
        // Text colours are fixed here for each prop, whereas QMUI reads the action text colours
        // from the dialog theme's attributes.
        button.setTextColor(mProp == ACTION_PROP_NEGATIVE ? Color.parseColor("#E53935")
                : mProp == ACTION_PROP_POSITIVE ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        if (mIconRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }
}
