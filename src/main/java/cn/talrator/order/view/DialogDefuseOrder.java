/*
 * Builds a single-choice list from the reasons array and checks its first row. Cancel only
 * dismisses. Confirm dismisses, then passes the dialog and the checked reason to the listener. The
 * listener is read at click time, so it may be set before or after show.
 */
package cn.talrator.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.talrator.base.utils.myInterface.OnPositiveClickListener;
import cn.talrator.order.R;

/**
 * Dialog for refusing an order: one of the given reasons is picked (the first by default) and
 * handed to the listener on confirm.
 */
public class DialogDefuseOrder extends Dialog {
    private String[] reasons;
    private ListView mLvReason;
    private OnPositiveClickListener onPositiveClickListener;

    public DialogDefuseOrder(Context context, String[] reasons) {
        super(context, R.style.OrderRemindDialog);
        // The array is kept by reference; list positions index straight into it when confirm reads
        // the choice.
        this.reasons = reasons;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_dialog_defuse_order);
        mLvReason = (ListView) findViewById(R.id.lv_defuse_reason);
        mLvReason.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLvReason.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, reasons));
        // Pre-selects the first reason, so confirm works without a tap.
        mLvReason.setItemChecked(0, true);

        findViewById(R.id.tv_defuse_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_defuse_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mLvReason.getCheckedItemPosition();
                // With no row checked, confirm leaves the dialog open and calls nothing.
                if (position < 0) {
                    return;
                }
                // The dialog is dismissed before the callback runs, so the listener gets an
                // already closed dialog.
                dismiss();
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onPositiveClick(DialogDefuseOrder.this, reasons[position]);
                }
            }
        });
    }
}
