/*
 * Checks the message centre. One unread push message is seeded, the user is marked logged in, and
 * the screen is built. Once the list holds that single row, the row is bound by hand to check its
 * text and unread marker. Clicking it must hide the marker, start the coupon screen and send a
 * read report, which the server then holds for that message id.
 */
package cn.talsavia.qiyegou.user.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.user.R;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The mall message centre; an unread message is read and leads to what it tells of.
 */
public class MessageActivityTest extends StandInTestBase {

    @Test
    public void readsAMessageAndOpensItsCoupons() throws Exception {
        // The message content is itself JSON held as a string, and its extras are JSON nested once
        // more, hence the stacked escapes. The extras name the coupon action, and the coupon
        // screen is what the click must open.
        String content = "{\\\"content\\\":\\\"您有新的优惠券\\\",\\\"extras\\\":\\\"{\\\\\\\"act\\\\\\\":\\\\\\\"coupon\\\\\\\"}\\\"}";
        call("PUT", "/bms/pushlist", "{\"_embedded\":{\"jpushMessageLogs\":[{\"id\":\"m1\",\"content\":\"" + content + "\","
                + "\"createTime\":\"2026-12-17 09:00\",\"readflag\":0}]}}");
        Preferences.getPreferences().setIsLogin(true);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the list request to be answered; the count comes from the inner
                // adapter, so header and footer rows are excluded.
                return inner(list).getItemCount() == 1;
            }
        });
        RecyclerView.Adapter adapter = inner(list);
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("您有新的优惠券", ((TextView) row.itemView.findViewById(R.id.name_describe)).getText().toString());
        // A readflag of 0 marks the message unread, so the marker shows before the click.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.view_isread).getVisibility());

        row.itemView.performClick();
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.view_isread).getVisibility());
        Intent next = nextStarted();
        assertEquals(CouponActivity.class.getName(), next.getComponent().getClassName());
        // The read report is sent asynchronously, so the test waits for the PUT to reach the
        // server before reading the stored record back.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("PUT /bms/inforead");
            }
        });
        // Reading back the stored read record ties the report to message m1.
        assertTrue(call("GET", "/bms/inforead", null).contains("\"infoid\":\"m1\""));
    }

    /**
     * Unwraps the header-and-footer adapter so only data rows are counted and bound.
     */
    private static RecyclerView.Adapter inner(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderAndFooterRecyclerViewAdapter ? ((HeaderAndFooterRecyclerViewAdapter) adapter).getInnerAdapter() : adapter;
    }
}
