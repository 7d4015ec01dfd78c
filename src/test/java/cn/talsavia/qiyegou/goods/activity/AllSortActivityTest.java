/*
 * Checks the all-categories screen against two first-level sorts, each with one second-level sort
 * stored under its id. After opening the screen by route, it waits for the first sort's 大米 in the
 * fragment container and confirms that both first-level names are listed. It then taps the second
 * sort and checks that the container shows 啤酒 and no longer shows 大米. View lookups reuse
 * SearchActivityTest.shows.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * All categories by its route shows the city's first-level sorts with the first
 * one's second-level sorts; picking another first-level sort shows its own.
 */
public class AllSortActivityTest extends StandInTestBase {
    /**
     * Shared prefix of the sort endpoints. The request check at the end spells it out in full, so
     * the two must change together.
     */
    private static final String API = "/index.php/api/replenish/";

    @Test
    public void showsTheSortsAndThePickedSortsSecondLevel() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("PUT", API + "supplier_goods_all_first_sort/1", "{\"id\":1,\"name\":\"粮油\"}");
        call("PUT", API + "supplier_goods_all_first_sort/2", "{\"id\":2,\"name\":\"酒水\"}");
        // Second-level sorts are stored under the first-level id: 1 maps to 大米 and 2 maps to 啤酒.
        call("PUT", API + "supplier_goods_second_sort/1", "{\"class\":[{\"id\":11,\"name\":\"大米\"}]}");
        call("PUT", API + "supplier_goods_second_sort/2", "{\"class\":[{\"id\":21,\"name\":\"啤酒\"}]}");

        RouterCommonUtils.startNoParameterActivity("/QYG_Goods_Module/activity/allSort");
        final AllSortActivity activity = (AllSortActivity) startNext();
        assertEquals("全部分类", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        final RecyclerView sorts = activity.findViewById(R.id.rv_sort);
        // The first sort is selected by default, so its second level shows without a tap.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SearchActivityTest.shows(activity.findViewById(R.id.id_fragment_container), "大米");
            }
        });
        assertTrue(SearchActivityTest.shows(sorts, "粮油"));
        assertTrue(SearchActivityTest.shows(sorts, "酒水"));

        // Child 1 is the second attached row, 酒水, provided both rows are laid out in order.
        sorts.getChildAt(1).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SearchActivityTest.shows(activity.findViewById(R.id.id_fragment_container), "啤酒");
            }
        });
        // The container must replace the second level rather than add to it.
        assertFalse(SearchActivityTest.shows(activity.findViewById(R.id.id_fragment_container), "大米"));
        // The first-level sorts are fetched with a POST.
        assertTrue(server.requests().contains("POST /index.php/api/replenish/supplier_goods_all_first_sort"));
    }
}
