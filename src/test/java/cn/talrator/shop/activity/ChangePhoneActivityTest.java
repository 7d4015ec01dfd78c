/*
 * Tests changing the shop's security phone. A code is requested for the typed number, and
 * submitting with that code saves the number, the code and the signed-in shop's id. Submitting
 * without a code shows a hint and sends nothing.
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

public class ChangePhoneActivityTest extends ShopTestBase {

    private Activity open() throws Exception {
        return Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
    }

    @Test
    public void theNewSecurityPhoneIsSavedWithItsCode() throws Exception {
        signIn();
        final Activity screen = open();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13911112222");
        // The requested path holds the typed number and the flag phone-already-existed/false.
        screen.findViewById(R.id.tv_get_code).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /uuc/verification-codes/mobile/13911112222/phone-already-existed/false");
            }
        });
        ((EditText) screen.findViewById(R.id.et_code)).setText("4321");
        // The code is typed only after its request has been made, as a user would do.
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        String saved = call("GET", "/shp/shops/security-message", null);
        // shopId 7 comes from the account that signIn saved.
        assertTrue(saved, saved.contains("\"securityMessage\":\"13911112222\"") && saved.contains("\"code\":\"4321\"") && saved.contains("\"shopId\":\"7\""));
    }

    @Test
    public void noCodeMeansNothingIsSent() throws Exception {
        signIn();
        Activity screen = open();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13911112222");
        // The code field is left empty.
        screen.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.phone_code_empty_hint), ShadowToast.getTextOfLatestToast());
        // The refusal happens on the screen before any save request is made.
        assertFalse(server.requests().contains("PUT /shp/shops/security-message"));
    }
}
