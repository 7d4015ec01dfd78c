/*
 * Walks WelcomeActivity through its start-up branches. Without the agreement flag stored, the
 * agreement dialog appears after a delay. Accepting stores isReadXieYi and moves through the
 * guidance page to login, while refusing finishes the screen without any request. With the flag
 * already stored, saved login data decide the route: a signed-in shop goes to the screen that
 * matches its data_supplement_step, and unknown tokens lead to a refresh attempt and then login.
 */
package cn.talrator.other.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.other.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WelcomeActivityTest extends StandInTestBase {

    @Test
    public void acceptingTheAgreementLeadsThroughTheGuidancePageToLogin() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling 1500 ms gives the delayed agreement dialog time to appear before it is looked up.
        idle(Duration.ofMillis(1500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogXieYiLine && dialog.isShowing());

        dialog.findViewById(R.id.dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting stores isReadXieYi as true; the refusal test checks that it stays false.
        assertTrue(ShopPreferences.getPreferences().getBoolean("isReadXieYi"));
        Activity guidance = startNext();
        assertTrue(guidance instanceof GuidancePageActivity);
        // The welcome screen finishes once it hands over to the guidance page.
        assertTrue(welcome.isFinishing());

        guidance.findViewById(R.id.im_to_login).performClick();
        // The target is compared by its class name string, not by a class reference.
        assertEquals("cn.talrator.login.activity.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementEndsTheApp() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(Duration.ofMillis(1500));

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_text).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(welcome.isFinishing());
        assertFalse(ShopPreferences.getPreferences().getBoolean("isReadXieYi"));
        // An empty request list shows that refusing stops before any network call.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void aStoredTokenLogsInByTokenToTheScreenOfTheRegistrationStep() throws Exception {
        // data_supplement_step 1 routes to the audit progress screen, while step 3 in the next
        // test reaches the main screen.
        signIn("{\"id\":\"5\",\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":1}");
        // Store data and the agreement flag are set up front, so the start skips the dialog and
        // goes straight to logging in with the stored token.
        ShopPreferences.getPreferences().setStoreDataModuleNew(new StoreDataModuleNew());
        ShopPreferences.getPreferences().setBoolean("isReadXieYi", true);

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals("cn.talrator.login.activity.AuditProgressActivity", nextStarted().getComponent().getClassName());
        // The shop login endpoint is called with the stored token before the start routes
        // anywhere.
        assertTrue(server.requests().contains("GET /shp/shops/login"));
    }

    @Test
    public void aStoredTokenOfAFinishedRegistrationReachesTheMainScreenWithItsTabs() throws Exception {
        signIn("{\"id\":\"5\",\"shopId\":\"7\",\"status\":1,\"sourceType\":10,\"shopTypeCode\":\"1101\",\"platformId\":\"101\",\"data_supplement_step\":3}");
        ShopPreferences.getPreferences().setStoreDataModuleNew(new StoreDataModuleNew());
        ShopPreferences.getPreferences().setBoolean("isReadXieYi", true);

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Activity home = startNext();
        assertEquals("cn.talrator.order.activity.HomeNewActivity", home.getClass().getName());
        assertTrue(server.requests().contains("GET /shp/shops/login"));
        // A finished registration shows the tab bar and a pager with more than one page.
        android.support.v4.view.ViewPager pager = home.findViewById(R.id.viewPager);
        assertTrue(pager.getAdapter().getCount() > 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.mTabSegment).getVisibility());
    }

    @Test
    public void aStartWithUnknownTokensGoesToLogin() throws Exception {
        // These tokens are unknown to the server; the start is expected to try a refresh and, when
        // that does not succeed, go to login.
        cn.talrator.merchant.library.Preferences.getPreferences().setAccessToken("unknown");
        cn.talrator.merchant.library.Preferences.getPreferences().setRefreshToken("unknown");
        cn.talrator.merchant.library.Preferences.getPreferences().setIsLogin(true);
        ShopPreferences.getPreferences().setBoolean("isReadXieYi", true);

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals("cn.talrator.login.activity.LoginActivity", nextStarted().getComponent().getClassName());
        // The request list is the assertion message, so a failure shows what was actually called.
        assertTrue(server.requests().toString(), server.requests().contains("POST /lgn/refreshToken"));
    }
}
