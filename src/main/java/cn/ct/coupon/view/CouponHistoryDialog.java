/*
 * Shows the details of one coupon receive record in a centred dialog, and lets the user tap the
 * order row to hand the order id back to a listener. onCreate inflates the layout, sizes the
 * window and looks up the text views. The setters write into those views, so they work only after
 * the dialog has been shown and onCreate has run; before that the view fields are still null.
 */
package cn.ct.coupon.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ct.coupon.R;
import cn.talrator.base.utils.myInterface.OnPositiveClickListener;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class CouponHistoryDialog extends Dialog {
    Context context;

    private TextView mTvCouponName;
    private TextView mTvShopName;
    private TextView mTvReceiveType;
    private TextView mTvReceiveTime;
    private TextView mTvUseTime;
    private TextView mTvOrderId;

    /**
     * This must be set before the order row can be tapped, because the click handler calls it
     * without a null check.
     */
    OnPositiveClickListener onPositiveClickListener;

    public CouponHistoryDialog(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    public void setCouponName(String couponName) {
        mTvCouponName.setText(couponName);
    }

    public void setShopName(String shopName) {
        mTvShopName.setText(shopName);
    }

    public void setReceiveType(String receiveType) {
        mTvReceiveType.setText(receiveType);
    }

    public void setReceiveTime(String receiveTime) {
        mTvReceiveTime.setText(receiveTime);
    }

    public void setUseTime(String useTime) {
        mTvUseTime.setText(useTime);
    }

    public void setOrderId(String orderId) {
        mTvOrderId.setText(orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_history);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 80 percent of the screen. Multiplying before dividing keeps integer
            // precision: a screen 1080 px wide gives 1080 * 8 / 10 = 864 px.
            lp.width = QMUIDisplayHelper.getScreenWidth(getContext()) * 8 / 10;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        mTvCouponName = findViewById(R.id.tv_coupon_name);
        mTvShopName = findViewById(R.id.tv_shop_name);
        mTvReceiveType = findViewById(R.id.tv_receive_type);
        mTvReceiveTime = findViewById(R.id.tv_receive_time);
        mTvUseTime = findViewById(R.id.tv_use_time);
        mTvOrderId = findViewById(R.id.tv_order_id);
        // The underline marks the order id as the tappable part of the dialog.
        mTvOrderId.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        findViewById(R.id.ll_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the order id is empty, a tap does nothing and the dialog stays open.
                // Otherwise the listener receives the id text, and the dialog closes after the
                // listener returns.
                if (!TextUtils.isEmpty(mTvOrderId.getText())) {
                    onPositiveClickListener.onPositiveClick(CouponHistoryDialog.this, mTvOrderId.getText().toString());
                    dismiss();
                }
            }
        });
    }
}
