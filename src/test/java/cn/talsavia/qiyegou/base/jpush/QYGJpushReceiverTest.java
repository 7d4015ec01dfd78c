/*
 * Calls the push manager's start method directly with a Bundle that holds the push JSON. It then
 * reads the intents the application started, in the order they were started.
 */
package cn.talsavia.qiyegou.base.jpush;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.order.activity.OrderInfoPurchaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mall push about an order opens that order over the mall; pushes of other apps are left alone.
 */
public class QYGJpushReceiverTest extends StandInTestBase {

    /**
     * Puts the JSON under the JPush extra key that the push manager reads.
     */
    private static Bundle push(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.EXTRA", json);
        return bundle;
    }

    @Test
    public void anOrderPushOpensTheOrder() {
        Application app = RuntimeEnvironment.getApplication();
        JpushMessageManager.startActivity(app, push("{\"type\":\"qyg\",\"act\":\"order\",\"id\":\"o5\"}"));
        Intent order = shadowOf(app).getNextStartedActivity();
        // The order screen comes first, with the push id as its extra, and the mall main screen
        // comes next.
        assertEquals(OrderInfoPurchaseActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o5", order.getStringExtra("id"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.talsavia.qiyegou.main.activity.MainActivity", main.getComponent().getClassName());
    }

    @Test
    public void aPushOfTheShopAppIsLeftAlone() {
        Application app = RuntimeEnvironment.getApplication();
        JpushMessageManager.startActivity(app, push("{\"type\":\"shop\",\"act\":\"order\",\"id\":\"o5\"}"));
        // A push typed for the shop app starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
