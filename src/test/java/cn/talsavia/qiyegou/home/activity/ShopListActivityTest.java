/*
 * Builds the shop list with a title and comma-joined shop ids, after giving the server 21 shops.
 * It waits until at least 20 are listed and checks the first bound row. It then calls
 * onLoadNextPage directly and waits until the screen reports its last page.
 */
package cn.talsavia.qiyegou.home.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.home.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The supplier shops of a home category, page by page through the next link.
 */
public class ShopListActivityTest extends StandInTestBase {

    @Test
    public void showsTheShopsAndFollowsTheNextPage() throws Exception {
        // 21 shops, one more than the 20 the first wait needs, so there is something left for the
        // next page.
        for (int i = 1; i <= 21; i++) {
            call("POST", "/shp/shop-info", "{\"id\":\"" + i + "\",\"name\":\"供应商" + i + "\",\"mainBusinessName\":\"粮油\"}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class);
        intent.putExtra("name", "精选店铺");
        intent.putExtra("shopId", "1,2");
        ShopListActivity activity = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= 20;
            }
        });
        assertEquals("精选店铺", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        // Binding item 0 by hand reads the first shop without waiting for layout.
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals("供应商1", ((TextView) first.itemView.findViewById(R.id.shop_name)).getText().toString());
        // The row puts 主营： before the main business name.
        assertEquals("主营：粮油", ((TextView) first.itemView.findViewById(R.id.shop_category)).getText().toString());

        // Calling it directly means no scrolling is needed to trigger the next page.
        activity.onLoadNextPage(list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test ends only once the next-page load has set isLastPage to true.
                return activity.isLastPage();
            }
        });
        assertTrue(server.requests().contains("GET /shp/shop-info"));
    }
}
