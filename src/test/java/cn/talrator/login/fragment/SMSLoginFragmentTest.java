/*
 * Logs in with an SMS code through the login screen's SMS fragment against the local test server.
 * The server is given a login account, a code is requested and its countdown awaited, then the
 * code is entered, the checkbox ticked and login tapped. The test checks the screen that opens
 * next, the login request, and the stored login state and shop id.
 */
package cn.talrator.login.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.login.R;
import cn.talrator.login.activity.LoginActivity;
import cn.talrator.login.activity.RegisterCheckActivity;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SMSLoginFragmentTest extends StandInTestBase {

    @Test
    public void anSmsCodeLogsInAndOpensTheShopTypeChoice() throws Exception {
        // The seeded account has shopId "7" and data_supplement_step 0; the shop id is checked
        // again at the end.
        call("PUT", "/shp/shops/login", "{\"id\":\"5\",\"shopId\":\"7\",\"status\":1,\"platformId\":\"101\",\"data_supplement_step\":0}");
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View sms = null;
        // If no SMSLoginFragment is present, sms stays null and the lookups below throw.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof SMSLoginFragment) {
                sms = f.getView();
            }
        }

        ((EditText) sms.findViewById(R.id.ed_login_tel)).setText("13800000000");
        sms.findViewById(R.id.tv_get_vcode).performClick();
        final View page = sms;
        // The countdown label reading "120秒" shows that the code request has been answered.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "120秒".equals(((TextView) page.findViewById(R.id.tv_get_vcode)).getText().toString());
            }
        });
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The server keeps the codes it sent, so the phone number must appear in its list.
        assertTrue(call("GET", "/lgn/loginVercode/1", null).contains("13800000000"));

        ((EditText) sms.findViewById(R.id.ed_login_vcode)).setText("123456");
        sms.findViewById(R.id.checkbox).performClick();
        sms.findViewById(R.id.im_now_login).performClick();

        // After this login the choice of shop type opens, which is RegisterCheckActivity.
        assertEquals(RegisterCheckActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(server.requests().contains("POST /lgn/vercodeLogin"));
        assertTrue(Preferences.getPreferences().getIsLogin());
        assertEquals("7", ShopPreferences.getPreferences().getAccount().shopId);
    }
}
