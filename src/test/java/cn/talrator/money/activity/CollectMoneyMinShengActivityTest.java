/*
 * Runs the pay-code scan screen with an amount of "5.2". The permissions are granted before the
 * screen is built, so it opens the scanner by itself, and open() waits until it has. The tests
 * then answer the scanner with a code or a cancel, and check the request the server received and
 * the state of the screen.
 */
package cn.talrator.money.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.talrator.money.R;
import cn.talrator.order.OrderTestSupport;

import com.welravia.shopping.scancode.CommonScanActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CollectMoneyMinShengActivityTest extends OrderTestSupport {

    private CollectMoneyMinShengActivity open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The amount arrives as the string extra "money", the same form CollectMoneyActivity
        // sends.
        CollectMoneyMinShengActivity activity = Robolectric.buildActivity(CollectMoneyMinShengActivity.class,
                new Intent().putExtra("money", "5.2")).setup().get();
        // the scanner opens once the permissions are answered
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the request in place, so each test can still take it with
                // getNextStartedActivityForResult.
                return shadowOf(activity).peekNextStartedActivityForResult() != null;
            }
        });
        return activity;
    }

    @Test
    public void sendsTheScannedPayCodeAndShowsTheAnswer() throws Exception {
        CollectMoneyMinShengActivity activity = open();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CommonScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The scanned code is returned in the "text" extra.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("text", "134567890123456789"));
        // The wait is on the failure view, because that is the state this screen ends in here.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.collect_money_fail).getVisibility() == View.VISIBLE;
            }
        });

        // Reads the pay requests the server received; totalAmount is sent as the same string the
        // screen was opened with.
        String payments = http("GET", "/payment/bsc/pay", null);
        assertTrue(payments, payments.contains("\"payCode\":\"134567890123456789\""));
        assertTrue(payments, payments.contains("\"totalAmount\":\"5.2\"") && payments.contains("\"merchantNo\":\"s1\""));
        // The payment stand-in never confirms a payment: the screen shows the failure.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.collect_money_fail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.collect_money_success).getVisibility());
    }

    @Test
    public void aCancelledScanLeavesTheScreen() throws Exception {
        CollectMoneyMinShengActivity activity = open();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();

        // A cancelled scan returns no data.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });

        // A cancelled scan leads the screen to finish itself.
        assertTrue(activity.isFinishing());
    }
}
