/*
 * Single-method callback that receives an int position when invoked.
 */
package cn.talrator.base.utils.myInterface;

public interface OnDeleteClickListener {
    void onDeleteClick(int position);
}
