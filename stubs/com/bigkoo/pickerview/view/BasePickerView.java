// Stand-in for Android-PickerView (view.BasePickerView), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The frame of a picker: a bar (cancel, title, submit) over the wheels. Shown in a bottom dialog
 * (isDialog) or laid over / into the decor view (the given one, else the activity's).
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout contentContainer;
    private final FrameLayout rootView;
    private Dialog mDialog;
    private boolean showing;
    private boolean keyBackCancelable = true;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        contentContainer.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = barButton(options.textContentCancel, options.textColorCancel, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = barButton(options.textContentTitle, options.textColorTitle, pad);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barButton(options.textContentConfirm, options.textColorConfirm, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(submit);
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView = new FrameLayout(context);
        if (!options.isDialog) {
            rootView.setBackgroundColor(options.outSideColor);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
        }
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                    if (keyBackCancelable) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, lp);
    }

    private TextView barButton(String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The wheels go here, under the bar. */
    protected void addWheels(View wheels) {
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Called with the submit button when the user confirms. */
    protected abstract void onSubmit(View clickView);

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null && context instanceof Activity) {
            decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        if (isDialog() || decor == null) {
            showDialog();
            return;
        }
        mPickerOptions.decorView = decor;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The panel is added with no animation, unlike the library, which slides it in from the
        // bottom.
        decor.addView(rootView, params);
        rootView.requestFocus();
        showing = true;
    }

    private void showDialog() {
        createDialog();
        mDialog.show();
    }

    private void createDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            mDialog.setContentView(rootView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK && !keyBackCancelable;
                }
            });
        }
    }

    public boolean isShowing() {
        if (mDialog != null && mDialog.isShowing()) {
            return true;
        }
        return showing;
    }

    /**
     * The view is removed at once, whereas the library first plays a slide-out animation and
     * removes the view only when it ends.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (showing) {
            showing = false;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    /** The dialog a dialog-mode picker shows in (made on first call). */
    public Dialog getDialog() {
        if (isDialog()) {
            createDialog();
        }
        return mDialog;
    }

    /** The panel holding the bar and the wheels. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
