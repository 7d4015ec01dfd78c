/*
 * Checks the statistics fragment. Order totals for today and yesterday, two daily chart points and
 * two top-selling goods are placed on the server. The test then reads back the order figures, the
 * goods list, the list-end hint and the time hint.
 */
package cn.talrator.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.shop.R;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomePageFragmentTest extends ShopFragmentTestBase {

    /**
     * Reads the text of a TextView by id; a view of any other type makes the cast throw.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theStatisticsPageShowsTodaysOrdersTheChartsAndTheTopGoods() throws Exception {
        signIn("7", "1106");
        call("PUT", "/sta/statistics/orderStatistics", "{\"todayData\":{\"newOrder\":5,\"tobeDelivered\":2,\"volumePrice\":88.5},"
                + "\"yesterdayData\":{\"newOrder\":9,\"tobeDelivered\":0,\"volumePrice\":120}}");
        call("PUT", "/sta/statistics/orderStatistics-date/1", "{\"daysTime\":\"2026-12-15\",\"volumeNum\":9,\"volumePrice\":120}");
        call("PUT", "/sta/statistics/orderStatistics-date/2", "{\"daysTime\":\"2026-12-16\",\"volumeNum\":5,\"volumePrice\":88.5}");
        call("PUT", "/sta/statistics/goodsStatistics/1", "{\"goods_name\":\"乌龙茶\",\"sku_name\":\"250g\",\"price\":66,\"payNum\":4}");
        call("PUT", "/sta/statistics/goodsStatistics/2", "{\"goods_name\":\"绿茶\",\"sku_name\":\"100g\",\"price\":22.5,\"payNum\":1}");

        final View root = show(new HomePageFragment()).getView();
        final RecyclerView goods = (RecyclerView) root.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The three parts of the wait come from separate loads: the new-order count, the
                // goods list and a non-empty time hint. All must be in place before the figures
                // below are asserted.
                return "5".equals(text(root, R.id.tv_new_order)) && goods.getAdapter().getItemCount() == 2
                        && text(root, R.id.tv_time_hint).length() > 0;
            }
        });
        // tobeDelivered of today's data, 2, fills this field.
        assertEquals("2", text(root, R.id.tv_distribution_order));
        // With both goods shown, the hint switches to the end-of-list text.
        assertEquals("已经到底了", text(root, R.id.tv_goods_hint));
        // Only the ending is matched: the label must end with yesterday's newOrder of 9, whatever
        // text comes before it.
        assertTrue(text(root, R.id.tv_tomorrow_order_number).endsWith("9"));
        // The hint is expected to contain 12, which appears in both daysTime values placed on the
        // server.
        assertTrue(text(root, R.id.tv_time_hint).contains("12"));
    }
}
