/*
 * Tests the money-flow screen: the month's income sum and the rows of the log, each row with its
 * type, signed amount and balance. The second test primes 42 log records and hands the list to the
 * base helper that scrolls to the end of a full page and expects the next page to load.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoneyInAndOutInfoActivityTest extends ShopTestBase {

    @Test
    public void theMonthsFlowAndItsIncomeSumAreShown() throws Exception {
        signIn();
        // The month sum is primed as "50" and shows as containing "50.00".
        call("PUT", "/shp/shop-money-logs/month-money", "{\"sumInMoney\":\"50\",\"sumOutMoney\":\"0\"}");
        call("PUT", "/shp/shop-money-logs/condition/1", "{\"createTime\":\"2026-12-05 10:00:00\",\"inMoney\":\"50.00\",\"outMoney\":\"0\","
                + "\"currentMoney\":\"150.00\",\"operationName\":\"订单收入\",\"operationType\":1,\"orderId\":\"O1\",\"isJump\":true}");
        Activity screen = Robolectric.buildActivity(MoneyInAndOutInfoActivity.class).setup().get();
        final ListView list = screen.findViewById(R.id.listview_pull);
        final TextView sum = screen.findViewById(R.id.earnings_number);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0 && sum.getText().toString().contains("50.00");
            }
        });
        // getView with no recycled view builds a fresh row for position 0, so its texts can be
        // read without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("订单收入", ((TextView) row.findViewById(R.id.text_money_type)).getText().toString());
        // An income amount shows with a "+" in front of the two-decimal value.
        assertEquals("+50.00", ((TextView) row.findViewById(R.id.text_money_in)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.text_money_balance)).getText().toString().contains("150.00"));
    }

    @Test
    public void scrollingAFullPageToItsEndLoadsTheNextPage() throws Exception {
        signIn();
        // Primes 42 records so the first page comes back full and records remain for the next one.
        for (int i = 1; i <= 42; i++) {
            call("PUT", "/shp/shop-money-logs/condition/" + i, "{\"createTime\":\"2026-12-05 10:00:00\",\"inMoney\":\"1.00\",\"outMoney\":\"0\","
                    + "\"currentMoney\":\"1.00\",\"operationName\":\"订单收入\",\"operationType\":1}");
        }
        Activity screen = Robolectric.buildActivity(MoneyInAndOutInfoActivity.class).setup().get();
        swipeToTheEndOfAFullPage(screen, (ListView) screen.findViewById(R.id.listview_pull));
    }
}
