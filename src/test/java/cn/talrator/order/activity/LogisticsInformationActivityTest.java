/*
 * Drives the logistics screen with Robolectric. One test seeds a shipped order and two tracking
 * records, opens the order detail and waits for its data, taps the logistics entry, then builds
 * the logistics activity from the intent the detail produced, so the hand-off of the OrderInfo
 * extra is checked as well as the record list. The other test builds the logistics activity
 * directly from a hand-made OrderInfo and checks that the copy button puts the whole waybill
 * number on the clipboard.
 */
package cn.talrator.order.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.order.OrderTestSupport;
import cn.talrator.order.R;
import cn.talrator.order.model.OrderInfo;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LogisticsInformationActivityTest extends OrderTestSupport {

    @Test
    public void showsTheTrackingRecordsOfAShippedOrder() throws Exception {
        http("PUT", "/shp/shop-charges/shop-id", "{\"serviceCharge\":0}");
        // sendType 3 with an expressNumber is the kind of order the logistics entry is tested
        // with; the waybill assertion further down expects this same expressNumber, SF1001.
        http("PUT", "/ods/orderinfo/o5", "{\"orderId\":\"o5\",\"status\":\"0-02\",\"statusDsc\":\"已发货\",\"sendType\":3,"
                + "\"sendTypeDsc\":\"快递\",\"expressName\":\"顺丰速运\",\"expressNumber\":\"SF1001\",\"addressName\":\"韩梅梅\","
                + "\"shopId\":\"s1\",\"mentionId\":\"s1\",\"realPrice\":\"9.90\",\"orderItemList\":[]}");
        // Two records are posted for o5, so the list below is awaited until its adapter count is
        // 2, and the first posted record is expected in row 0.
        http("POST", "/ods/orders/express/o5", "{\"id\":\"1\",\"info\":\"快件已揽收\",\"createDate\":\"2024-05-01 12:00\"}");
        http("POST", "/ods/orders/express/o5", "{\"id\":\"2\",\"info\":\"快件已到达转运中心\",\"createDate\":\"2024-05-02 08:00\"}");

        OrderInfoActivity2 detail = Robolectric.buildActivity(OrderInfoActivity2.class,
                new Intent().putExtra("id", "o5")).setup().get();
        // The detail loads asynchronously, so the logistics click only happens once the seeded
        // contact name is on screen; a click made earlier would act on a detail with no order
        // data.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.info_oder_contacts_name) != null && "韩梅梅".equals(((TextView) detail.findViewById(R.id.info_oder_contacts_name)).getText().toString());
            }
        });
        detail.findViewById(R.id.tv_logistics).performClick();
        // getNextStartedActivity returns the recorded intent without launching anything, so the
        // next activity is built from that same intent and receives the serialized OrderInfo under
        // "data".
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogisticsInformationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("o5", ((OrderInfo) started.getSerializableExtra("data")).code);

        final LogisticsInformationActivity activity = Robolectric.buildActivity(LogisticsInformationActivity.class, started).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.order_info_log_list) != null && ((ListView) activity.findViewById(R.id.order_info_log_list)).getAdapter() != null
                        && ((ListView) activity.findViewById(R.id.order_info_log_list)).getAdapter().getCount() == 2;
            }
        });

        // The expected text ends with the seeded expressNumber SF1001; what comes before it is the
        // screen's fixed label.
        assertEquals("运 单 号 ：SF1001", ((TextView) activity.findViewById(R.id.tv_order_number)).getText().toString());
        ListView log = activity.findViewById(R.id.order_info_log_list);
        assertEquals(2, log.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so this check does not depend on
        // the ListView having laid out its children.
        TextView first = log.getAdapter().getView(0, null, log).findViewById(R.id.info_log_name);
        assertEquals("快件已揽收", first.getText().toString());
    }

    @Test
    public void copiesTheWholeWaybillNumber() throws Exception {
        OrderInfo info = new OrderInfo();
        info.code = "o6";
        info.send_type = new OrderInfo.SendTypeBean();
        info.send_type.id = 3;
        // The number contains a hyphen, so a copy that kept only part of the string would fail the
        // assertion.
        info.expressNumber = "SF1234-56";
        LogisticsInformationActivity activity = Robolectric.buildActivity(LogisticsInformationActivity.class,
                new Intent().putExtra("data", info)).setup().get();
        // Runs pending main-thread work from setup before the copy button is clicked.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_copy).performClick();
        assertEquals("SF1234-56", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }
}
