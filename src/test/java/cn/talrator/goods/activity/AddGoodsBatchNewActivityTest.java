/*
 * Checks the batch add screen for goods from the goods bank. Before each test the shop signs in as
 * shop 12 of type 1002, and the server holds category 5 with two bank goods, one of them already
 * in the shop. The screen is then built and laid out until both goods show. The tests pick a cell
 * and submit it, try to pick the goods already added, switch category while the first category's
 * answer is pending, and drive a search's load-more to check the page asked for next.
 */
package cn.talrator.goods.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import cn.talrator.goods.GoodsViews;
import cn.talrator.goods.R;
import cn.talrator.goods.activity.activity.AddGoodsBatchActivityActivity;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Goods picked from the goods bank of a category are added to the shop in one go.
 */
public class AddGoodsBatchNewActivityTest extends StandInTestBase {
    /**
     * Built in seed; the category test replaces it with a second instance.
     */
    private AddGoodsBatchNewActivity activity;

    @Before
    public void seed() throws Exception {
        GoodsViews.signIn("1002");
        call("POST", "/gds/categorie-contact/0", "{\"id\":\"5\",\"name\":\"饮料\"}");
        // hasShopGoods 0 lets b1 be picked, while hasShopGoods 1 marks b2 as already in the shop.
        call("PUT", "/gds/goods-banks", "{\"_embedded\":{\"goodsBanks\":["
                + "{\"id\":\"b1\",\"name\":\"农夫山泉\",\"price\":2,\"categoryId\":5,\"hasShopGoods\":0},"
                + "{\"id\":\"b2\",\"name\":\"可口可乐\",\"price\":3.5,\"categoryId\":5,\"hasShopGoods\":1}]}}");
        activity = Robolectric.buildActivity(AddGoodsBatchNewActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GoodsViews.shows(activity, "农夫山泉") && GoodsViews.shows(activity, "可口可乐");
            }
        });
    }

    /** Taps the grid cell that shows the text. */
    private void tapCell(String text) {
        // performClick is sent to the cell directly under the RecyclerView that holds the text; if
        // the text is not on screen, view is null and the walk throws.
        View view = GoodsViews.findText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addsPickedGoodsToTheShop() throws Exception {
        tapCell("农夫山泉");
        assertTrue(GoodsViews.shows(activity, "已选择1件商品"));
        activity.findViewById(R.id.submit_add).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "成功添加1件商品".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        JSONArray added = new JSONObject(call("GET", "/gds/goods-sqrs/banks", null))
                .getJSONObject("re_result").getJSONObject("_embedded").getJSONArray("content");
        assertEquals(1, added.length());
        // goodsId lists each picked id followed by a comma, so one pick gives b1,; shopId 12 comes
        // from GoodsViews.signIn.
        assertEquals("b1,", added.getJSONObject(0).getString("goodsId"));
        assertEquals("12", added.getJSONObject(0).getString("shopId"));
        // After a successful add, the selection count is cleared back to zero.
        assertTrue(GoodsViews.shows(activity, "已选择0件商品"));
    }

    @Test
    public void goodsAlreadyInTheShopCannotBePicked() throws Exception {
        tapCell("可口可乐");
        assertEquals("可口可乐 已添加", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.submit_add).performClick();
        assertEquals("请选择要添加的商品", ShadowToast.getTextOfLatestToast());
        // The empty selection is refused locally, so no add request reaches the server.
        assertTrue(!server.requests().contains("POST /gds/goods-sqrs/banks"));
    }

    @Test
    public void goodsOfAnEarlierTappedCategoryStayOutOfTheLaterOne() throws Exception {
        call("POST", "/gds/categorie-contact/0", "{\"id\":\"6\",\"name\":\"零食\"}");
        // Counts the requests made so far, including the seeded screen's, so any later index
        // belongs to the new screen.
        int asked = server.requests().size();
        activity = Robolectric.buildActivity(AddGoodsBatchNewActivity.class).setup().get();
        ExpandableListView categories = activity.findViewById(R.id.merchant_add_goods_batch_expandableListView);
        // Polls the main looper until the category list's adapter is set, meaning the categories
        // have loaded.
        do {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        } while (categories.getExpandableListAdapter() == null);
        // the first category's goods are answered (with the old bank) but not yet shown when 零食 is tapped
        while (server.requests().lastIndexOf("GET /gds/goods-banks") < asked) {
            Thread.sleep(5);
        }
        call("PUT", "/gds/goods-banks", "{\"_embedded\":{\"goodsBanks\":["
                + "{\"id\":\"b3\",\"name\":\"薯片\",\"price\":6,\"categoryId\":6,\"hasShopGoods\":0}]}}");
        // Position 1 is the second group, 零食, tapped while the first category's goods may still be
        // on their way.
        categories.performItemClick(null, 1, 1);

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GoodsViews.shows(activity, "薯片");
            }
        });
        // The late answer for the first category must not put 农夫山泉 into the 零食 list.
        assertTrue(!GoodsViews.shows(activity, "农夫山泉"));
    }

    @Test
    public void loadMoreOfASearchAsksTheNextPage() throws Exception {
        StringBuilder goods = new StringBuilder();
        // Builds forty comma-separated items, m0 to m39, with no comma before the first.
        for (int i = 0; i < 40; i++) {
            goods.append(i == 0 ? "" : ",").append("{\"id\":\"m" + i + "\",\"name\":\"牛奶" + i + "\",\"price\":5,\"hasShopGoods\":0}");
        }
        call("PUT", "/gds/goods-banks", "{\"_embedded\":{\"goodsBanks\":[" + goods + "]}}");
        activity.findViewById(R.id.title_operator).performClick();
        final Activity search = startNext();
        ((EditText) search.findViewById(R.id.edit_title_search)).setText("牛奶");
        search.findViewById(R.id.title_search).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GoodsViews.shows(search, "牛奶0");
            }
        });

        // a full first page of 40: the list asks for more
        final int before = server.targets().size();
        ((AddGoodsBatchActivityActivity) search).onLoadMore();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.targets().size() > before;
            }
        });
        // targets keeps the query string, unlike the requests entries matched elsewhere, so the
        // page parameter can be read from it.
        String asked = server.targets().get(before);
        // page=1 after the first page means pages are counted from zero.
        assertTrue(asked, asked.startsWith("GET /gds/goods-banks?") && asked.contains("&page=1&"));
    }
}
