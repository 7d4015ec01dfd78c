/*
 * Tests sign-up reached from the login screen's title button. With a prepared login answer,
 * requesting a code reveals the password fields. A filled form with the agreement ticked then
 * registers the phone and code, logs in with a password, saves shop 7 and opens
 * RegisterCheckActivity. Without the agreement ticked, the screen shows only a toast and sends no
 * register request. A @Before step resets the click throttle's static time before each test.
 */
package cn.talrator.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.talrator.base.OnMultiClickListener;
import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.login.R;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends StandInTestBase {

    private Activity register;

    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /**
     * Setting lastClickTime to 0 makes each test's first register tap count as a new click,
     * whatever the other test did before it.
     */
    @Before
    public void allowTheRegisterClick() {
        // OnMultiClickListener keeps the last click time in a static field, across tests.
        ReflectionHelpers.setStaticField(OnMultiClickListener.class, "lastClickTime", 0L);
    }

    private void openFromLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // title_operator on the login screen is the entry to registration this test relies on; the
        // assertion below pins that target.
        login.findViewById(R.id.title_operator).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    @Test
    public void aNewAccountIsRegisteredLoggedInAndSentToTheShopTypeChoice() throws Exception {
        call("PUT", "/shp/shops/login", "{\"id\":\"5\",\"shopId\":\"7\",\"status\":1,\"platformId\":\"101\","
                + "\"profile\":{\"attributes\":{\"roles\":\"2,\"}}}");
        openFromLogin();

        type(R.id.edt_phone, "13800000000");
        register.findViewById(R.id.tx_get_id).performClick();
        // ll_password becoming visible marks the answered code request; the code and passwords are
        // typed only after that.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.findViewById(R.id.ll_password).getVisibility() == View.VISIBLE;
            }
        });
        type(R.id.edt_id, "123456");
        type(R.id.edt_password, "abc123");
        type(R.id.confirm_password, "abc123");
        register.findViewById(R.id.checkbox).performClick();
        register.findViewById(R.id.im_register).performClick();

        assertEquals(RegisterCheckActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The text that call returns for the register path is expected to carry the phone under
        // the key as spelled here, together with the code.
        String stored = call("GET", "/shp/shops/register/1", null);
        assertTrue(stored, stored.contains("\"moblie\":\"13800000000\"") && stored.contains("\"code\":\"123456\""));
        // Registration is followed by a password login, which saves the login flag and the shop id
        // 7 from the prepared login answer.
        assertTrue(server.requests().contains("POST /lgn/pwdLogin"));
        assertTrue(Preferences.getPreferences().getIsLogin());
        assertEquals("7", ShopPreferences.getPreferences().getAccount().shopId);
    }

    @Test
    public void withoutTheAgreementNothingIsSent() throws Exception {
        openFromLogin();
        type(R.id.edt_phone, "13800000000");
        type(R.id.edt_id, "123456");
        // The checkbox is left unticked, so the agreement toast should be the only outcome and no
        // register POST should appear.
        register.findViewById(R.id.im_register).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请先阅读并勾选同意《服务协议》《用户协议》《隐私协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /shp/shops/register"));
    }
}
