/*
 * Builds the bought-before goods screen with a title and shop ids in its intent, after giving the
 * server one ordered goods entry. It binds the first row by hand to read the name and the buy
 * count text. It then taps the price sort and waits for a second request to the same path.
 */
package cn.talsavia.qiyegou.home.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.home.R;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The goods the shop bought before, re-sorted by price.
 */
public class HistoryGoodsListActivityTest extends StandInTestBase {

    @Test
    public void showsBoughtGoodsAndSortsByPrice() throws Exception {
        // buyNum 3 is what the row must render as 买过3次.
        call("POST", "/ods/orders/goods", "{\"goodsId\":\"7\",\"goodsName\":\"东北大米\",\"buyNum\":3,\"price\":52.0,\"discountPrice\":49.9}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryGoodsListActivity.class);
        intent.putExtra("title", "您经常买");
        intent.putExtra("shopIds", "1");
        HistoryGoodsListActivity activity = Robolectric.buildActivity(HistoryGoodsListActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        // Creating and binding a holder by hand reads item 0 without waiting for layout to place
        // it.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals("东北大米", ((TextView) holder.itemView.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("买过3次", ((TextView) holder.itemView.findViewById(R.id.tv_outline_content)).getText().toString());
        assertEquals("您经常买", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());

        // With a single item, order cannot show the sort, so the wait counts requests to the goods
        // path instead.
        activity.findViewById(R.id.fl_price).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly two: the first load plus one after the tap. A count above two never
                // meets this condition.
                return Collections.frequency(server.requests(), "GET /ods/orders/goods") == 2;
            }
        });
    }
}
