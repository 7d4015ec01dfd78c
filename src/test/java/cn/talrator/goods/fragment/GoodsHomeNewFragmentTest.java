/*
 * Hosts the goods home in GoodsManageActivity, built from an Intent with isShare false and a tab
 * position. Before each test, seed signs in, creates a role, one category and two goods, and keeps
 * the server's ids for both goods. open waits until every given text shows, so each test starts
 * from a loaded screen. The tests then click a category row, take all goods off the shelf in a
 * batch and read back the saved batch, and pull the on-shelf list to count list requests. Other
 * tests sign in again as other shop types to see an empty tab or the mall goods endpoint.
 */
package cn.talrator.goods.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import cn.talrator.goods.GoodsViews;
import cn.talrator.goods.R;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.shop.activity.GoodsManageActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The goods home lists the shop's goods from the server stand-in, and a
 * batch takes the selected goods off the shelf.
 */
public class GoodsHomeNewFragmentTest extends StandInTestBase {
    private GoodsManageActivity host;
    /**
     * Ids of the seeded goods, parsed by id from call's answers; the batch test looks for them in
     * the saved ids.
     */
    private String cola;
    private String sprite;

    @Before
    public void seed() throws Exception {
        GoodsViews.signIn("1002");
        call("POST", "/uuc/roles/user", "{\"id\":\"6\"}");
        call("POST", "/gds/shop-category", "{\"name\":\"饮料\",\"shopId\":\"12\"}");
        // Both goods are seeded without a shopId in the body, unlike the category.
        cola = id(call("POST", "/gds/goods-sqrs-all", "{\"title\":\"可口可乐\",\"status\":3,\"stock\":\"8\",\"skuInfos\":[{\"price\":\"3.5\"}]}"));
        sprite = id(call("POST", "/gds/goods-sqrs-all", "{\"title\":\"雪碧\",\"status\":5,\"stock\":\"0\",\"skuInfos\":[{\"price\":\"3\"}]}"));
    }

    private static String id(String answer) throws Exception {
        // Reads re_result.id, so {"re_result":{"id":"7"}} gives "7". A missing key throws
        // JSONException and fails seed.
        return new JSONObject(answer).getJSONObject("re_result").getString("id");
    }

    private void open() throws Exception {
        // By default the wait covers both seeded titles.
        open("可口可乐", "雪碧");
    }

    /** Opens goods management as the shop home does (its route is still left out of the build, hence the Intent). */
    private void open(final String... shown) throws Exception {
        open(0, shown);
    }

    private void open(int position, final String... shown) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class);
        intent.putExtra("isShare", false);
        // Selects the opening tab; the tests use 0 and 1.
        intent.putExtra("position", position);
        host = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Returns false at the first text not shown, so the poll keeps going until all of
                // them show at once.
                for (String text : shown) {
                    if (!GoodsViews.shows(host, text)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Test
    public void listsTheShopsGoods() throws Exception {
        open("可口可乐", "雪碧", "共2个商品", "综合", "饮料", "库存 8");
    }

    @Test
    public void aCategoryWithoutSubcategoriesListsItsGoods() throws Exception {
        open();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GoodsViews.findText(host.findViewById(R.id.rv_parent_category), "饮料") != null;
            }
        });
        // Counted before the click, so the next wait only succeeds on a request the click itself
        // caused.
        int asked = Collections.frequency(server.requests(), "GET /gds/goods-sqrs-all");
        View row = GoodsViews.findText(host.findViewById(R.id.rv_parent_category), "饮料");
        ((View) row.getParent()).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Collections.frequency(server.requests(), "GET /gds/goods-sqrs-all") > asked;
            }
        });
        assertTrue(GoodsViews.shows(host, "可口可乐"));
    }

    @Test
    public void batchTakesSelectedGoodsOffShelf() throws Exception {
        open();
        host.findViewById(R.id.tv_batch).performClick();
        host.findViewById(R.id.tv_all).performClick();
        // Batch mode, select all, then take the selection off the shelf.
        host.findViewById(R.id.tv_down).performClick();
        ShadowLooper.idleMainLooper();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast is polled because the off-shelf answer arrives asynchronously.
                return "下架成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Reads back the last batch the server saved under re_result, sending no body.
        JSONObject saved = new JSONObject(call("GET", "/gds/goods-sqrs", null)).getJSONObject("re_result");
        assertEquals("5", saved.getString("operate"));
        // Ids are expected to be comma-terminated. For example, an ids value of 3,4, contains both
        // 3, and 4,.
        assertTrue(saved.getString("ids").contains(cola + ","));
        assertTrue(saved.getString("ids").contains(sprite + ","));
        // Once the batch is done, the batch button's text must show again.
        assertTrue(GoodsViews.shows(host, "批量处理"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPullAtTheTopOfTheOnShelfListAsksItsFirstPageOnceMore() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten more goods with the same status as the seeded cola, making 12 with the two from
            // seed.
            call("POST", "/gds/goods-sqrs-all", "{\"title\":\"芬达" + i + "\",\"status\":3,\"stock\":\"5\",\"skuInfos\":[{\"price\":\"3\"}]}");
        }
        open(1, "共12个商品");
        // the tab and then the shop's categories ask page 0 (10 of the 12 goods) on opening
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly two, so the later check can count the pull as the third.
                return Collections.frequency(server.requests(), "GET /gds/goods-sqrs-all") == 2;
            }
        });
        settle();
        final XRecyclerView list = host.findViewById(R.id.recyclerView);
        // Captured after the first page has settled, to compare with the count after the pull.
        int rows = list.getAdapter().getItemCount();

        // a finger drags down 0.8 of the list's height from its top
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float top = at[1] + 5;
        // For a list 1000 px high, the pull is 800 px, sent below as ten moves of 80 px from 5 px
        // under the list's top.
        float pull = list.getHeight() * 0.8f;
        host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, top, 0));
        for (int i = 1; i <= 10; i++) {
            host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, top + pull * i / 10, 0));
        }
        host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, top + pull, 0));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for any request beyond the two made on opening.
                return Collections.frequency(server.requests(), "GET /gds/goods-sqrs-all") > 2;
            }
        });
        // Settling again lets the pull's answer replace the rows before they are counted.
        settle();
        // page 0 once more, in place of the rows shown (a next page would add the other 2)
        assertEquals(3, Collections.frequency(server.requests(), "GET /gds/goods-sqrs-all"));
        // An unchanged row count shows the answer replaced the shown rows rather than adding to
        // them.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** Lets the answers on their way arrive and show. */
    private static void settle() throws Exception {
        // Ten rounds of a 50 ms sleep and a looper idle, about half a second. Sleeping lets
        // answers from other threads arrive, and idling runs what they post.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void onShelfTabOfAShopWithoutCategoriesShowsNoGoods() throws Exception {
        // Signs in again after seed, as shop type 1101, before the activity opens.
        GoodsViews.signIn("1101");
        open(1, "暂无商品");
        // The loading text must be gone, not shown next to the empty-state text.
        assertTrue(!GoodsViews.shows(host, "加载中"));
    }

    @Test
    public void factoryShopListsItsMallGoodsByMallCategory() throws Exception {
        GoodsViews.signIn("1105");
        // A mall category tree of one parent with one child; open below waits for both names and
        // the goods title.
        call("POST", "/gds/goods-commerce-category-qyg", "{\"id\":\"70\",\"name\":\"酒水\",\"son\":[{\"id\":\"71\",\"name\":\"啤酒\"}]}");
        call("POST", "/gds/goods-qygs-all", "{\"title\":\"青岛啤酒 整箱\",\"status\":3,\"stock\":\"50\",\"skuInfos\":[{\"price\":\"60\"}]}");
        open("青岛啤酒 整箱", "酒水", "啤酒");
        assertTrue(server.requests().contains("GET /gds/goods-qygs-all"));
        // Under this shop type only the mall goods endpoint may be asked, never the shop goods
        // one.
        assertTrue(!server.requests().contains("GET /gds/goods-sqrs-all"));
    }
}
