/*
 * Builds an AlertDialog and shows it at once from whichever constructor is called. Every public
 * overload resolves its string resource ids through the Context and passes the texts to the
 * private constructor. That constructor adds the optional title, the optional left button and the
 * right button, and a null left text is how the single-button form is made. Clicks go to whatever
 * listener is set when the click happens, so setOnDialogClickListener can be chained after
 * construction even though the dialog is already on screen.
 */
package cn.talrator.utils.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

/**
 * A confirm dialog, shown as soon as it is made: an optional title, the message, a left
 * (cancel) and a right (confirm) button; made with a single button text it has only that one,
 * on the right. The listener hears which button closed it.
 */
public class DialogUtils {

    /**
     * Default left and right texts for the overloads that are not given them.
     */
    private static final String LEFT = "取消";
    private static final String RIGHT = "确定";

    private final AlertDialog mDialog;
    /**
     * Read on each click, not at build time; while it is null, a click only closes the dialog.
     */
    private OnDialogClickListener mListener;

    public DialogUtils(Context context, @StringRes int message) {
        // getString throws for an unknown id before any dialog is built.
        this(context, null, context.getString(message), LEFT, RIGHT);
    }

    public DialogUtils(Context context, String message) {
        this(context, null, message, LEFT, RIGHT);
    }

    public DialogUtils(Context context, @StringRes int message, @StringRes int right) {
        this(context, null, context.getString(message), LEFT, context.getString(right));
    }

    public DialogUtils(Context context, @StringRes int message, String right) {
        this(context, null, context.getString(message), LEFT, right);
    }

    public DialogUtils(Context context, String message, String right) {
        this(context, null, message, LEFT, right);
    }

    public DialogUtils(Context context, String message, String left, String right) {
        this(context, null, message, left, right);
    }

    /**
     * A notice with the title, the message and one button.
     */
    public DialogUtils(Context context, @StringRes int title, @StringRes int message, String single) {
        // Passing null as the left text leaves out the negative button.
        this(context, context.getString(title), context.getString(message), null, single);
    }

    public DialogUtils(Context context, @StringRes int title, String message, String single) {
        this(context, context.getString(title), message, null, single);
    }

    public DialogUtils(Context context, @StringRes int title, @StringRes int message, String left, String right) {
        this(context, context.getString(title), context.getString(message), left, right);
    }

    public DialogUtils(Context context, @StringRes int title, @StringRes int message,
                       @StringRes int left, @StringRes int right) {
        this(context, context.getString(title), context.getString(message), context.getString(left), context.getString(right));
    }

    private DialogUtils(Context context, CharSequence title, CharSequence message, CharSequence left, CharSequence right) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        // The negative button is added only when a left text is given; the right button below is
        // added in every case.
        if (left != null) {
            builder.setNegativeButton(left, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.onLeftClick();
                    }
                }
            });
        }
        builder.setPositiveButton(right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    mListener.onRightClick();
                }
            }
        });
        // Shown right away, so the Context must be able to host a window, such as an Activity.
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Returns this for chaining, e.g. new DialogUtils(context,
     * "Delete?").setOnDialogClickListener(listener).
     */
    public DialogUtils setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnDialogClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
