/*
 * Signs in, sets the guide flag, puts a group-leader record at the lookup path and opens the
 * share-money manage page by its route. It then waits until the page shows that leader's name and
 * checks that the page's frame holds the release group-buying fragment.
 */
package com.cymevel.brand.fragment;

import android.support.v4.app.Fragment;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.sharemoney.ShareMoneyTestBase;

import com.cymevel.brand.R;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ShareBrandManageFragmentTest extends ShareMoneyTestBase {

    @Test
    public void theGroupBuyEntryShowsTheGroupBuyPage() throws Exception {
        signIn();
        ShopPreferences.getPreferences().setBoolean("isGuide", true);
        call("PUT", "/rmf/users/groupLeader/findByPhoneAndSign", "{\"name\":\"张团长\",\"phone\":\"13800000000\",\"address\":\"幸福路1号\"}");

        final Fragment entry = showRoute("/brand/activity/BrandReleaseGroupBuying_share_money_manage_fragment");
        // The name appears only after the page has loaded the leader, so the fragment check runs
        // only once this condition holds.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(entry.getView(), "张团长");
            }
        });
        assertTrue(entry.getChildFragmentManager().findFragmentById(R.id.framelayout) instanceof ReleaseBrandGroupBuyingFragment);
    }
}
