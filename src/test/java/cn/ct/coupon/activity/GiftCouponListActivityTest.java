/*
 * Checks the automatic coupon list. After signing in as shop 7 and adding one coupon task through
 * the server, the test waits for a single row and binds it to read its name, sent count and type.
 * It then deletes the task through the row's delete view and the confirm dialog. Finally it
 * expects the list to be read again and come back empty.
 */
package cn.ct.coupon.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.ct.coupon.R;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The automatic (gift) coupon tasks are listed, and one is deleted from its row.
 */
public class GiftCouponListActivityTest extends StandInTestBase {

    @Test
    public void listsTheGiftCouponsAndDeletesOne() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        // sendNumTotal -1 is expected to read 不限 in the sent count, and couponType 1 to read 商家券;
        // id 21 is the path the delete must target.
        call("POST", "/yhq/coupon-autos", "{\"id\":\"21\",\"couponName\":\"新客礼包\",\"status\":0,\"couponType\":1,\"couponAmount\":\"10\","
                + "\"couponLimit\":0,\"sendNumTotal\":-1,\"createTime\":\"2026-12-03 09:00:00\"}");

        GiftCouponListActivity activity = Robolectric.buildActivity(GiftCouponListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_coupon);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("新客礼包", ((TextView) row.itemView.findViewById(R.id.tv_coupon_name)).getText().toString());
        assertEquals("已发送：不限", ((TextView) row.itemView.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("商家券", ((TextView) row.itemView.findViewById(R.id.tv_type)).getText().toString());

        // The row's delete view opens a confirm dialog, and its positive button is expected to
        // send DELETE /yhq/coupon-auto/21.
        row.itemView.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the list is read again without the deleted coupon
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both toasts are awaited: 删除成功 after the delete, then 暂无数据 as the latest once the
                // refreshed list comes back empty.
                return ShadowToast.showedToast("删除成功") && "暂无数据".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(server.requests().contains("DELETE /yhq/coupon-auto/21"));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
