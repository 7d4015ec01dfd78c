/*
 * Checks what the home tab's ll_delivery entry does, depending on whether the signed-in shop is
 * bound to a factory. openHome saves shop type 1106, builds the main screen and waits until the
 * HomeShopFragment has a view; each test then clicks the entry. With a factory bound and a city
 * saved, the mall's main screen is started and the preferences are switched to it. With a factory
 * bound but no city saved, the city list opens first. Without a factory, only a toast is shown.
 */
package cn.talrator.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.order.OrderTestSupport;
import cn.talrator.order.R;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talrator.shop.fragment.HomeShopFragment;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shop's home tab switches to the enterprise-purchase mall when the shop is bound to a factory. */
public class HomeNewWorkShopTest extends OrderTestSupport {

    /** The main screen of a shop of type 1106, its home tab showing. */
    private HomeNewActivity openHome() throws Exception {
        Account account = ShopPreferences.getPreferences().getAccount();
        account.shopTypeCode = "1106";
        ShopPreferences.getPreferences().setAccount(account);
        final HomeNewActivity activity = Robolectric.buildActivity(HomeNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeNewActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // homeTab is looked up twice; the view check waits until the fragment has been
                // created and not only added.
                return homeTab(activity) != null && homeTab(activity).getView() != null;
            }
        });
        return activity;
    }

    /**
     * Returns the first HomeShopFragment among the activity's fragments, or null before it is
     * added.
     */
    private static Fragment homeTab(HomeNewActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeShopFragment) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void aBoundShopOpensTheMallOfItsCityForTheShop() throws Exception {
        // One factory id bound to the user is what makes the shop count as bound.
        http("PUT", "/shp/group-bind/user", "[\"f1\"]");
        // A saved city lets the entry go straight to the mall.
        QYGPreferences.getPreferences().setCity("杭州");
        HomeNewActivity activity = openHome();

        homeTab(activity).getView().findViewById(R.id.ll_delivery).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // a screen of the app (the permission request the home makes has no component)
                return shadowOf(activity).peekNextStartedActivity() != null && shadowOf(activity).peekNextStartedActivity().getComponent() != null;
            }
        });

        Intent mall = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.talsavia.qiyegou.main.activity.MainActivity", mall.getComponent().getClassName());
        // Opening the mall switches the saved type to "qyg".
        assertEquals("qyg", ShopPreferences.getPreferences().getThreeInOneType());
        // The mall gets the signed-in shop's id, s1 from the sign-in of the shared setup.
        assertEquals("s1", QYGPreferences.getPreferences().getShopId());
    }

    @Test
    public void withTheCityNationwideTheCityListComesFirst() throws Exception {
        // No city is saved here, so the entry asks for a city first.
        http("PUT", "/shp/group-bind/user", "[\"f1\"]");
        HomeNewActivity activity = openHome();

        homeTab(activity).getView().findViewById(R.id.ll_delivery).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // a screen of the app (the permission request the home makes has no component)
                return shadowOf(activity).peekNextStartedActivity() != null && shadowOf(activity).peekNextStartedActivity().getComponent() != null;
            }
        });

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.talsavia.qiyegou.home.activity.CityListActivity", next.getComponent().getClassName());
        // The city list is opened with its "flag" extra set to true.
        assertTrue(next.getBooleanExtra("flag", false));
    }

    @Test
    public void aShopWithoutAFactoryStaysOnTheMainScreen() throws Exception {
        HomeNewActivity activity = openHome();

        homeTab(activity).getView().findViewById(R.id.ll_delivery).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "所在地区暂未开通相关服务".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // With no factory bound the shop stays put, and only this toast is shown.
        assertEquals("所在地区暂未开通相关服务", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Either nothing was started or only the home's permission request, which has no
        // component; no screen of the app was opened.
        assertTrue(next == null || next.getComponent() == null);
    }
}
