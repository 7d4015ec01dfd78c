/*
 * Tests the top-up form. A valid amount disables the submit button while the WeChat order is
 * requested. With no order in the answer, the form shows the R.string.empty toast and stays open.
 * A zero amount is refused with a hint before any request is made.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.widget.EditText;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MoneyTopupActivityTest extends ShopTestBase {

    @Test
    public void aWechatTopUpAsksForAnOrderOfTheAmountAndPaysNothingWithoutOne() throws Exception {
        signIn();
        final Activity screen = Robolectric.buildActivity(MoneyTopupActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_money_number)).setText("50");
        screen.findViewById(R.id.submit_topup).performClick();
        // The button stays disabled until the order request answers; the test polls for it to come
        // back on.
        assertFalse(screen.findViewById(R.id.submit_topup).isEnabled());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.submit_topup).isEnabled();
            }
        });
        // The answer carries no order, so nothing is paid and the R.string.empty toast shows.
        assertEquals(screen.getString(R.string.empty), ShadowToast.getTextOfLatestToast());
        // Reads back the stored order request; the amount is sent as the typed string "50".
        String order = call("GET", "/shop2/shop__recharge_wechat/1", null);
        assertTrue(order, order.contains("\"money\":\"50\""));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aZeroAmountIsNotSent() throws Exception {
        signIn();
        Activity screen = Robolectric.buildActivity(MoneyTopupActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_money_number)).setText("0");
        screen.findViewById(R.id.submit_topup).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.hint_topup_amount), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /shop2/shop__recharge_wechat"));
    }
}
