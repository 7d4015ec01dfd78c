/*
 * Puts GoodsAddBatchGridAdapter into a three-column grid inside a bare Activity, inserts one goods
 * entry with a picture address, and lays the activity out so the cell binds. It then waits until
 * the server log shows a GET for chips.png.
 */
package cn.talrator.goods.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.talrator.goods.GoodsViews;
import cn.talrator.goods.moudle.GoodsInfoSearch;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The goods grid of the batch pick shows each goods' picture.
 */
public class GoodsAddBatchGridAdapterTest extends StandInTestBase {

    @Test
    public void aCellLoadsItsGoodsPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        GoodsAddBatchGridAdapter adapter = new GoodsAddBatchGridAdapter(activity);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        GoodsInfoSearch chips = new GoodsInfoSearch();
        chips.name = "薯片";
        chips.price = "6";
        chips.img = "http://img.example/chips.png";
        // Inserted after the adapter and content view are set, and laid out right after, so the
        // cell binds and asks for its picture.
        adapter.insertData(chips);
        GoodsViews.layout(activity);

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The check compares method and path only, so the host written in img does not
                // appear in it.
                return server.requests().contains("GET /chips.png");
            }
        });
    }
}
