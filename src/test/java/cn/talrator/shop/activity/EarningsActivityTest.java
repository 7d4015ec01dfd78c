/*
 * Exercises the earnings screens: the period tabs of EarningsActivity, which ask
 * /shop2/shop__account_revenue for one period's revenue, and the per-day detail in
 * EarningInfoActivity, which pages through /shop2/shop__account_revenue_detail. theDayListed
 * stores one day's revenue, builds the earnings screen and waits for its single row. The detail
 * tests then store detail records, tap that row and follow the intent it starts. The paging test
 * expects a first page of 100 records and a second request, made after a drag at the end, for the
 * rest.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EarningsActivityTest extends ShopTestBase {

    @Test
    public void eachPeriodTabAsksForItsRevenue() throws Exception {
        signIn();
        final Activity screen = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        final TextView total = screen.findViewById(R.id.earnings_number);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first request is a POST, and the total label carries the day's prefix, so
                // the screen opens on the daily period.
                return server.requests().contains("POST /shop2/shop__account_revenue") && total.getText().toString().startsWith("今日收入");
            }
        });

        // The second account item switches the period; the GET reads back the last revenue request
        // body until it names type week.
        screen.findViewById(R.id.item_account_2).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return EarningsActivityTest.this.call("GET", "/shop2/shop__account_revenue", null).contains("\"type\":\"week\"");
            }
        });
        // No revenue is stored for the week, so the label shows zero formatted to two decimals.
        assertTrue(total.getText().toString(), total.getText().toString().equals("本周收入：0.00元"));
    }

    @Test
    public void aTappedRowOpensTheDetailOfItsDate() throws Exception {
        signIn();
        ListView rows = theDayListed("12.00");
        call("PUT", "/shop2/shop__account_revenue_detail/1", "{\"id\":1,\"code\":\"DD20261205\",\"name\":\"李四\",\"date\":\"2026-12-05\",\"price\":\"12.00\"}");
        // performItemClick needs a row view, so the adapter builds row 0 directly rather than
        // waiting for layout.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent detail = nextStarted();
        assertEquals(EarningInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The date extra carries the tapped row's date to the detail screen, which asks for that
        // day's records.
        assertEquals("2026-12-05", detail.getStringExtra("date"));

        Activity info = Robolectric.buildActivity(EarningInfoActivity.class, detail).setup().get();
        final RecyclerView list = info.findViewById(R.id.recyclerView);
        final TextView[] number = new TextView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layOut(list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Keeps the first child that has an order number view; findViewById gives null
                    // for children without one.
                    number[0] = number[0] != null ? number[0] : (TextView) list.getChildAt(i).findViewById(R.id.text_order_number);
                }
                return number[0] != null;
            }
        });
        // The order number is shown as a fixed prefix followed by the stored code.
        assertEquals("订单编号：DD20261205", number[0].getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aDayOfMoreThanAPageShowsTheRestAfterADragAtItsEnd() throws Exception {
        signIn();
        ListView rows = theDayListed("105.00");
        // 105 records are stored: 100 arrive with the first page and the remaining 5 after the
        // drag.
        for (int i = 1; i <= 105; i++) {
            call("PUT", "/shop2/shop__account_revenue_detail/" + i, "{\"id\":" + i + ",\"code\":\"DD" + i + "\",\"name\":\"李四\",\"date\":\"2026-12-05\",\"price\":\"1.00\"}");
        }
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        final Activity info = startNext();
        // The adapter is read from the activity's field named adapter, so renaming that field
        // breaks this test.
        final RecyclerView.Adapter<?> adapter = ReflectionHelpers.getField(info, "adapter");
        final RecyclerView list = info.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for children as well as 100 items ensures the list has laid out before
                // it is dragged.
                return adapter.getItemCount() == 100 && list.getChildCount() > 0;
            }
        });
        // a drag at the end asks for more from offset 100
        dragUntilAskedTwice(info, list, "POST /shop2/shop__account_revenue_detail");
        // 100 from the first page plus 5 from offset 100 gives 105.
        assertEquals(105, adapter.getItemCount());
    }

    /** Opens 收益统计 with one day's revenue, 2026-12-05, and waits for its row. */
    private ListView theDayListed(String price) throws Exception {
        call("PUT", "/shop2/shop__account_revenue", "{\"price\":\"" + price + "\",\"all_price\":\"" + price + "\",\"recepit\":\"0.00\","
                + "\"list\":[{\"title\":\"商品收入\",\"price\":\"" + price + "\",\"date\":\"2026-12-05\"}]}");
        // Only the list is kept; the detail screen is reached later through the intent the row tap
        // starts.
        final ListView rows = Robolectric.buildActivity(EarningsActivity.class).setup().get().findViewById(R.id.listView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getCount() == 1;
            }
        });
        return rows;
    }
}
