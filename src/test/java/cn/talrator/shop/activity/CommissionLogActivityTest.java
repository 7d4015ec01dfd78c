/*
 * Tests the commission log of one goods item, opened with an intent carrying the goods id, a title
 * and a date range. Two seeded sales must show as rows with their brokerage and count, and the
 * empty hint stays hidden. A body with no list must show the empty hint.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CommissionLogActivityTest extends ShopTestBase {

    /**
     * The goods id becomes the last segment of the brokerage-item path that the server is asked
     * for, so each test seeds the answer under its own id.
     */
    private Activity open(String goodsId) {
        Intent intent = new Intent().putExtra("goodsId", goodsId).putExtra("title", "苹果")
                .putExtra("startDate", "2026-12-01").putExtra("endDate", "2026-12-31");
        // The intent names its component by a package name and the activity's class name.
        intent.setClassName("cn.talrator.merchant", CommissionLogActivity.class.getName());
        return Robolectric.buildActivity(CommissionLogActivity.class, intent).setup().get();
    }

    @Test
    public void theBrokerageOfEachSaleOfTheGoodsIsListed() throws Exception {
        signIn();
        call("PUT", "/ods/statistics/brokerage-item/G9", "{\"_embedded\":{\"brokerageItemVoes\":["
                + "{\"createTime\":\"2026-12-03 09:00\",\"goodsCount\":2,\"brokerage\":\"1.20\"},"
                + "{\"createTime\":\"2026-12-04 09:00\",\"goodsCount\":1,\"brokerage\":\"0.60\"}]}}");
        Activity screen = open("G9");
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows are counted from the adapter, because the list has no laid-out children
                // yet.
                return list.getAdapter().getItemCount() == 2;
            }
        });
        // Without a measured size the RecyclerView creates no child views, so getChildAt(0) would
        // be null.
        layOut(list);
        View first = list.getChildAt(0);
        // The brokerage 1.20 shows as an income with a plus sign, and goodsCount 2 shows as "2件".
        assertEquals("+1.20", ((TextView) first.findViewById(R.id.text_money_in)).getText().toString());
        assertEquals("2件", ((TextView) first.findViewById(R.id.text_num)).getText().toString());
        assertEquals("苹果", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_hint).getVisibility());
    }

    @Test
    public void noSalesShowTheEmptyHint() throws Exception {
        signIn();
        // An empty object has no embedded list, which counts as no sales.
        call("PUT", "/ods/statistics/brokerage-item/G8", "{}");
        final Activity screen = open("G8");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /ods/statistics/brokerage-item/G8")
                        && screen.findViewById(R.id.tv_hint).getVisibility() == View.VISIBLE;
            }
        });
    }
}
