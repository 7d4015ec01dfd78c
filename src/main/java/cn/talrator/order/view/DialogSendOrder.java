/*
 * Fills four text views from the order and the waiting total given at construction. Close only
 * dismisses. Look dismisses, then starts OrderInfoActivity2 with the order's id in the extra "id".
 */
package cn.talrator.order.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.talrator.order.R;
import cn.talrator.order.activity.OrderInfoActivity2;
import cn.talrator.order.model.OrderInfo;

/**
 * Order reminder pop-up: shows the reminded order and how many orders wait, and opens the
 * order's detail.
 */
public class DialogSendOrder extends Dialog {
    /**
     * Must not be null: onCreate reads its code, price and id without a check.
     */
    private OrderInfo orderInfo;
    private String total;

    public DialogSendOrder(Context context, OrderInfo orderInfo, String total) {
        super(context, R.style.OrderRemindDialog);
        this.orderInfo = orderInfo;
        this.total = total;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_dialog_send_order);
        TextView tvTotal = (TextView) findViewById(R.id.tv_send_order_total);
        TextView tvCode = (TextView) findViewById(R.id.tv_send_order_code);
        TextView tvPrice = (TextView) findViewById(R.id.tv_send_order_price);
        TextView tvAddress = (TextView) findViewById(R.id.tv_send_order_address);

        // A null or empty total falls back to "1" before it is formatted into the
        // order_remind_total string.
        tvTotal.setText(getContext().getString(R.string.order_remind_total, TextUtils.isEmpty(total) ? "1" : total));
        tvCode.setText(orderInfo.code);
        // The price text is shown as given, with no formatting, after a yuan sign.
        tvPrice.setText("¥" + orderInfo.price);
        // Without an address, the address view keeps its layout text.
        if (orderInfo.order_address != null) {
            tvAddress.setText(orderInfo.order_address.name + " " + orderInfo.order_address.address);
        }

        findViewById(R.id.tv_send_order_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_send_order_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and the detail screen is then started from the
                // dialog's context.
                dismiss();
                Intent intent = new Intent(getContext(), OrderInfoActivity2.class);
                intent.putExtra("id", orderInfo.id);
                getContext().startActivity(intent);
            }
        });
    }
}
