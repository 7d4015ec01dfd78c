/*
 * Checks the merchant coin screen and its record list against server data. It seeds a balance and
 * two coin records of types 4 and 3, builds CurrencyActivity directly with Robolectric rather than
 * by route, and waits for the balance text. It then taps the record link and inspects the detail
 * list, which should hold only the type-4 record plus a footer. The first row is bound by hand to
 * read its name and amount.
 */
package cn.talsavia.qiyegou.currency.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.currency.R;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The merchant coin balance, then its records.
 */
public class CurrencyActivityTest extends StandInTestBase {

    @Test
    public void showsTheBalanceAndTheRecords() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("PUT", "/coin/coins/account", "{\"coin\":\"88.50\"}");
        // These two records differ in type, and only the type-4 one is expected in the detail
        // list.
        call("POST", "/coin/coin-logs", "{\"type\":\"4\",\"name\":\"收录快递获赠\",\"createTime\":\"2026-12-01 10:00\",\"coin\":\"+5\"}");
        call("POST", "/coin/coin-logs", "{\"type\":\"3\",\"name\":\"活动获赠\",\"createTime\":\"2026-12-02 10:00\",\"coin\":\"+8\"}");

        final CurrencyActivity activity = Robolectric.buildActivity(CurrencyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurrencyActivity.class)).setup().get();
        final TextView balance = activity.findViewById(R.id.tv_currency_price);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll idles 1.2 seconds before reading, so updates posted with a delay can
                // run.
                idle(Duration.ofMillis(1200));
                return "88.50".equals(balance.getText().toString());
            }
        });

        activity.findViewById(R.id.tv_record).performClick();
        final CurrencyDetailActivity detail = (CurrencyDetailActivity) startNext();
        assertEquals("明细", ((TextView) detail.findViewById(R.id.title_name)).getText().toString());
        final RecyclerView list = detail.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the one record of type 4 and the load-more footer
                return list.getAdapter().getItemCount() == 2;
            }
        });
        // The row is created and bound directly through the adapter, so the check does not depend
        // on which children the RecyclerView has laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("收录快递获赠", ((TextView) row.itemView.findViewById(R.id.tv_currency_name)).getText().toString());
        assertEquals("+5", ((TextView) row.itemView.findViewById(R.id.tv_currency_coin)).getText().toString());
        assertTrue(server.requests().contains("GET /coin/coin-logs"));
    }
}
