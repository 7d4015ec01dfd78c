/*
 * Pays order o3 in two ways through OrderPayActivity, which open() starts with the order id and an
 * already formatted money label. A merchant with a seeded balance picks balance payment and types
 * the password into the dialog. That lands on the result screen with code 0, and the recorded
 * targets are scanned so the password never appears as a query parameter. A third-party payment
 * instead reaches the result screen with code -1, which OrderPayResultActivity renders as an
 * unsuccessful payment.
 */
package cn.talsavia.qiyegou.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talsavia.qiyegou.order.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An order is paid from the balance with the pay password; a third-party payment goes
 * through the billing stand-in, which never pays.
 */
public class OrderPayActivityTest extends StandInTestBase {

    private OrderPayActivity open() {
        // money is passed already formatted and must show unchanged in the money label.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderId", "o3").putExtra("money", "¥120.00");
        return Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
    }

    @Test
    public void paysFromTheBalanceWithThePassword() throws Exception {
        // The merchant role and shop id are set before open(), so the screen starts with them; the
        // seeded shop record uses the same id s1.
        QYGPreferences.getPreferences().setMerchantRole(true);
        QYGPreferences.getPreferences().setShopId("s1");
        call("POST", "/shp/shops/condition", "{\"id\":\"s1\",\"money\":\"500\"}");
        final OrderPayActivity activity = open();
        assertEquals("¥120.00", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        // Lets pending work run for half a second before polling for the balance button to become
        // visible.
        idle(java.time.Duration.ofMillis(500));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.button_merchant_pay).getVisibility() == View.VISIBLE;
            }
        });
        activity.findViewById(R.id.button_merchant_pay).performClick();
        // Choosing balance and then pressing pay opens the password dialog; typing the full
        // password is what starts the payment, with no further click.
        activity.findViewById(R.id.button_pay).performClick();
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.niv_verify_code);
        password.setText("123456");
        Intent next = nextStarted();
        assertEquals(OrderPayResultActivity.class.getName(), next.getComponent().getClassName());
        // -9 is only the fallback for a missing extra, so a result screen started without a code
        // fails here.
        assertEquals(0, next.getIntExtra("code", -9));
        // The recorded payment for o3 must mention balancePay.
        assertTrue(call("GET", "/ods/orders/pay/o3", null).contains("balancePay"));
        // the pay password travels in the request's body, never in its URL
        assertFalse(server.targets().toString(), server.targets().toString().contains("password="));
    }

    @Test
    public void aThirdPartyPaymentEndsUnpaid() throws Exception {
        // The seeded payment answer carries a data string for the third-party request; no payment
        // completes, so the flow ends with code -1.
        call("PUT", "/ods/orders/pay/o3", "{\"data\":\"app_id=1&biz_content=o3\"}");
        OrderPayActivity activity = open();
        // Picking the third-party button before pay selects that method, just as the balance
        // button does in the test above.
        activity.findViewById(R.id.button_alipay).performClick();
        activity.findViewById(R.id.button_pay).performClick();
        Intent next = nextStarted();
        assertEquals(OrderPayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-1, next.getIntExtra("code", 0));
        OrderPayResultActivity result = Robolectric.buildActivity(OrderPayResultActivity.class, next).setup().get();
        // Code -1 is rendered as 本次支付未成功 on the result screen.
        assertEquals("本次支付未成功", ((TextView) result.findViewById(R.id.submit_success_note)).getText().toString());
    }
}
