/*
 * Shows the shop_dialog_show_ziti layout as an AlertDialog; the dialog is its own click listener
 * and closes when the merchant_show_ziti_off image is tapped.
 */
package cn.talrator.shop.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.talrator.shop.R;

public class DialogShowZiTi extends AlertDialog implements View.OnClickListener {
    private ImageView merchant_show_ziti_off;

    public DialogShowZiTi(Context context) {
        super(context, R.style.OrderRemindDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_dialog_show_ziti);
        merchant_show_ziti_off = findViewById(R.id.merchant_show_ziti_off);
        merchant_show_ziti_off.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id check limits dismissal to that close image, even if the dialog is later set as
        // the listener for other views.
        if (v.getId() == R.id.merchant_show_ziti_off) {
            dismiss();
        }
    }
}
