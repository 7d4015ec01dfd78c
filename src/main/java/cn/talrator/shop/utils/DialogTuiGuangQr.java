/*
 * Dialog that takes the QR image address and the shop name at construction. In onCreate it binds
 * the name to the layout and hands the image load to GlideUtils. The close text is the only view
 * wired to the click handler.
 */
package cn.talrator.shop.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.utils.glide.GlideUtils;

/**
 * 推广二维码: shows the shop's promotion QR code (an image address) under the shop name.
 */
public class DialogTuiGuangQr extends Dialog implements View.OnClickListener {

    /**
     * Read only in onCreate, so they must be set before the dialog is first shown.
     */
    private String mQrUrl;
    private String mShopName;

    public DialogTuiGuangQr(Context context, String qrUrl, String shopName) {
        super(context, R.style.OrderRemindDialog);
        this.mQrUrl = qrUrl;
        this.mShopName = shopName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_dialog_tuiguang_qr);
        TextView tvShopName = (TextView) findViewById(R.id.tv_qr_shop_name);
        tvShopName.setText(mShopName);
        ImageView ivQr = (ImageView) findViewById(R.id.iv_qr_code);
        GlideUtils.loadImageView(getContext(), mQrUrl, ivQr);
        findViewById(R.id.tv_qr_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close view is registered with this listener, so clicks from any other id are
        // ignored.
        if (v.getId() == R.id.tv_qr_close) {
            dismiss();
        }
    }
}
