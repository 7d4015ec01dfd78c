package cn.talrator.jiguang;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.util.SparseArray;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.order.activity.OrderInfoPurchaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app start sets push up (PushSetting through the start task), the push service's
 * broadcasts reach JpushReceiver, which hands them to the modules' handlers, and WeChat's refresh
 * broadcast makes AppRegister register the app with the WeChat SDK.
 */
public class PushPlumbingTest extends StandInTestBase {

    @Test
    public void theAppStartSetsUpPushWithItsNotificationStyles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // the preferences are new for each test, so the id comes from this start
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        SparseArray<BasicPushNotificationBuilder> styles = ReflectionHelpers.getStaticField(JPushInterface.class, "sBuilders");
        assertEquals(R.drawable.notification, styles.get(1).statusBarDrawable);
        assertEquals(R.drawable.notification, styles.get(2).statusBarDrawable);
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, JPushCustomService.class), 0));
    }

    @Test
    public void broadcastsReachTheirReceivers() {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"qyg\",\"act\":\"order\",\"id\":\"o5\"}");
        app.sendBroadcast(opened);
        ShadowLooper.idleMainLooper();

        // the mall's handler opens the order over the mall
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderInfoPurchaseActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o5", order.getStringExtra("id"));
        assertEquals("cn.talsavia.qiyegou.main.activity.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        ShadowLooper.idleMainLooper();

        // no WeChat on this device: the SDK turns the registration down
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            refused |= item.msg.startsWith("register app failed");
        }
        assertTrue(refused);
    }
}
