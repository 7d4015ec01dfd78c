/*
 * Robolectric tests that feed push intents straight into JpushReceiver.onReceive, with the message
 * JSON in the cn.jpush.android.EXTRA extra, after signIn sets up a shop session. Received
 * notifications are checked through local broadcasts on order_data_change. Opened notifications
 * are checked through the activity intent that nextStarted returns.
 */
package cn.ct.business.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cn.talrator.jiguang.JpushMessage;
import cn.talrator.jiguang.JpushReceiver;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.order.activity.HomeNewActivity;
import cn.talrator.order.activity.OrderInfoActivity2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * Push messages reach the shop's receiver as the push service hands them over; an order
 * message refreshes the order lists and an order change is passed on with its message; a tapped order
 * notification opens the order.
 */
public class MyReceiverTest extends StandInTestBase {

    @Test
    public void orderMessagesRefreshTheOrderLists() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        Context app = RuntimeEnvironment.getApplication();
        final List<Intent> received = new ArrayList<>();
        // The receiver is registered before the messages arrive so that both broadcasts are
        // collected, in order.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("order_data_change"));

        Intent order = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        order.putExtra("cn.jpush.android.EXTRA", "{\"act\":\"order\",\"id\":\"55\",\"step\":\"2\"}");
        new JpushReceiver().onReceive(app, order);
        Intent remind = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        remind.putExtra("cn.jpush.android.EXTRA", "{\"act\":\"order_remind\",\"id\":\"56\"}");
        new JpushReceiver().onReceive(app, remind);
        // LocalBroadcastManager delivers through the main looper, so the looper is drained before
        // asserting.
        ShadowLooper.idleMainLooper();

        assertEquals(2, received.size());
        // The order message is passed on with type 0123, and the order_remind message with type
        // orderRemind plus the parsed message, whose id must be 56.
        assertEquals("0123", received.get(0).getStringExtra("type"));
        assertEquals("orderRemind", received.get(1).getStringExtra("type"));
        assertEquals("56", ((JpushMessage) received.get(1).getSerializableExtra("jpushMessage")).id);
    }

    @Test
    public void aTappedOrderNotificationOpensTheOrder() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        // Opening an order notification must start OrderInfoActivity2 carrying the message id.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"act\":\"order\",\"id\":\"55\",\"step\":\"2\"}");
        new JpushReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);

        Intent order = nextStarted();
        assertEquals(OrderInfoActivity2.class.getName(), order.getComponent().getClassName());
        assertEquals("55", order.getStringExtra("id"));
    }

    @Test
    public void aMessageWithoutAnActIsTakenAndOpensHome() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        Context app = RuntimeEnvironment.getApplication();
        // A message without act must be accepted on arrival without failing, and opening it falls
        // back to HomeNewActivity.
        Intent arrived = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        arrived.putExtra("cn.jpush.android.EXTRA", "{\"id\":\"57\"}");
        new JpushReceiver().onReceive(app, arrived);
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"id\":\"57\"}");
        new JpushReceiver().onReceive(app, opened);

        assertEquals(HomeNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
