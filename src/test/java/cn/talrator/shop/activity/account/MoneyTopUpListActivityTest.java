/*
 * Tests the list of the shop's top-ups. The adapter is read from the activity's private "adapter"
 * field. The first test creates and binds one row by hand to check its name and signed price. The
 * second, on a fixed screen size, waits for the first 40 of 45 records and then drags at the end
 * until the list fetch has been asked twice. The final check is that all 45 records end up in the
 * adapter with no id twice.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;
import cn.talrator.shop.adapter.MoneyTopUpListAdapter;
import cn.talrator.shop.model.TopUpListModel;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoneyTopUpListActivityTest extends ShopTestBase {

    @Test
    public void theShopsTopUpsAreListedAsReceived() throws Exception {
        signIn();
        call("PUT", "/shop2/shop__recharge_list/1", "{\"id\":1,\"price\":\"88.00\",\"add_time\":\"1764900000\",\"pay_type\":{\"id\":1,\"name\":\"线下转账\"}}");
        call("PUT", "/shop2/shop__recharge_list/2", "{\"id\":2,\"price\":\"20.00\",\"add_time\":\"1764990000\",\"pay_type\":{\"id\":2,\"name\":\"支付宝\"}}");
        Activity screen = Robolectric.buildActivity(MoneyTopUpListActivity.class).setup().get();
        // Read by reflection through the field name "adapter", so renaming that field breaks this
        // test.
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ReflectionHelpers.getField(screen, "adapter");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() == 2;
            }
        });
        // The records are fetched with a POST to the recharge list path.
        assertTrue(server.requests().contains("POST /shop2/shop__recharge_list"));
        // Creates a holder of view type 0 under a detached parent and binds position 0, which
        // renders the row without the RecyclerView laying it out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(screen), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("线下转账", ((TextView) row.itemView.findViewById(R.id.item_name)).getText().toString());
        // The row shows the pay type's name and the price prefixed with "+".
        assertEquals("+88.00", ((TextView) row.itemView.findViewById(R.id.item_price)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aDragAtTheEndOfAFullPageAddsTheRestOnceEach() throws Exception {
        signIn();
        for (int i = 1; i <= 45; i++) {
            call("PUT", "/shop2/shop__recharge_list/" + i, "{\"id\":" + i + ",\"price\":\"" + i + ".00\",\"add_time\":\"1764900000\",\"pay_type\":{\"id\":1,\"name\":\"线下转账\"}}");
        }
        final Activity screen = Robolectric.buildActivity(MoneyTopUpListActivity.class).setup().get();
        final MoneyTopUpListAdapter adapter = ReflectionHelpers.getField(screen, "adapter");
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 40 of the 45 records arrive first; a child count above 0 means the list has been
                // laid out and can be dragged.
                return adapter.getItemCount() == 40 && list.getChildCount() > 0;
            }
        });
        // a drag at the end asks for more from offset 40
        dragUntilAskedTwice(screen, list, "POST /shop2/shop__recharge_list");
        Set<Integer> ids = new HashSet<>();
        for (TopUpListModel record : adapter.getDataSource()) {
            ids.add(record.id);
        }
        assertEquals(45, adapter.getItemCount());
        // 45 distinct ids among 45 items shows that the second load added records 41 to 45 once
        // each and repeated none.
        assertEquals(45, ids.size());
    }
}
