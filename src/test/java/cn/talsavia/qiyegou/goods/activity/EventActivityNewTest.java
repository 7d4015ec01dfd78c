/*
 * Opens the event page by route with an id and a title, once with one goods row under the
 * bottom-category endpoint and once with an empty list. The first run waits for the row in the
 * list, then checks that the title comes from the route's title extra and that the goods came by
 * GET. The second run waits for the state layout to report STATE_ERROR, so an empty answer is
 * treated as an error rather than shown as an empty list.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The event page of a home category by its route lists the category's goods; with
 * none, it shows the error state.
 */
public class EventActivityNewTest extends StandInTestBase {

    @Test
    public void listsTheGoodsOfTheEvent() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // goodsLink holds a relative goods path, the same form that jumpGoodsDetailsByUrl takes in
        // the goods detail tests.
        call("PUT", "/chn/chunnel-bottom-category/other", "{\"bottomCategoryGoodsList\":[{\"title\":\"花生油\",\"outline\":\"5L装\","
                + "\"price\":\"59\",\"discountPrice\":\"39.9\",\"goodsLink\":\"gds/goods-qygs/8\"}]}");

        // Both id and title travel as string extras, and the page title is read from the title
        // extra rather than from the server.
        RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/goodsEvent").withString("id", "31").withString("title", "年货节").navigation();
        final EventActivityNew activity = (EventActivityNew) startNext();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SearchActivityTest.shows(activity.findViewById(R.id.recyclerView), "花生油");
            }
        });
        assertEquals("年货节", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        assertTrue(server.requests().contains("GET /chn/chunnel-bottom-category/other"));
    }

    @Test
    public void anEventWithoutGoodsShowsTheErrorState() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // An empty list, not a failed request, is what leads to the error state here.
        call("PUT", "/chn/chunnel-bottom-category/other", "{\"bottomCategoryGoodsList\":[]}");

        RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/goodsEvent").withString("id", "31").withString("title", "年货节").navigation();
        final EventActivityNew activity = (EventActivityNew) startNext();
        final com.welravia.shopping.recyclerviewhelper.StateLayout state = activity.findViewById(R.id.stateLayout);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state.getState() == com.welravia.shopping.recyclerviewhelper.StateLayout.STATE_ERROR;
            }
        });
    }
}
