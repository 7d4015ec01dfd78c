/*
 * Single-method callback that hands an implementer a dialog and a phone string.
 */
package cn.talrator.login.view;

import android.content.DialogInterface;

public interface OnPositiveClickListener {
    void onPositiveClick(DialogInterface dialog, String phone);
}
