package cn.talrator.base.utils.myInterface;

import android.content.DialogInterface;

/**
 * Callback for a dialog's positive action; it receives the dialog itself alongside the entered
 * text.
 */
public interface OnPositiveClickListener {
    /**
     * @param dialog
     * @param content 获取输入框中的输入内容
     */
    void onPositiveClick(DialogInterface dialog, String content);
}
