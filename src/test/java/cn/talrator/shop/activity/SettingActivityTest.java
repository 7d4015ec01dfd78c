/*
 * Robolectric tests that drive the settings screen and the two info screens it opens, each one
 * signed in first through the ShopTestBase helpers. The tests prime server answers with
 * call("PUT", ...), open the screen with an intent and click views. They then poll with waitFor
 * until the asynchronous work shows, either in the views or in the request log that
 * server.requests() returns as "METHOD path" strings.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends ShopTestBase {

    /**
     * Builds the settings screen with a "mobile" extra, which the screen shows as the account
     * number (checked at the start of the logout test).
     */
    private Activity openSettings() {
        Intent intent = new Intent().putExtra("mobile", "13800000000");
        intent.setClassName("cn.talrator.merchant", SettingActivity.class.getName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void logOutUnregistersPushAndSignsOut() throws Exception {
        signIn();
        Activity settings = openSettings();
        assertEquals("13800000000", ((TextView) settings.findViewById(R.id.text_zhanghao)).getText().toString());

        settings.findViewById(R.id._im_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the first item of the confirm dialog that the logout button raises; idling the
        // main looper then runs the work that the click posts.
        shadowOf(dialog).clickOnItem(0);
        ShadowLooper.idleMainLooper();

        // Sign-out finishes asynchronously, so the test polls until both the logout POST has been
        // sent and the login flag is cleared before it asserts anything.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("POST /lgn/caslogout") && !Preferences.getPreferences().getIsLogin();
            }
        });
        // Logging out also sends a DELETE that unregisters the push id, and it clears the stored
        // shop id of the account.
        assertTrue(server.requests().contains("DELETE /bms/quitpushid"));
        assertFalse(Preferences.getPreferences().getIsLogin());
        assertNull(ShopPreferences.getPreferences().getAccount().shopId);
    }

    @Test
    public void aboutShowsTheServicePhoneFromTheServerAndDialsIt() throws Exception {
        signIn();
        // Code 20100 holds the service phone; the about screen reads its description and shows it
        // in tv_phone.
        call("PUT", "/dic/code-tables/code/20100", "{\"description\":\"400-100-2000\"}");
        Activity settings = openSettings();

        settings.findViewById(R.id.im_about_us).performClick();
        final Activity about = startNext();
        assertTrue(about instanceof AboutActivity);
        final TextView phone = about.findViewById(R.id.tv_phone);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "400-100-2000".equals(phone.getText().toString());
            }
        });

        // Tapping the number opens the dialer with a tel: URI built from the shown text; the call
        // itself is not placed.
        phone.performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-100-2000", dial.getDataString());
    }

    @Test
    public void contactUsShowsTheServicePhone() throws Exception {
        signIn();
        call("PUT", "/dic/code-tables/code/20100", "{\"description\":\"400-100-3000\"}");
        Activity settings = openSettings();

        // The contact screen reads the same code 20100, here primed with a different number, so
        // the match proves that it reads the server value.
        settings.findViewById(R.id.im_contact_us).performClick();
        Activity contact = startNext();
        assertTrue(contact instanceof ContactUsActivity);
        final TextView phone = contact.findViewById(R.id.tv_phone);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "400-100-3000".equals(phone.getText().toString());
            }
        });
    }
}
