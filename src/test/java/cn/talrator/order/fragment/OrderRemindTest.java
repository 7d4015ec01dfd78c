/*
 * Checks the new-order reminder handled by OrderListDefaultFragment, hosted in a bare
 * FragmentActivity. The test waits until the fragment has asked the server for the order list,
 * then sends a local broadcast of the kind the push receiver sends, naming an order and a total.
 * The fragment fetches that order and pops up a dialog with its id, the total and the price. The
 * dialog's look button starts the order detail with the order id.
 */
package cn.talrator.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import cn.talrator.jiguang.JpushMessage;
import cn.talrator.order.OrderTestSupport;
import cn.talrator.order.R;
import cn.talrator.order.activity.OrderInfoActivity2;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderRemindTest extends OrderTestSupport {

    @Test
    public void anOrderReminderPopsUpTheOrderAndOpensIt() throws Exception {
        http("PUT", "/ods/orderinfo/o21", "{\"orderId\":\"o21\",\"status\":\"0-01\",\"statusDsc\":\"待接单\",\"realPrice\":\"18.50\","
                + "\"addressName\":\"周杰\",\"address\":\"解放路8号\",\"sendType\":1,\"shopId\":\"s1\",\"orderItemList\":[]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so it is in place before the test goes on
        // to wait.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OrderListDefaultFragment.newInstance(0)).commitNow();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The broadcast is sent only after this request is seen, so the fragment has
                // already reached the point of loading its list.
                return server.requests().contains("GET /ods/orders/mch");
            }
        });

        // What the push receiver broadcasts for an "order_remind" message.
        JpushMessage message = new JpushMessage();
        message.id = "o21";
        // total is a string; the dialog is expected to write it into its message, which here
        // announces 3 new orders.
        message.total = "3";
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("order_data_change")
                .putExtra("type", "orderRemind").putExtra("jpushMessage", message));
        // the reminder pops up with the order once it is answered
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends only when the latest dialog shows o21, the order named in the
                // broadcast.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_order_code) != null
                        && "o21".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_order_code)).getText().toString());
            }
        });

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您有3个新订单待处理", ((TextView) dialog.findViewById(R.id.tv_send_order_total)).getText().toString());
        assertEquals("o21", ((TextView) dialog.findViewById(R.id.tv_send_order_code)).getText().toString());
        // The price is the seeded realPrice 18.50 with the yuan sign in front.
        assertEquals("¥18.50", ((TextView) dialog.findViewById(R.id.tv_send_order_price)).getText().toString());

        dialog.findViewById(R.id.tv_send_order_look).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity2.class.getName(), started.getComponent().getClassName());
        assertEquals("o21", started.getStringExtra("id"));
    }
}
