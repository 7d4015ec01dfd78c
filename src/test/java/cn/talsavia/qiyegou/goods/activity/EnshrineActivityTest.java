/*
 * Seeds one favourite goods row, opens the favourites screen by route, and waits until the pager
 * shows that row. It also checks that the pager has two pages, with 店铺 as the second page's title,
 * and that the favourite goods were fetched by GET.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.v4.view.ViewPager;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My favourites by the route, goods and shops in two tabs.
 */
public class EnshrineActivityTest extends StandInTestBase {

    @Test
    public void listsTheFavouriteGoods() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("POST", "/fav/favorate-goods", "{\"platformId\":\"102\",\"id\":\"8\",\"title\":\"花生油\",\"discountPrice\":\"39.9\",\"costPrice\":\"59\",\"stock\":5}");

        RouterCommonUtils.startNoParameterActivity("/QYG_Goods_Module/activity/enshrine");
        final EnshrineActivity activity = (EnshrineActivity) startNext();
        final ViewPager pager = activity.findViewById(R.id.mViewPager);
        // The search covers every page the pager has attached, not only the visible one.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SearchActivityTest.shows(pager, "花生油");
            }
        });
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("店铺", pager.getAdapter().getPageTitle(1).toString());
        assertTrue(server.requests().contains("GET /fav/favorate-goods"));
    }
}
