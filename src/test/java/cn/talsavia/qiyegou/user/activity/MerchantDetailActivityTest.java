/*
 * Checks the merchant coin detail screen. Two money-log entries are seeded on the test server, and
 * the shop id and coin balance are put in preferences before the activity is built and set up. The
 * test waits until the log list's inner adapter holds both entries, then binds each row by hand to
 * read its type and signed amount. Last, it lets two seconds of scheduled work run before checking
 * the balance text.
 */
package cn.talsavia.qiyegou.user.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talsavia.qiyegou.user.R;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The merchant's coin balance and its money log, in and out.
 */
public class MerchantDetailActivityTest extends StandInTestBase {

    @Test
    public void showsTheBalanceAndTheLog() throws Exception {
        // The entry with inMoney must show with a plus sign and the one with outMoney with a minus
        // sign, as the assertions below check.
        call("POST", "/shp/shop-money-logs/condition", "{\"id\":\"l1\",\"operationName\":\"订单收入\",\"inMoney\":\"30\",\"createTime\":\"2026-12-16 10:00\"}");
        call("POST", "/shp/shop-money-logs/condition", "{\"id\":\"l2\",\"operationName\":\"提现\",\"outMoney\":\"5\",\"createTime\":\"2026-12-17 10:00\"}");
        QYGPreferences.getPreferences().setShopId("s1");
        QYGPreferences.getPreferences().setCoin("25");
        MerchantDetailActivity activity = Robolectric.buildActivity(MerchantDetailActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts rows of the inner adapter, so header or footer rows of the wrapper don't
                // count toward the two entries.
                return inner(list).getItemCount() == 2;
            }
        });
        RecyclerView.Adapter adapter = inner(list);
        // Rows are created and bound directly on the adapter instead of being read from the
        // laid-out list, so the check doesn't depend on layout.
        RecyclerView.ViewHolder income = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(income, 0);
        assertEquals("订单收入", ((TextView) income.itemView.findViewById(R.id.tv_detail_type)).getText().toString());
        assertEquals("+30", ((TextView) income.itemView.findViewById(R.id.tv_detail_coin)).getText().toString());
        RecyclerView.ViewHolder outgo = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(outgo, 1);
        assertEquals("-5", ((TextView) outgo.itemView.findViewById(R.id.tv_detail_coin)).getText().toString());

        // Runs two seconds of scheduled work on the main looper before the balance view is read.
        idle(Duration.ofSeconds(2));
        assertEquals("25", ((TextView) activity.findViewById(R.id.rnt_price)).getText().toString());
    }

    /**
     * Returns the adapter that holds the data rows. That is the wrapped adapter when the list uses
     * the header-and-footer wrapper, otherwise the list's own adapter, which is null if none is
     * set.
     */
    private static RecyclerView.Adapter inner(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderAndFooterRecyclerViewAdapter ? ((HeaderAndFooterRecyclerViewAdapter) adapter).getInnerAdapter() : adapter;
    }
}
