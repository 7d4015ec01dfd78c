/*
 * Sets up the session and the server record in order (sign-in for shop 7, the role, then the
 * shop's business list) before the merged home fragment is built and attached. It then polls until
 * the error layout is visible and counts the pager's pages.
 */
package com.example.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.home.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The merged home asks the server for the shop's businesses; a clerk holding neither the
 * order nor the goods role gets no page and sees the empty state.
 */
public class MergeHomeFragmentTest extends StandInTestBase {

    @Test
    public void clerkWithoutOrderOrGoodsRoleSeesTheEmptyState() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        Preferences.getPreferences().setRoles("5");
        // The list is not empty: it holds two collected businesses. An empty state therefore has
        // to come from the clerk's role and cannot come from a missing list.
        call("PUT", "/shp/shop-professions", "{\"shopId\":\"7\",\"_embedded\":{\"shopProfessionSettings\":["
                + "{\"id\":\"1\",\"name\":\"订单\",\"type\":1,\"sort\":1,\"isCollect\":true},"
                + "{\"id\":\"2\",\"name\":\"商品\",\"type\":2,\"sort\":2,\"isCollect\":true}]}}");

        Fragment home = (Fragment) ARouter.getInstance().build("/ModuleHome/fragment/Home_merge_fragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        final View empty = home.getView().findViewById(R.id.clerk_mege_home_errorlayout);
        // The businesses arrive after the fragment is attached, so the test waits for the error
        // layout before it counts pages.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        // Zero pages shows that no business page was added next to the empty state.
        assertEquals(0, ((android.support.v4.view.ViewPager) home.getView().findViewById(R.id.merge_viewpager)).getAdapter().getCount());
    }
}
