/*
 * Checks the settings screen for a logged-in user. The logout entry shows, about us opens a screen
 * with the build's version name, and choosing the logout option in the dialog finishes the screen.
 * Once the screen is finishing, the test expects the push-id delete request on the server, a
 * cleared login flag and an empty access token.
 */
package cn.talsavia.qiyegou.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.user.BuildConfig;
import cn.talsavia.qiyegou.user.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall settings; about us shows the version, and the user logs out.
 */
public class SettingActivityTest extends StandInTestBase {

    @Test
    public void showsAboutUsAndLogsOut() throws Exception {
        Preferences.getPreferences().setIsLogin(true);
        Preferences.getPreferences().setAccessToken("t1");
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The logout entry is visible because login was set true before the screen was built.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.im_unlogin).getVisibility());

        activity.findViewById(R.id.im_about_us).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        // The about screen is built from the intent the settings screen started, so it receives
        // whatever extras that intent carries.
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("当前版本 " + BuildConfig.VERSION_NAME, ((TextView) aboutUs.findViewById(R.id.tv_version)).getText().toString());

        activity.findViewById(R.id.im_unlogin).performClick();
        // The menu is taken as the latest dialog shown, so no other dialog may open between the
        // click and this line.
        Dialog menu = ShadowDialog.getLatestDialog();
        clickText(menu.getWindow().getDecorView(), "退出当前账号");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the activity is finishing before the server and preference checks
                // below.
                return activity.isFinishing();
            }
        });
        assertTrue(server.requests().contains("DELETE /bms/quitpushid"));
        assertFalse(Preferences.getPreferences().getIsLogin());
        assertEquals("", Preferences.getPreferences().getAccessToken());
    }

    /**
     * Searches the view tree depth-first for the first TextView whose text equals the given text.
     * It clicks that view, or its nearest ancestor with a click listener when the view has none,
     * or the root if no ancestor has one. It returns whether a match was found; the first match
     * wins, so later matches are never clicked.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View target = view;
            // A label whose listener sits on a containing row is clicked through that row.
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
