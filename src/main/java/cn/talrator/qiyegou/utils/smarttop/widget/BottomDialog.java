/*
 * Wraps a fresh AddressSelector in a dialog that fills the screen width, takes half the screen
 * height and sits at the bottom, and forwards each setter to that selector.
 */
package cn.talrator.qiyegou.utils.smarttop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.talrator.qiyegou.utils.R;

/**
 * 底部弹出的地区选择框，内容为 {@link AddressSelector}
 */
public class BottomDialog extends Dialog {
    private AddressSelector selector;

    public BottomDialog(Context context) {
        super(context, R.style.commonDialog);
        // The selector is created per dialog, so each dialog starts its own top-level region load
        // when constructed.
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Half of the full display height in pixels, e.g. 1920 gives 960.
            params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /**
     * The close button only calls this listener, so the listener must dismiss the dialog itself
     * for the close button to hide it.
     */
    public void setDialogDismissListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setTextSize(float dp) {
        selector.setTextSize(dp);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }
}
