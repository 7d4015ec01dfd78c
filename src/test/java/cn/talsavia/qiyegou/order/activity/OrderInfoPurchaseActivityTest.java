/*
 * Covers the purchase order detail screen for two seeded orders. The first has one tracking entry.
 * It must show its id, shop and creation time in the goods list footer, list the track entry and
 * offer 确认收货. Confirming in the dialog sends a PATCH that is stored with the DELIVERY event. The
 * second is a pay-on-delivery order with another status; it must offer 货到付款 instead and hand its
 * order id to OrderPayActivity. The foot helper reaches the footer through the header-and-footer
 * adapter that wraps the goods RecyclerView.
 */
package cn.talsavia.qiyegou.order.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.order.R;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A purchase order's detail and its delivery track; the goods are received.
 */
public class OrderInfoPurchaseActivityTest extends StandInTestBase {

    @Test
    public void showsTheOrderAndItsTrackAndConfirmsReceipt() throws Exception {
        // The status and order type chosen here decide which action the dispose button offers;
        // this pair must yield 确认收货.
        call("PUT", "/ods/orderinfo/o2", "{\"orderId\":\"o2\",\"shopId\":\"s9\",\"shopName\":\"粮油供应商\",\"status\":\"0-04\",\"orderType\":\"OnLinePay\","
                + "\"realPrice\":\"120.00\",\"totalRealPrice\":\"120.00\",\"sendPrice\":\"0\",\"currency\":\"0\",\"taktTime\":0,\"createDate\":\"2026-12-16 08:00\","
                + "\"addressName\":\"张三\",\"addressPhone\":\"13800000000\",\"address\":\"杭州文三路1号\","
                + "\"_embedded\":{\"orderItemList\":[{\"goodsId\":\"g1\",\"goodsName\":\"大米\",\"goodsCount\":3,\"price\":\"40\"}]}}");
        // One tracking entry is posted for o2, so the track list below must reach a count of
        // exactly 1.
        call("POST", "/ods/orders/express/o2", "{\"info\":\"已从杭州仓发出\",\"createDate\":\"2026-12-16 12:00\"}");
        // The id extra selects which seeded order the activity loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoPurchaseActivity.class).putExtra("id", "o2");
        final OrderInfoPurchaseActivity activity = Robolectric.buildActivity(OrderInfoPurchaseActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The order id, shop and time fields sit in the footer view, not the activity
                // layout, so they are reached through foot(); the id text turning into o2 marks
                // that the detail has loaded.
                return "o2".equals(((TextView) foot(activity).findViewById(R.id.order_id)).getText().toString());
            }
        });
        assertEquals("粮油供应商", ((TextView) foot(activity).findViewById(R.id.order_soter)).getText().toString());
        assertEquals("2026-12-16 08:00", ((TextView) foot(activity).findViewById(R.id.order_time)).getText().toString());
        // The track list fills separately from the detail, so it gets its own wait and its own
        // count check.
        final ListView track = activity.findViewById(R.id.order_info_log_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return track.getAdapter() != null && track.getAdapter().getCount() == 1;
            }
        });

        TextView dispose = activity.findViewById(R.id.im_dispose);
        assertEquals(View.VISIBLE, dispose.getVisibility());
        assertEquals("确认收货", dispose.getText().toString());
        dispose.performClick();
        // Receipt is confirmed through an AlertDialog, and only its positive button sends the
        // request.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait matches the exact method and path PATCH /ods/orders/o2 in the request
                // log.
                return server.requests().contains("PATCH /ods/orders/o2");
            }
        });
        // The stored PATCH body must carry the DELIVERY event.
        assertTrue(call("GET", "/ods/orders/o2", null).contains("\"event\":\"DELIVERY\""));
    }

    @Test
    public void aDeliveredCashOnDeliveryOrderGoesToPayment() throws Exception {
        // Same goods as o2, but the other status together with PayOnDelivery must make the dispose
        // button read 货到付款.
        call("PUT", "/ods/orderinfo/o3", "{\"orderId\":\"o3\",\"shopId\":\"s9\",\"shopName\":\"粮油供应商\",\"status\":\"4-04\",\"orderType\":\"PayOnDelivery\","
                + "\"realPrice\":\"120.00\",\"totalRealPrice\":\"120.00\",\"sendPrice\":\"0\",\"currency\":\"0\",\"taktTime\":0,\"createDate\":\"2026-12-16 08:00\","
                + "\"_embedded\":{\"orderItemList\":[{\"goodsId\":\"g1\",\"goodsName\":\"大米\",\"goodsCount\":3,\"price\":\"40\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoPurchaseActivity.class).putExtra("id", "o3");
        final OrderInfoPurchaseActivity activity = Robolectric.buildActivity(OrderInfoPurchaseActivity.class, intent).setup().get();
        final TextView dispose = activity.findViewById(R.id.im_dispose);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The label, not the visibility, is waited on because the text is what tells this
                // case apart from the receipt case.
                return "货到付款".equals(dispose.getText().toString());
            }
        });
        dispose.performClick();
        // nextStarted gives back the Intent the click started, so only its target class and extras
        // are checked, not the payment screen itself.
        Intent next = nextStarted();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o3", next.getStringExtra("orderId"));
    }

    /** The order's footer (prices, numbers, shop) below its goods. */
    private static View foot(OrderInfoPurchaseActivity activity) {
        // The footer belongs to the HeaderAndFooterRecyclerViewAdapter around the goods list; the
        // cast fails if the list holds a plain adapter.
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        return ((HeaderAndFooterRecyclerViewAdapter) goods.getAdapter()).getFooterView();
    }
}
