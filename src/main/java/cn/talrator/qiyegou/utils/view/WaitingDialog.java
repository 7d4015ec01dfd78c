/*
 * Wraps a QMUI tip dialog that shows a progress message, by default with the loading icon and the
 * app's loading string. The dialog can be cancelled unless setNotCancle is called. showNow and
 * dismiss check isShowing first, so repeated calls do nothing.
 */
package cn.talrator.qiyegou.utils.view;

import android.content.Context;

import cn.talrator.qiyegou.utils.R;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class WaitingDialog {
    private QMUITipDialog tipDialog;

    public WaitingDialog(Context context) {
        this(context, context.getResources().getString(R.string.loading), QMUITipDialog.Builder.ICON_TYPE_LOADING);
    }

    public WaitingDialog(Context context, String message, int icontype) {
        tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(icontype)
                .setTipWord(message)
                .create();
        tipDialog.setCancelable(true);
    }

    public void setNotCancle(){
        tipDialog.setCancelable(false);
    }

    public void showNow() {
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    public void dismiss() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
