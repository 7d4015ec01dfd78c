package cn.talrator.shop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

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

public class AccountSecurityActivityTest extends ShopTestBase {

    private Activity fromSettings() {
        return Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
    }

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
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("POST /lgn/caslogout") && !Preferences.getPreferences().getIsLogin();
            }
        });
        assertTrue(server.requests().contains("GET /shp/shops/forbidden"));
        assertTrue(server.requests().contains("DELETE /bms/quitpushid"));
        assertFalse(Preferences.getPreferences().getIsLogin());
        assertNull(ShopPreferences.getPreferences().getAccount().shopId);
    }

    @Test
    public void aRefusedClosingKeepsTheShopSignedIn() throws Exception {
        signIn();
        call("PUT", "/shp/shops/forbidden", "{\"code\":1,\"result\":\"FAIL\"}");
        Activity screen = fromSettings();

        confirmClosing(screen);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /shp/shops/forbidden");
            }
        });
        ShadowLooper.idleMainLooper();
        assertFalse(server.requests().contains("DELETE /bms/quitpushid"));
        assertEquals("7", ShopPreferences.getPreferences().getAccount().shopId);
        assertFalse(screen.isFinishing());
    }
}
