/*
 * Checks a category's goods list against goods seeded on the store-goods category endpoint, opened
 * for shop 5 through openCategory with a title and a category id. The tests cover a filled list
 * with its title, the empty hint appearing only for a category with no goods, and paging. In the
 * paging test, 25 goods load as 20 first, and scrolling to the end fetches the other 5 and shows
 * the no-more footer. Views are found with SearchActivityTest.shows, and the paging test reads
 * counts through the wrapper adapter's inner adapter.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A category's goods list, opened by its route with the title, shop and category.
 */
public class GoodsListActivityTest extends StandInTestBase {

    /**
     * Opens shop 5's goods list of a category by its route, as the mall's category tiles do.
     */
    private static GoodsListActivity openCategory(String title, String categoryId) throws Exception {
        // title, shopId and goodsCategoryIds all go as string extras, and the category id is what
        // separates the filled case from the empty one below.
        RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/goodsList")
                .withString("title", title).withString("shopId", "5").withString("goodsCategoryIds", categoryId).navigation();
        return (GoodsListActivity) startNext();
    }

    @Test
    public void listsTheGoodsOfTheCategory() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("POST", "/gds/store-goods-qygs/category", "{\"id\":\"8\",\"title\":\"花生油\",\"discountPrice\":39.9,\"costPrice\":59,\"stock\":5,\"shopId\":\"5\"}");

        final GoodsListActivity activity = openCategory("粮油", "31");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SearchActivityTest.shows(activity.findViewById(R.id.recyclerView1), "花生油");
            }
        });
        assertEquals("粮油", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        assertTrue(server.requests().contains("GET /gds/store-goods-qygs/category"));
    }

    @Test
    public void showsTheEmptyHintOnlyForACategoryWithoutGoods() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // Both goods are filed under category 31 and none under 32, which the two opens below rely
        // on.
        call("POST", "/gds/store-goods-qygs/category", "{\"id\":\"8\",\"title\":\"花生油\",\"goodsCategoryIds\":\"31\",\"isSell\":1,\"discountPrice\":39.9,\"stock\":5,\"shopId\":\"5\"}");
        call("POST", "/gds/store-goods-qygs/category", "{\"id\":\"9\",\"title\":\"菜籽油\",\"goodsCategoryIds\":\"31\",\"isSell\":1,\"discountPrice\":39.9,\"stock\":5,\"shopId\":\"5\"}");
        final String hint = "当前分类没有商品，去看看别的吧！";

        final GoodsListActivity full = openCategory("粮油", "31");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SearchActivityTest.shows(full.findViewById(R.id.recyclerView1), "菜籽油");
            }
        });
        // The hint must not appear while the list holds goods.
        assertFalse(SearchActivityTest.shows(full.findViewById(R.id.recyclerView1), hint));

        final GoodsListActivity empty = openCategory("调料", "32");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SearchActivityTest.shows(empty.findViewById(R.id.recyclerView1), hint);
            }
        });
    }

    @Test
    public void loadsTheNextPageWhenScrolledToTheEndAndThenShowsThatNoMoreCome() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // 25 goods fill one page of 20 and leave 5 for a second page.
        for (int i = 1; i <= 25; i++) {
            call("POST", "/gds/store-goods-qygs/category", "{\"id\":\"" + i + "\",\"title\":\"油" + i + "\",\"goodsCategoryIds\":\"31\",\"isSell\":1,\"discountPrice\":9,\"stock\":5,\"shopId\":\"5\"}");
        }
        final GoodsListActivity activity = openCategory("粮油", "31");
        final RecyclerView list = activity.findViewById(R.id.recyclerView1);
        final HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) list.getAdapter();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The inner adapter counts goods only, without the wrapper's header and footer
                // rows.
                return adapter.getInnerAdapter().getItemCount() == 20;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // a user dragging the list to its end
                list.scrollToPosition(adapter.getItemCount() - 1);
                list.scrollBy(0, -1);
                // The wait ends only when all 25 goods are held and the footer reads 没有更多了.
                return adapter.getInnerAdapter().getItemCount() == 25 && SearchActivityTest.shows(list, "没有更多了");
            }
        });
        // With goods present, the end of the list shows the no-more footer, not the empty hint.
        assertFalse(SearchActivityTest.shows(list, "当前分类没有商品，去看看别的吧！"));
    }
}
