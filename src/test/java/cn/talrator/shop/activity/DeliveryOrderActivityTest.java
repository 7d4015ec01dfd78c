/*
 * Drives the delivery-order screen against a local server whose answers each test stores first
 * with PUT calls: a distribution, its batch goods and lines, its pick-up points and, in the first
 * test, the status counts. openTheFirstTab builds the screen on tab position 0 and hands back its
 * list. Each test then polls with waitFor until the adapter holds the one order and the laid-out
 * row shows what is checked. The first test confirms the start dialog and waits for the update
 * request. The second shows that an empty pick-up list still leaves the batch's line in the row.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DeliveryOrderActivityTest extends ShopTestBase {

    @Test
    public void anOrderToPackIsListedAndStartingItReachesTheServer() throws Exception {
        signIn();
        call("PUT", "/elt/distributions", "{\"content\":[{\"id\":\"D1\",\"batchId\":\"B1\",\"shopName\":\"惠民超市\","
                + "\"createDate\":\"2026-12-05 10:00:00\",\"modifiedDate\":\"2026-12-05 18:00:00\",\"sort\":\"1\","
                + "\"totalSpecies\":\"2\",\"totalQuantity\":\"5\"}]}");
        call("PUT", "/elt/distributions/goods/D1", "{\"batchs\":[{\"batchId\":\"B1\",\"total\":5,\"goods\":[{\"goodsId\":\"g1\",\"goodsName\":\"苹果\",\"num\":5}],\"lines\":[{\"id\":\"L1\",\"lineName\":\"东线\"}]}]}");
        call("PUT", "/elt/selfGoods/B1", "{\"selfgoodsList\":[{\"id\":\"P1\",\"batchId\":\"B1\",\"total\":5,\"selfMention\":{\"shopName\":\"东门自提点\"},\"batchGoodsList\":[{\"goodsId\":\"g1\",\"goodsName\":\"苹果\",\"num\":5}]}]}");
        call("PUT", "/elt/distributions/status", "[{\"status\":\"0\",\"num\":\"1\"}]");
        // The screen is built only after every answer is stored, so its first fetches find them.
        final RecyclerView list = openTheFirstTab();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The data size is checked before layOut and getChildAt(0), because while the list
                // is still empty there is no child row to read.
                if (((BaseQuickAdapter) list.getAdapter()).getData().size() != 1) {
                    return false;
                }
                layOut(list);
                return "开始配货".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_start_delivery)).getText().toString());
            }
        });
        // The row shows only the month and day of createDate, so the time of day in the stored
        // value does not appear in this label.
        assertEquals("12月05日", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_time)).getText().toString());
        TextView start = list.getChildAt(0).findViewById(R.id.tv_start_delivery);
        // Tapping start opens a confirm dialog, and only its positive button sends the change, so
        // the wait below passes only after that second click.
        start.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("PUT /elt/distributions");
            }
        });
        // Checked after the update: the request log holds both the list GET made while starting
        // and the start PUT.
        assertTrue(server.requests().contains("GET /elt/distributions"));
    }

    @Test
    public void aBatchWithoutPickUpPointsStillShowsItsLine() throws Exception {
        signIn();
        call("PUT", "/elt/distributions", "{\"content\":[{\"id\":\"D1\",\"batchId\":\"B1\",\"shopName\":\"惠民超市\","
                + "\"createDate\":\"2026-12-05 10:00:00\",\"sort\":\"1\",\"totalSpecies\":\"1\",\"totalQuantity\":\"5\"}]}");
        call("PUT", "/elt/distributions/goods/D1", "{\"batchs\":[{\"batchId\":\"B1\",\"total\":5,\"goods\":[{\"goodsId\":\"g1\",\"goodsName\":\"苹果\",\"num\":5}],\"lines\":[{\"id\":\"L1\",\"lineName\":\"东线\"}]}]}");
        // An empty selfgoodsList is the case under test: the row must still build its line list
        // from the batch's lines in the goods answer.
        call("PUT", "/elt/selfGoods/B1", "{\"selfgoodsList\":[]}");
        final RecyclerView list = openTheFirstTab();
        // the first order opens by itself once its batches are in
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (((BaseQuickAdapter) list.getAdapter()).getData().size() != 1) {
                    return false;
                }
                layOut(list);
                RecyclerView lines = list.getChildAt(0).findViewById(R.id.recyclerView_line);
                // Exactly one line row carrying the stored line name proves the lines list was
                // filled from the goods answer alone.
                return lines.getChildCount() == 1
                        && "东线".equals(((TextView) lines.getChildAt(0).findViewById(R.id.tv_line_name)).getText().toString());
            }
        });
    }

    /** Opens the delivery orders on their first tab and gives its list. */
    private static RecyclerView openTheFirstTab() {
        // The position extra picks the tab, where 0 is the first, and the class name is set on the
        // merchant package before the screen is built from this intent.
        Intent intent = new Intent().putExtra("position", 0);
        intent.setClassName("cn.talrator.merchant", DeliveryOrderActivity.class.getName());
        Activity screen = Robolectric.buildActivity(DeliveryOrderActivity.class, intent).setup().get();
        return screen.findViewById(R.id.recyclerView);
    }
}
