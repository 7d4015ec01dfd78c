/*
 * Checks the coupon history screen against one granted coupon. The test signs in as shop 7 and
 * grants the coupon through the server. It then builds the activity and waits for the list to hold
 * that single row. It binds the row by hand to read its amount and status, then taps it and reads
 * the detail dialog.
 */
package cn.ct.coupon.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.ct.coupon.R;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * The coupons the shop gave out are listed; a row opens its detail with the order.
 */
public class CouponHistoryActivityTest extends StandInTestBase {

    @Test
    public void listsTheIssuedCouponsAndShowsOneInDetail() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        // isUse 1 is expected to show as 已使用, and couponValue 5 as 5.00元 (two decimals plus the
        // unit); orderId 9001 must reappear in the detail dialog.
        call("POST", "/yhq/coupon-receive/grant", "{\"couponName\":\"满减券\",\"couponType\":1,\"couponValue\":5,\"userName\":\"张三\","
                + "\"isUse\":1,\"receiveType\":1,\"createTime\":\"2026-12-01\",\"updateTime\":\"2026-12-05\",\"orderId\":\"9001\"}");

        CouponHistoryActivity activity = Robolectric.buildActivity(CouponHistoryActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_coupon);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        // Creating and binding a holder directly reads row 0 without laying the list out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("5.00元", ((TextView) row.itemView.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("已使用", ((TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString());

        row.itemView.performClick();
        // The row's click is expected to open a dialog, so the latest dialog is taken as the
        // coupon's detail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("满减券", ((TextView) dialog.findViewById(R.id.tv_coupon_name)).getText().toString());
        assertEquals("9001", ((TextView) dialog.findViewById(R.id.tv_order_id)).getText().toString());
    }
}
