/*
 * Callback pair for agree and cancel taps, each given an integer type.
 */
package cn.talrator.base.utils;

public interface OnSQRDialogClickListener {

    void onAgreeClick(int type);

    void onCancelClick(int type);

}
