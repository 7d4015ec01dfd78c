/*
 * Covers the store flash-sale screen, opened with a LimitTime extra whose current time falls
 * inside its session. The first test reads the first rendered goods row, then pauses and resumes
 * the screen. It expects a new adapter that still has one page. The second test gives 21 goods so
 * scrolling to the end loads more, then checks that the first row still opens its own goods. Both
 * tests build the screen through openTheRunningSession.
 */
package cn.talsavia.qiyegou.home.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.LimitTime;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/**
 * The flash-sale sessions as tabs, each listing the goods of its session.
 */
public class LimitTimeActivityTest extends StandInTestBase {

    @Test
    public void listsTheGoodsOfTheRunningSession() throws Exception {
        // One session, s1, so the pager must hold exactly one page.
        call("POST", "/chn/store-limit-buy/home-page", "{\"id\":\"s1\",\"sketch\":\"10:00\",\"showTimeTpye\":2,\"startTime\":\"10:00:00\",\"endTime\":\"12:00:00\"}");
        call("POST", "/gds/store-goods-qygs/limit-time", "{\"id\":\"8\",\"limitTimeId\":\"s1\",\"title\":\"花生油\",\"discountPrice\":39.9,\"costPrice\":59,\"progressBar\":35}");
        // Goods of another session, s2, are given as well. The row read below must still be the
        // running session's 花生油.
        call("POST", "/gds/store-goods-qygs/limit-time", "{\"id\":\"9\",\"limitTimeId\":\"s2\",\"title\":\"下一场的面粉\"}");
        ActivityController<LimitTimeActivity> screen = openTheRunningSession();
        LimitTimeActivity activity = screen.get();

        final ViewPager pager = activity.findViewById(R.id.view_pager);
        // A one-element array lets the anonymous Callable hand the found row back, since captured
        // locals must be final.
        final View[] row = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Right after setup the pager may have no child, so the list is looked up only
                // once a page view exists.
                RecyclerView goods = pager.getChildCount() > 0 ? (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView1) : null;
                for (int i = 0; goods != null && i < goods.getChildCount(); i++) {
                    // Only a view with tv_title counts as a goods row.
                    if (goods.getChildAt(i).findViewById(R.id.tv_title) != null) {
                        row[0] = goods.getChildAt(i);
                        // Always true at this point, since a child was just found; the row is
                        // stored first.
                        return goods.getChildCount() > 0;
                    }
                }
                return false;
            }
        });
        final PagerAdapter adapter = pager.getAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals("花生油", ((TextView) row[0].findViewById(R.id.tv_title)).getText().toString());
        // 39.9 is shown with two decimals and a ¥ sign.
        assertEquals("¥39.90", ((TextView) row[0].findViewById(R.id.tv_price)).getText().toString());
        // progressBar 35 is shown as a percentage.
        assertEquals("35%", ((TextView) row[0].findViewById(R.id.tv_progress)).getText().toString());

        // back from a goods detail, the sessions load again: still one page for the one session
        screen.pause().resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compared by identity, so the wait ends only when a new adapter instance has been
                // set.
                return pager.getAdapter() != adapter;
            }
        });
        // Still one page, so the reload replaces the pages instead of adding to them.
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void anItemOfTheFirstPageOpensItsGoodsAfterTheNextPageCame() throws Exception {
        call("POST", "/chn/store-limit-buy/home-page", "{\"id\":\"s1\",\"sketch\":\"10:00\",\"showTimeTpye\":2,\"startTime\":\"10:00:00\",\"endTime\":\"12:00:00\"}");
        // The list first waits for more than 20 items, then for more than 21 after scrolling to
        // the end, so the second load must raise the count.
        for (int i = 0; i < 21; i++) {
            // Each goods entry gets a self link ending in its index. The opened screen must
            // receive that link as goodsUrl.
            call("POST", "/gds/store-goods-qygs/limit-time", "{\"limitTimeId\":\"s1\",\"title\":\"花生油" + i
                    + "\",\"_links\":{\"self\":{\"href\":\"http://goods.example/g" + i + "\"}}}");
        }
        LimitTimeActivity activity = openTheRunningSession().get();

        final ViewPager pager = activity.findViewById(R.id.view_pager);
        final RecyclerView[] goods = new RecyclerView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                goods[0] = pager.getChildCount() > 0 ? (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView1) : null;
                return goods[0] != null && goods[0].getAdapter().getItemCount() > 20;
            }
        });
        // scrolled to the end, the list asks for the second page
        goods[0].scrollToPosition(goods[0].getAdapter().getItemCount() - 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods[0].getAdapter().getItemCount() > 21;
            }
        });
        // Scrolling back puts position 0 among the laid-out views, which
        // findViewHolderForAdapterPosition needs before it returns a holder.
        goods[0].scrollToPosition(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods[0].findViewHolderForAdapterPosition(0) != null;
            }
        });
        goods[0].findViewHolderForAdapterPosition(0).itemView.performClick();

        // goodsUrl must be the self link of goods 0, so item 0 still maps to its own goods after
        // the second page arrived.
        assertEquals("http://goods.example/g0", nextStarted().getStringExtra("goodsUrl"));
    }

    /** Opens the flash sale of shop 5 at 11:00, inside its 10:00 to 12:00 session. */
    private static ActivityController<LimitTimeActivity> openTheRunningSession() {
        // The start and end times bound a 10:00 to 12:00 session, and the current time is one hour
        // inside it.
        LimitTime limitTime = new LimitTime();
        limitTime.setShopIds("5");
        limitTime.setStartTime("2026-12-17 10:00:00");
        limitTime.setEndTime("2026-12-17 12:00:00");
        limitTime.setCurrentTime("2026-12-17 11:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LimitTimeActivity.class);
        // putExtra only accepts the object because LimitTime is Parcelable or Serializable.
        intent.putExtra("limitTime", limitTime);
        // setup() runs create, start and resume, so the first load has started when the controller
        // is returned.
        return Robolectric.buildActivity(LimitTimeActivity.class, intent).setup();
    }
}
