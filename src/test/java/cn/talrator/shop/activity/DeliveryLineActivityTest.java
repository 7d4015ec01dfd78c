/*
 * Tests the delivery lines screen. Each line gets a tab whose list shows that line's pickup
 * points. Tapping a point's line name opens a chooser, and choosing another line saves the point
 * under it.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DeliveryLineActivityTest extends ShopTestBase {

    @Test
    public void eachLineIsATabListingItsPickupPoints() throws Exception {
        signIn();
        // Two lines, L1 and L2; the pickup point below belongs to L1.
        call("PUT", "/elt/erp-line-shop-ids", "[{\"line\":[{\"id\":\"L1\",\"lineName\":\"东线\"},{\"id\":\"L2\",\"lineName\":\"西线\"}]}]");
        call("PUT", "/elt/erp-selfmentions/condition", "{\"content\":[{\"id\":\"S1\",\"lineId\":\"L1\",\"lineName\":\"东线\","
                + "\"shopName\":\"东门自提点\",\"shopHolder\":\"李四\",\"shopMobile\":\"13700000000\",\"address\":\"东门1号\"}]}");
        Activity screen = Robolectric.buildActivity(DeliveryLineActivity.class).setup().get();
        // A one-item array lets the anonymous Callable store the list it finds, since a local
        // variable it captures cannot be reassigned.
        final RecyclerView[] list = new RecyclerView[1];
        final Activity shown = screen;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list[0] = shown.findViewById(R.id.recyclerView);
                // The list may not exist until the tabs are built, so the check first guards
                // against null and then waits for data.
                return list[0] != null && list[0].getAdapter() != null && ((BaseQuickAdapter) list[0].getAdapter()).getData().size() > 0;
            }
        });
        assertEquals(true, server.requests().contains("GET /elt/erp-selfmentions/condition"));
        layOut(list[0]);
        assertEquals("东门自提点", ((TextView) list[0].getChildAt(0).findViewById(R.id.tv_sleft_shop_name)).getText().toString());

        // Tapping the line name on the first row opens the chooser dialog.
        list[0].getChildAt(0).findViewById(R.id.tv_shop_line_name).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((TextView) choose.findViewById(R.id.dialog_ok)).getText().toString());
        RecyclerView lines = choose.findViewById(R.id.recyclerView_data);
        layOut(lines);
        // The second row in the chooser is L2.
        lines.getChildAt(1).performClick();
        choose.findViewById(R.id.dialog_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "更换线路成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        String changed = call("GET", "/elt/erp-selfmentions/line", null);
        // The saved body moves point S1 to line L2.
        assertTrue(changed, changed.contains("\"lineId\":\"L2\"") && changed.contains("\"id\":\"S1\""));
    }
}
