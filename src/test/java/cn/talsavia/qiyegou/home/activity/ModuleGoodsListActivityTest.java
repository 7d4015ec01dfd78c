/*
 * Builds the module goods screen with shop ids, a module type and a title, after giving the server
 * one goods entry that is on sale. It waits for a laid-out row, then checks the title, the goods
 * name and outline, and that the closed marker is hidden. It then taps the price sort and waits
 * for a second request to the product path.
 */
package cn.talsavia.qiyegou.home.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * The goods of a home module (new goods), re-sorted by price.
 */
public class ModuleGoodsListActivityTest extends StandInTestBase {

    @Test
    public void listsTheModuleGoodsAndSortsByPrice() throws Exception {
        // isSell 1 is the case whose row must hide tv_close.
        call("POST", "/gds/store-goods-qygs/product", "{\"id\":\"7\",\"title\":\"东北大米\",\"outline\":\"新米上市\",\"isSell\":1,\"discountPrice\":49.9}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleGoodsListActivity.class);
        intent.putExtra("shopIds", "5");
        intent.putExtra("type", "new");
        intent.putExtra("title", "新品上架");
        ModuleGoodsListActivity activity = Robolectric.buildActivity(ModuleGoodsListActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView1);
        final View[] row = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    // The row is taken from the views laid out on screen, not bound by hand, so
                    // the wait also covers layout.
                    if (list.getChildAt(i).findViewById(R.id.tv_goods_name) != null) {
                        row[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        assertEquals("新品上架", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        assertEquals("东北大米", ((TextView) row[0].findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("新米上市", ((TextView) row[0].findViewById(R.id.tv_outline_content)).getText().toString());
        // GONE is required, not merely INVISIBLE.
        assertEquals(View.GONE, row[0].findViewById(R.id.tv_close).getVisibility());

        activity.findViewById(R.id.fl_price).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two requests: the first load and one after the sort tap.
                return Collections.frequency(server.requests(), "GET /gds/store-goods-qygs/product") == 2;
            }
        });
    }
}
