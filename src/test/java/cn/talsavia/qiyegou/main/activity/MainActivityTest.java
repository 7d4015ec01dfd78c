/*
 * Signs in, builds the main screen and reads its tab strip and pager fields directly. It waits
 * until the unread count has been requested and a fifth tab exists. No navigation style is given
 * to the server, so the checks cover the default tabs: five pages, 首页 first and 我的 last. Selecting
 * a tab must move the pager to the same page.
 */
package cn.talsavia.qiyegou.main.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.talrator.merchant.library.StandInTestBase;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mall's frame opens on its five tabs, with the default tabs when the server has no navigation style. */
public class MainActivityTest extends StandInTestBase {

    @Test
    public void theMallOpensOnItsFiveTabs() throws Exception {
        signIn("{\"id\":\"u1\",\"shopId\":\"s1\",\"status\":1,\"data_supplement_step\":3}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        final QMUITabSegment tabs = activity.mTabSegment;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getTab(4) is the fifth tab. Adding the unread count request to the same wait
                // makes the checks run after both.
                return server.requests().contains("GET /bms/unreadcount") && tabs.getTab(4) != null;
            }
        });

        ViewPager pager = activity.mPager;
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("首页", tabs.getTab(0).getText().toString());
        // A null sixth tab confirms there are exactly five.
        assertEquals(null, tabs.getTab(5));
        assertEquals("我的", tabs.getTab(4).getText().toString());
        // Selecting tab 3 must move the pager to page 3, keeping tabs and pages in step.
        tabs.selectTab(3);
        assertEquals(3, pager.getCurrentItem());
        // The navigation style is still requested even though the default tabs are used.
        assertTrue(server.requests().contains("GET /chn/chunnel-navigation-code"));
    }
}
