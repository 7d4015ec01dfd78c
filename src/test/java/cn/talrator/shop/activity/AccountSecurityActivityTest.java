/*
 * Drives the account security screen through closing the shop, checking whether a pay password is
 * set, and changing that password. Each test signs in first and seeds the test server's answers
 * with PUT calls, then opens the screen and taps its rows. It waits for the requests, preferences
 * or dialogs that should follow. changePayPassword keeps the screen's controller in a field, so
 * the tests that follow it can pause, stop or recreate that same screen. The field also lets
 * payPasswordChangedWithDoneDialog find the screen whose done dialog it waits for.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cn.talrator.base.utils.AccountSecurityDialog;
import cn.talrator.base.utils.SetUpOKDialog;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountSecurityActivityTest extends ShopTestBase {

    /**
     * Opens the screen directly, without going through the settings screen.
     */
    private Activity fromSettings() {
        return Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
    }

    /**
     * Taps the close-shop row and confirms the alert dialog that the tap opened. Idling the main
     * looper afterwards runs the work the confirmation posted.
     */
    private void confirmClosing(Activity screen) {
        screen.findViewById(R.id.ll_delete_account).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void closingTheShopUnregistersPushAndSignsOut() throws Exception {
        signIn();
        call("PUT", "/shp/shops/forbidden", "{\"code\":0,\"result\":\"SUCCESS\"}");
        Activity screen = fromSettings();

        confirmClosing(screen);
        // Sign-out is the last step of closing, so once the logout request is made and the login
        // flag is cleared, the earlier steps can be checked.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("POST /lgn/caslogout") && !Preferences.getPreferences().getIsLogin();
            }
        });
        assertTrue(server.requests().contains("GET /shp/shops/forbidden"));
        assertTrue(server.requests().contains("DELETE /bms/quitpushid"));
        assertFalse(Preferences.getPreferences().getIsLogin());
        // Signing out clears the shop id that signIn saved as "7".
        assertNull(ShopPreferences.getPreferences().getAccount().shopId);
    }

    @Test
    public void aRefusedClosingKeepsTheShopSignedIn() throws Exception {
        signIn();
        // With code 1 the server refuses the closing, so none of the sign-out steps should follow.
        call("PUT", "/shp/shops/forbidden", "{\"code\":1,\"result\":\"FAIL\"}");
        Activity screen = fromSettings();

        confirmClosing(screen);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /shp/shops/forbidden");
            }
        });
        // Runs whatever the screen posts after the refused answer, so the asserts below see its
        // final state.
        ShadowLooper.idleMainLooper();
        assertFalse(server.requests().contains("DELETE /bms/quitpushid"));
        // The account keeps shop 7 and the screen stays open.
        assertEquals("7", ShopPreferences.getPreferences().getAccount().shopId);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTapOnThePayPasswordRowBeforeItsStatusIsKnownAsksForItAgain() throws Exception {
        signIn();
        Activity screen = fromSettings();
        screen.findViewById(R.id.ll_setup_pay_pass).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One request is made when the screen opens. A tap made before that answer arrives
                // makes the screen ask a second time, so the count reaches 2 instead of the tap
                // opening a dialog.
                return Collections.frequency(server.requests(), "GET /shp/shops/pay-password-set") == 2;
            }
        });
        assertFalse(screen.isFinishing());
    }

    /**
     * Feeds the dialog one character at a time, the way its keypad does.
     */
    private static void typePassword(AccountSecurityDialog dialog, String password) {
        for (char c : password.toCharArray()) {
            dialog.onInsertKeyEvent(String.valueOf(c));
        }
    }

    /**
     * Opens the dialog on a screen that is not recreated.
     */
    private AccountSecurityDialog changePayPassword(String oldPassword) throws Exception {
        return changePayPassword(oldPassword, false);
    }

    /** The screen that changePayPassword opened. */
    private ActivityController<AccountSecurityActivity> controller;

    /** Opens the pay password dialog, recreating the screen first when asked, and types the old password. */
    private AccountSecurityDialog changePayPassword(String oldPassword, boolean recreated) throws Exception {
        // With a pay password already set, the row reads as a change, and the dialog first checks
        // the old password.
        call("PUT", "/shp/shops/pay-password-set", "{\"result\":true}");
        call("PUT", "/shp/shops/pay-password", "{\"result\":true}");
        controller = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        final AppCompatActivity screen = controller.get();
        // The row title changes only after the pay-password-set answer is applied, so tapping
        // earlier would take the other path.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "修改支付密码".equals(((TextView) screen.findViewById(R.id.textView_setup_pay_pass)).getText().toString());
            }
        });
        screen.findViewById(R.id.ll_setup_pay_pass).performClick();
        ShadowLooper.idleMainLooper();
        // On recreation the dialog has to come back as a fragment, so it is looked up by its tag
        // in the new activity's fragment manager.
        if (recreated) {
            controller.recreate();
        }
        final AccountSecurityDialog dialog = (AccountSecurityDialog) controller.get().getSupportFragmentManager().findFragmentByTag("SetupPayPass");
        typePassword(dialog, oldPassword);
        // A title asking for the new password means the old one was sent and accepted.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "输入新支付密码".equals(((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
            }
        });
        return dialog;
    }

    @Test
    public void thePayPasswordIsChangedAfterTheOldOneIsChecked() throws Exception {
        signIn();
        AccountSecurityDialog dialog = changePayPassword("111111");
        typePassword(dialog, "222222");
        typePassword(dialog, "222222");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The first PUT checks the old password and the second sets the new one. The
                // second condition makes sure the app's own body has replaced the one the test
                // seeded.
                return Collections.frequency(server.requests(), "PUT /shp/shops/pay-password") == 2
                        && AccountSecurityActivityTest.this.call("GET", "/shp/shops/pay-password", null).contains("\"pay_password\":\"222222\"");
            }
        });
        String saved = call("GET", "/shp/shops/pay-password", null);
        // The final body carries both the new password and the old one it replaces.
        assertTrue(saved, saved.contains("\"pay_password\":\"222222\"") && saved.contains("\"oldPayPassword\":\"111111\""));
    }

    /** Changes the pay password from 111111 to 222222 and waits for the done dialog with its countdown: the screen. */
    private AppCompatActivity payPasswordChangedWithDoneDialog() throws Exception {
        signIn();
        AccountSecurityDialog dialog = changePayPassword("111111");
        final AppCompatActivity screen = controller.get();
        typePassword(dialog, "222222");
        typePassword(dialog, "222222");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The done dialog is added under an empty tag, so the empty tag is what is looked
                // up.
                return screen.getSupportFragmentManager().findFragmentByTag("") instanceof SetUpOKDialog;
            }
        });
        return screen;
    }

    @Test
    public void theDoneDialogClosesTheScreenWhenItsCountdownEndsInTheBackground() throws Exception {
        AppCompatActivity screen = payPasswordChangedWithDoneDialog();
        // Sends the screen to the background the way Android does, saving its state before it
        // stops, and then lets the 3-second countdown pass.
        controller.pause().saveInstanceState(new Bundle()).stop();
        idle(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDoneDialogClosesTheScreenWhenItsCountdownEndsAfterARotation() throws Exception {
        payPasswordChangedWithDoneDialog();
        // The countdown has to reach the new activity, so it is the recreated one that must
        // finish.
        controller.recreate();
        idle(Duration.ofSeconds(3));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aNewPayPasswordEqualToTheOldOneIsRefused() throws Exception {
        signIn();
        AccountSecurityDialog dialog = changePayPassword("111111");
        // The new password and its confirmation both equal the old one.
        typePassword(dialog, "111111");
        typePassword(dialog, "111111");
        ShadowLooper.idleMainLooper();
        assertEquals("新旧密码不能相同，请重新输入", ((TextView) dialog.getView().findViewById(R.id.tv_hint)).getText().toString());
        // Only one PUT was made, the one that checked the old password; the refused new password
        // never reached the server.
        assertEquals(1, Collections.frequency(server.requests(), "PUT /shp/shops/pay-password"));
    }

    @Test
    public void thePayPasswordDialogTakesThePasswordAfterTheScreenIsRecreated() throws Exception {
        signIn();
        // the dialog asks for the new password once it has taken the old one
        changePayPassword("111111", true);
    }
}
