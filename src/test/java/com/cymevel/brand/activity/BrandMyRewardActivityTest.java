/*
 * Checks the brand reward screen opened by its router path. With one month and one day's order
 * stored, the screen must show the month's total and the order row with its reward and buyer. The
 * second test adds a next link to the day's page and swipes the list to its end, which must fetch
 * the day's details a second time. Both tests start from storeOneMonthWithOneOrder.
 */
package com.cymevel.brand.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import cn.talrator.sharemoney.ShareMoneyTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BrandMyRewardActivityTest extends ShareMoneyTestBase {

    @Test
    public void myGroupBuyRewardsOpenTheLatestMonthWithItsOrders() throws Exception {
        signIn();
        // An empty string leaves only the self link, so the day has no next page.
        storeOneMonthWithOneOrder("");

        // as ProfitStatistics and the group-buy page open it
        ARouter.getInstance().build("/brand/activity/MyReward").navigation();
        final Activity rewards = startNext();
        assertEquals(BrandMyRewardActivity.class, rewards.getClass());

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The month header and the order row come from separate requests, so the wait
                // needs both before the checks below.
                return shows(rewards.getWindow().getDecorView(), "2026-12   共 ¥ 18.00")
                        && find(rewards.getWindow().getDecorView(), "拼团苹果") != null;
            }
        });
        assertNotNull(find(rewards.getWindow().getDecorView(), "已奖励¥3.00"));
        assertNotNull(find(rewards.getWindow().getDecorView(), "小王"));
        // The order row depends on the day detail request, which the screen makes for the shown
        // month.
        assertTrue(server.requests().contains("GET /rmf/getReward/detail/day"));
    }

    @Test
    public void theLastDayLoadsItsNextPageWhenScrolledToItsLastOrder() throws Exception {
        signIn();
        // The next link points at page 1 of the same detail path, so reaching the end adds one
        // more GET of that path.
        storeOneMonthWithOneOrder(",\"next\":{\"href\":\"rmf/getReward/detail/day?page=1&size=20&type=1&day=2026-12\"}");
        ARouter.getInstance().build("/brand/activity/MyReward").navigation();
        final Activity rewards = startNext();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(rewards.getWindow().getDecorView(), "拼团苹果");
            }
        });

        // the only day of the only month: no tag rows follow its orders; the user swipes up to the end
        RecyclerView list = (RecyclerView) row(find(rewards.getWindow().getDecorView(), "拼团苹果")).getParent();
        // Each pair is an action and a y position at x 160: down at 400, moves to 250 and then
        // 100, and up at 100. That is a 300-pixel upward drag toward the end of the list.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 160, touch[1], 0));
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly two detail requests are expected: the first load and the next page.
                return Collections.frequency(server.requests(), "GET /rmf/getReward/detail/day") == 2;
            }
        });
    }

    /** December with one day's order (拼团苹果 for 小王), its page links ending with the given ones. */
    private void storeOneMonthWithOneOrder(String moreLinks) throws Exception {
        // The date entry gives the month header, and its shareCommission of 18.00 is the total the
        // header shows.
        call("POST", "/rmf/getReward/date", "{\"createDate\":\"2026-12\",\"shareCommission\":\"18.00\",\"type\":\"1\"}");
        // moreLinks goes inside _links right after self, so a non-empty value must begin with a
        // comma.
        call("PUT", "/rmf/getReward/detail/day", "{\"_embedded\":{\"rewardOrderInfoDetailViews\":[{\"title\":\"拼团苹果\","
                + "\"price\":\"9.9\",\"number\":\"2\",\"date\":\"2026-12-16 10:00\",\"nickName\":\"小王\",\"orderStatus\":0,"
                + "\"totalRewardMoney\":\"3.00\"}]},\"_links\":{\"self\":{\"href\":\"rmf/getReward/detail/day\"}" + moreLinks + "}}");
    }
}
