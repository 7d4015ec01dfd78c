/*
 * Checks that the rewards screen, opened from the share home's reward button, lists each month's
 * share earnings. Two monthly records of different types are saved, and the test waits for the
 * later month's row with its total.
 */
package cn.talrator.sharemoney.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.ShareMoneyTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShareMoneyRewardActivityTest extends ShareMoneyTestBase {

    @Test
    public void myRewardsListTheMonthsWithTheirEarnings() throws Exception {
        signIn();
        // Only this record's row is checked: the month, spaces, then the commission 36.5 after the
        // ¥ sign.
        call("POST", "/ods/orders/mch-share-earnings", "{\"createDate\":\"2026-12\",\"shareCommission\":\"36.5\",\"type\":\"1\"}");
        call("POST", "/ods/orders/mch-share-earnings", "{\"createDate\":\"2026-11\",\"shareCommission\":\"8\",\"type\":\"2\"}");

        Fragment home = showRoute("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new");
        // The button is clicked before any wait, so it must be in the home's layout from the
        // start.
        home.getView().findViewById(R.id.sharemoney_reward_txt).performClick();
        final Activity rewards = startNext();
        assertEquals(ShareMoneyRewardActivity.class, rewards.getClass());

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(rewards.getWindow().getDecorView(), "2026-12   共 ¥ 36.5");
            }
        });
        assertTrue(server.requests().contains("GET /ods/orders/mch-share-earnings"));
    }
}
