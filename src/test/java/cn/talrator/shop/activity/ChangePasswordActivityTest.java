/*
 * Tests the password change screen, reached by tapping the change-password row on the settings
 * screen. A valid change must send its passwords in a request body, show the sign-in-again toast
 * and close the screen. A mismatched confirmation must be refused before any request is made.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.widget.EditText;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePasswordActivityTest extends ShopTestBase {

    /**
     * Starts the screen the same way a user does, then checks that the activity the tap launched
     * is the password screen.
     */
    private Activity fromSettings() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.change_password).performClick();
        Activity screen = startNext();
        assertTrue(screen instanceof ChangePasswordActivity);
        return screen;
    }

    /**
     * Sets the field text directly, so no key events are involved.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theNewPasswordIsSentAndTheScreenCloses() throws Exception {
        signIn();
        final Activity screen = fromSettings();
        type(screen, R.id.et_old_password, "123456");
        type(screen, R.id.et_new_password, "654321");
        type(screen, R.id.et_confirm_password, "654321");

        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertTrue(server.requests().contains("PUT /uuc/users/reset-pwd/old-password"));
        // Reads back the body the app sent, which must hold the new password and the signed-in
        // user's name.
        String stored = call("GET", "/uuc/users/reset-pwd/old-password", null);
        assertTrue(stored, stored.contains("\"newPassword\":\"654321\"") && stored.contains("\"userName\":\"13800000000\""));
        // the passwords travel in the request's body, never in its URL
        assertFalse(server.targets().toString(), server.targets().toString().toLowerCase().contains("password="));
        // The toast tells the user to sign in again after the change.
        assertEquals(screen.getString(R.string.login_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConfirmationThatDiffersIsRefusedWithoutARequest() throws Exception {
        signIn();
        Activity screen = fromSettings();
        type(screen, R.id.et_old_password, "123456");
        type(screen, R.id.et_new_password, "654321");
        // The confirmation differs from the new password by its last digit.
        type(screen, R.id.et_confirm_password, "654322");

        screen.findViewById(R.id.btn_submit).performClick();
        // Lets the toast be posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.different_password), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("PUT /uuc/users/reset-pwd/old-password"));
        assertFalse(screen.isFinishing());
    }
}
