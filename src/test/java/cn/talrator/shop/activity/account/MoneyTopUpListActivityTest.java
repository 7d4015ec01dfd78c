package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.Collections;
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
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ReflectionHelpers.getField(screen, "adapter");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() == 2;
            }
        });
        assertTrue(server.requests().contains("POST /shop2/shop__recharge_list"));
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(screen), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("线下转账", ((TextView) row.itemView.findViewById(R.id.item_name)).getText().toString());
        assertEquals("+88.00", ((TextView) row.itemView.findViewById(R.id.item_price)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aDragAtTheEndOfTheRecordsAsksFromThereAndAddsNoSecondCopy() throws Exception {
        signIn();
        call("PUT", "/shop2/shop__recharge_list/1", "{\"id\":1,\"price\":\"88.00\",\"add_time\":\"1764900000\",\"pay_type\":{\"id\":1,\"name\":\"线下转账\"}}");
        call("PUT", "/shop2/shop__recharge_list/2", "{\"id\":2,\"price\":\"20.00\",\"add_time\":\"1764990000\",\"pay_type\":{\"id\":2,\"name\":\"支付宝\"}}");
        final Activity screen = Robolectric.buildActivity(MoneyTopUpListActivity.class).setup().get();
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ReflectionHelpers.getField(screen, "adapter");
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() == 2 && list.getChildCount() > 0;
            }
        });
        // the 2 rows end high on the screen: a finger drags the list up below them, which asks for more from offset 2
        swipeUp(screen);
        // until the second request is answered (the list is no longer loading more)
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Collections.frequency(server.requests(), "POST /shop2/shop__recharge_list") == 2
                        && !(Boolean) ReflectionHelpers.getField(list, "mLoadingData");
            }
        });
        assertEquals(2, adapter.getItemCount());
    }
}
