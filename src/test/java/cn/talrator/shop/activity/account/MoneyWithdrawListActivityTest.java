/*
 * Tests the withdraw records list. One primed record must show its amount with a minus sign and
 * its state text. A second test primes 42 records and has the base helper pull up at the end of a
 * full page to load the next one.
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

public class MoneyWithdrawListActivityTest extends ShopTestBase {

    @Test
    public void theShopsWithdrawalsAreListedWithTheirState() throws Exception {
        signIn();
        // cashStep 1 shows as "审核中", and the cash amount shows as "-100.00".
        call("PUT", "/shp/shop-cash-records/condition/1", "{\"id\":\"1\",\"shopInfoId\":\"7\",\"createTime\":\"2026-12-01 10:00:00\","
                + "\"cashAmount\":\"100.00\",\"cashStep\":1,\"accountType\":1,\"name\":\"张三\",\"accountUserName\":\"张三\"}");
        Activity screen = Robolectric.buildActivity(MoneyWithdrawListActivity.class).setup().get();
        final ListView list = screen.findViewById(R.id.listview_pull);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        layOut(list);
        // A fresh row from getView is read directly, so its texts do not depend on which rows the
        // list has laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("-100.00", ((TextView) row.findViewById(R.id.item_price)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.item_step)).getText().toString());
    }

    @Test
    public void pullingUpAtTheEndOfAFullPageLoadsTheNextPage() throws Exception {
        signIn();
        // Primes 42 records so the first page comes back full and records remain for the next
        // page.
        for (int i = 1; i <= 42; i++) {
            call("PUT", "/shp/shop-cash-records/condition/" + i, "{\"id\":\"" + i + "\",\"createTime\":\"2026-12-01 10:00:00\","
                    + "\"cashAmount\":\"1.00\",\"cashStep\":1,\"accountType\":1}");
        }
        Activity screen = Robolectric.buildActivity(MoneyWithdrawListActivity.class).setup().get();
        swipeToTheEndOfAFullPage(screen, (ListView) screen.findViewById(R.id.listview_pull));
    }
}
