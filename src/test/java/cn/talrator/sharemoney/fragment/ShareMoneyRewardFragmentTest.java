/*
 * Checks that the reward list fragment asks for its next page of orders when more is loaded. The
 * test signs in and gives the test server one order. It hosts the fragment in a bare activity,
 * waits for that order's row, triggers a load-more on the fragment's refresh layout and checks
 * which request followed.
 */
package cn.talrator.sharemoney.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.ShareMoneyTestBase;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class ShareMoneyRewardFragmentTest extends ShareMoneyTestBase {

    @Test
    public void loadMoreAsksTheNextPageOfOrders() throws Exception {
        signIn();
        // The body holds a single order with one item, so the first page is known to show the
        // goods name that the wait below looks for.
        call("PUT", "/ods/orders/mch-share", "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"o1\",\"status\":\"2\",\"createDate\":\"2026-12-01\","
                + "\"orderItemList\":[{\"goodsName\":\"红富士苹果\",\"price\":\"12.5\",\"goodsCount\":1,\"shareCommission\":\"1.2\"}]}]}}");
        // The argument 1 is expected back as type=1 in the query of the next-page request.
        final Fragment rewards = ShareMoneyRewardFragment.newInstance(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rewards).commitNow();
        // The first page must be on screen before loading more, so the load-more request comes
        // after the first load and not in place of it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(rewards.getView(), "红富士苹果");
            }
        });

        ((SmartRefreshLayout) rewards.getView().findViewById(R.id.sharemoney_refreshLayout)).autoLoadMore();
        settle();
        // The expected query asks for page=1 with size 20. On failure, the message lists every
        // target the server saw, queries included.
        assertTrue(server.targets().toString(), server.targets().contains("GET /ods/orders/mch-share?size=20&type=1&page=1"));
    }
}
