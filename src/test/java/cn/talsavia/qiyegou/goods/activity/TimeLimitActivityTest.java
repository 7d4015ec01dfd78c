/*
 * Opens the flash-sale screen through its router path with a title extra, after giving the server
 * a session list and the goods of one session. It waits until the pager shows the goods, then
 * checks each tab, which joins a session name with its state. It also checks that the goods list's
 * hint row has left the loading state.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.StateLayout;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The flash sale by its route: one tab per session, the selling session's goods, with no
 * 加载中 under them.
 */
public class TimeLimitActivityTest extends StandInTestBase {

    @Test
    public void showsTheSessionsAndTheGoodsOnSale() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // Two sessions with different showTimeTpye values. The checks below expect 2 to read 抢购中
        // and 1 to read 等待开启. bannerList is empty, so no banner data is needed.
        call("PUT", "/chn/qyg-limit-buy/infos", "{\"_embedded\":{\"bannerList\":[],\"qygLimitTimeBuyList\":["
                + "{\"id\":\"s1\",\"name\":\"10:00\",\"showTime\":3600000,\"showTimeTpye\":2},"
                + "{\"id\":\"s2\",\"name\":\"14:00\",\"showTime\":7200000,\"showTimeTpye\":1}]}}");
        // Only s1 gets goods, so the 花生油 found in the pager belongs to the selling session.
        call("PUT", "/chn/qyg-limit-buy/s1", "{\"id\":\"s1\",\"name\":\"10:00\",\"showTime\":3600000,\"showTimeTpye\":2,"
                + "\"_embedded\":{\"goodsList\":[{\"id\":\"8\",\"title\":\"花生油\",\"discountPrice\":\"39.9\",\"costPrice\":\"59\",\"stock\":7,\"saleCount\":3}]}}");

        // The title extra is the text the title bar must show.
        RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/timeLimit").withString("title", "限时购").navigation();
        final TimeLimitActivity activity = (TimeLimitActivity) startNext();
        final ViewPager pager = activity.findViewById(R.id.id_vp);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && SearchActivityTest.shows(pager, "花生油");
            }
        });
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("限时购", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        // A tab's text is the session name and its state joined by a newline, so both lines must
        // be given exactly.
        assertTrue(SearchActivityTest.shows(activity.findViewById(R.id.buying_indicator), "10:00\n抢购中"));
        assertTrue(SearchActivityTest.shows(activity.findViewById(R.id.buying_indicator), "14:00\n等待开启"));
        // the session's goods have come: its state row shows no 加载中 under them
        RecyclerView list = pager.findViewById(R.id.recyclerView);
        // The cast throws ClassCastException if the adapter is not the header and footer adapter
        // or its hint view is not a StateLayout.
        StateLayout row = (StateLayout) ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getHintView();
        // Only the loading state is ruled out, so any other state passes.
        assertNotEquals(StateLayout.STATE_LOADING, row.getState());
    }
}
