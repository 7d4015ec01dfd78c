/*
 * Checks the shop coin screen, reached through its ARouter path. One test primes the balance,
 * twelve offline-payment records and one record of another type, then waits for the totals. It
 * opens the offline detail and checks that the paged list shows ten records first and all twelve
 * after scrolling to the end. The other test signs in without a uid, sees the link button and
 * links an express account by phone and password.
 */
package cn.talrator.currency.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.currency.R;
import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shop's community coin balance and its records; an unlinked express
 * account is linked by phone and password.
 */
public class CurrencyActivityTest extends StandInTestBase {

    /**
     * Idling the main looper lets the ARouter navigation complete before startNext is asked for
     * the started activity.
     */
    private Activity openCurrency() throws Exception {
        ARouter.getInstance().build("/CurrencyModule/activity/currency").navigation();
        ShadowLooper.idleMainLooper();
        return startNext();
    }

    /** The time shown on the list's row at the given position (laid out tall enough for every row). */
    private static String time(RecyclerView list, int position) {
        // A 4000-pixel-high layout lets the list lay out rows up to position 12 so they have view
        // holders; findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_currency_time)).getText().toString();
    }

    @Test
    public void showsTheBalanceAndTheOfflineRecords() throws Exception {
        // The uid in this account is what sets it apart from the linking test, where the link
        // button is shown.
        signIn("{\"shopId\":\"7\",\"status\":1,\"uid\":\"13800138000\"}");
        call("PUT", "/coin/shop-coins", "{\"surplusTotal\":\"120\",\"expressReceive\":\"30\",\"offLinePayReceive\":\"80\",\"activityReceive\":\"0\"}");
        for (int i = 1; i <= 12; i++) {
            // %02d zero-pads, so for i = 3 the record gets id r03, date 2026-12-03 and coin +3;
            // dates ascend with i.
            call("POST", "/coin/shop-coin-logs", String.format("{\"id\":\"r%02d\",\"shopId\":\"7\",\"type\":\"2\",\"name\":\"线下收款获赠\",\"createTime\":\"2026-12-%02d\",\"coin\":\"+%d\"}", i, i, i));
        }
        // A type 4 record of the same shop, which the offline list is expected to leave out, so
        // the count stays at twelve.
        call("POST", "/coin/shop-coin-logs", "{\"shopId\":\"7\",\"type\":\"4\",\"name\":\"采购抵扣\",\"createTime\":\"2026-12-02\",\"coin\":\"-10\"}");

        final Activity currency = openCurrency();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "80".equals(((TextView) currency.findViewById(R.id.tv_off_money)).getText().toString());
            }
        });
        assertEquals("30", ((TextView) currency.findViewById(R.id.tv_aqb_money)).getText().toString());
        assertEquals(View.GONE, currency.findViewById(R.id.tv_aqb_tobind).getVisibility());

        currency.findViewById(R.id.rl_sqb_xxsk).performClick();
        Activity detail = startNext();
        assertEquals("线下收款获赠", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
        final RecyclerView list = detail.findViewById(R.id.recyclerView);
        // the rows between the list's refresh header (row 0) and its load-more footer (the last row)
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count above two means at least one record row has arrived besides the header
                // and footer.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 2;
            }
        });
        // 12 records: the first page lists the first 10, load-more the other 2
        assertEquals(10, list.getAdapter().getItemCount() - 2);
        // Scrolling past the end is what triggers the load-more that fetches records 11 and 12.
        list.scrollBy(0, 10000);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() - 2 == 12;
            }
        });
        // Position 1 is the first record because position 0 is the header; positions 11 and 12
        // come from the second page.
        assertEquals("2026-12-01", time(list, 1));
        assertEquals("2026-12-10", time(list, 10));
        assertEquals("2026-12-11", time(list, 11));
        assertEquals("2026-12-12", time(list, 12));
    }

    @Test
    public void linksTheExpressAccount() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        Activity currency = openCurrency();
        assertEquals(View.VISIBLE, currency.findViewById(R.id.tv_aqb_tobind).getVisibility());
        currency.findViewById(R.id.tv_aqb_tobind).performClick();
        final Activity link = startNext();

        link.findViewById(R.id.im_now_login).performClick();
        // An empty phone is refused with a toast before anything is sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) link.findViewById(R.id.ed_login_tel)).setText("13900139000");
        ((EditText) link.findViewById(R.id.ed_login_pwd)).setText("kd123456");
        link.findViewById(R.id.im_now_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return link.isFinishing();
            }
        });
        // The stored account must carry the typed phone and the signed-in shop id 7.
        String linked = call("GET", "/coin/shop-coin-accounts", null);
        assertTrue(linked, linked.contains("\"phone\":\"13900139000\"") && linked.contains("\"shopId\":\"7\""));
    }
}
