package cn.talrator.other.activity;

import android.app.Activity;
import android.app.Dialog;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.StoreDataModuleNew;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.other.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WelcomeActivityTest extends StandInTestBase {

    @Test
    public void acceptingTheAgreementLeadsThroughTheGuidancePageToLogin() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(Duration.ofMillis(1500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogXieYiLine && dialog.isShowing());

        dialog.findViewById(R.id.dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShopPreferences.getPreferences().getBoolean("isReadXieYi"));
        Activity guidance = startNext();
        assertTrue(guidance instanceof GuidancePageActivity);
        assertTrue(welcome.isFinishing());

        guidance.findViewById(R.id.im_to_login).performClick();
        assertEquals("cn.talrator.login.activity.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredTokenLogsInByTokenToTheScreenOfTheRegistrationStep() throws Exception {
        call("PUT", "/shp/shops/login", "{\"id\":\"5\",\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":1}");
        String signIn = call("POST", "/lgn/pwdLogin", "{\"username\":\"13800000000\",\"password\":\"123456\"}");
        Preferences.getPreferences().setAccessToken(new JSONObject(signIn).getJSONObject("re_result").getString("access_token"));
        Preferences.getPreferences().setIsLogin(true);
        ShopPreferences.getPreferences().setBoolean("isReadXieYi", true);
        ShopPreferences.getPreferences().setStoreDataModuleNew(new StoreDataModuleNew());

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals("cn.talrator.login.activity.AuditProgressActivity", nextStarted().getComponent().getClassName());
        assertEquals(1, ShopPreferences.getPreferences().getAccount().dataStep);
        assertTrue(server.requests().contains("GET /shp/shops/login"));
    }
}
