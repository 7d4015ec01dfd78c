/*
 * Checks that the ship screen sends an order with the express company picked and the number typed.
 * The server gets order o1 in status 0-02 and two express companies; the screen opens for o1 with
 * classify "1". Picking the second entry of the company dialog fills in the company name, and
 * confirming sends the shipment and closes the screen. The server's record of o1 then has event
 * SEND and the chosen company's name and code with the number.
 */
package cn.talrator.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.order.OrderTestSupport;
import cn.talrator.order.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InputExpressInfoActivityTest extends OrderTestSupport {

    @Test
    public void shipsTheOrderWithTheChosenExpressAndNumber() throws Exception {
        http("PUT", "/ods/orders/mch/o1", "{\"id\":\"o1\",\"status\":\"0-02\"}");
        http("POST", "/ods/orders/express-info", "{\"id\":\"e1\",\"exCode\":\"SF\",\"exName\":\"顺丰速运\"}");
        http("POST", "/ods/orders/express-info", "{\"id\":\"e2\",\"exCode\":\"YTO\",\"exName\":\"圆通速递\"}");

        // The screen reads the order id and its classify from these extras.
        Intent intent = new Intent().putExtra("id", "o1").putExtra("classify", "1");
        InputExpressInfoActivity activity = Robolectric.buildActivity(InputExpressInfoActivity.class, intent).setup().get();

        activity.findViewById(R.id.rel_input_express_selct).performClick();
        // the dialog lists the express companies once they are answered
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The companies are answered after the dialog opens, so the wait lasts until its
                // list has an adapter with both entries.
                return ShadowDialog.getLatestDialog() != null && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_express)).getAdapter() != null
                        && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_express)).getAdapter().getCount() == 2;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview_express);
        assertEquals(2, list.getAdapter().getCount());
        // Clicks position 1, the second posted company, YTO, whose name must then show on the
        // screen.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("圆通速递", ((TextView) activity.findViewById(R.id.tv_input_express_names)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_express_number)).setText("YT123456");
        activity.findViewById(R.id.tv_input_express_sure).performClick();
        final InputExpressInfoActivity screen = activity;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishes only after the shipment has been sent, so the server checks
                // below come after it.
                return screen.isFinishing();
            }
        });

        String order = http("GET", "/ods/orders/mch/o1", null);
        // The order's record on the server shows the SEND event with the chosen company's name and
        // code and the typed number.
        assertTrue(order, order.contains("\"event\":\"SEND\""));
        assertTrue(order, order.contains("\"expressName\":\"圆通速递\""));
        assertTrue(order, order.contains("\"expressCode\":\"YTO\""));
        assertTrue(order, order.contains("\"expressNumber\":\"YT123456\""));
        assertTrue(activity.isFinishing());
    }
}
