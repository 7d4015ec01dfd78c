/*
 * Drives the channel screen from a channel link to its goods. Channel data is given through
 * call(), SystemUtils.toJump starts the screen, and startNext returns the started activity.
 * waitFor then polls until the pager, its goods and the banner have loaded. The text checks reuse
 * SearchActivityTest.shows, which walks the view tree and matches whole TextView text only.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talsavia.qiyegou.cart.activity.CartActivity;
import cn.talsavia.qiyegou.goods.R;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A channel link opens the channel page with its banner, one tab per category and
 * the first category's goods; the cart button opens the cart.
 */
public class GoodsSortActivityTest extends StandInTestBase {

    @Test
    public void showsTheCategoriesAndTheirGoods() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("PUT", "/chn/chunnel-top-image/ch1", "{\"topImage\":\"" + server.url() + "/img/top.png\"}");
        // Two categories are given, so the pager must hold two pages. Only c1 gets goods, so 花生油
        // is the first category's list.
        call("PUT", "/chn/chunnel-categories-qyg-new/cityCode/c1", "{\"id\":\"c1\",\"name\":\"粮油\"}");
        call("PUT", "/chn/chunnel-categories-qyg-new/cityCode/c2", "{\"id\":\"c2\",\"name\":\"调味\"}");
        call("PUT", "/chn/chunnel-show-qyg-new/c1/8", "{\"id\":\"8\",\"title\":\"花生油\",\"discountPrice\":\"39.9\",\"costPrice\":\"59\",\"stock\":5}");

        // The test expects type 3 to open GoodsSortActivity. The title 精选 must reach the title
        // bar, and ch1 is the key the top image was given under.
        SystemUtils.toJump(3, "精选", "m1", "ch1");
        final GoodsSortActivity activity = (GoodsSortActivity) startNext();
        final ViewPager pager = activity.findViewById(R.id.contentViewPager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is checked first so shows never walks a pager without pages. The
                // positive banner height must also hold, so the checks below wait for the banner
                // to be sized and not just for the goods.
                return pager.getAdapter() != null && SearchActivityTest.shows(pager, "花生油")
                        && activity.findViewById(R.id.banner).getLayoutParams().height > 0;
            }
        });
        assertEquals("精选", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(SearchActivityTest.shows(activity.findViewById(R.id.tabSegment), "粮油"));
        assertTrue(SearchActivityTest.shows(activity.findViewById(R.id.tabSegment), "调味"));

        // performClick runs the click listener at once, so the started intent can be read on the
        // next line.
        activity.findViewById(R.id.iv_cart).performClick();
        assertEquals(CartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
