package cn.talrator.shop.view;

import android.content.DialogInterface;

/**
 * Called by the shop dialogs when their confirm button is tapped, with up to two values the dialog
 * collected.
 */
public interface OnPositiveClickListener {
    void onPositiveClick(DialogInterface dialog, String value1, String value2);
}
