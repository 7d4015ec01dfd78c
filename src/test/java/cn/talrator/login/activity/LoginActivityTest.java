/*
 * Tests the phone-and-password login. On the success path, prepared login, role and shop answers
 * let the test check the saved login flag, account name, role ids, shop id and data step, and that
 * data step 1 opens AuditProgressActivity. A status of 0 instead brings up a dialog with the
 * service phone fetched when the screen opens, and nothing is kept. An account that is not a phone
 * number is stopped by a toast before any login request. Shared helpers open the screen, type into
 * fields and click, with a looper pass after each step.
 */
package cn.talrator.login.activity;

import android.app.Activity;
import android.widget.EditText;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.login.R;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends StandInTestBase {

    private Activity login;

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the work the screen posts on creation; the second test relies on the service phone
        // request started here.
        ShadowLooper.idleMainLooper();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // The looper pass after each click makes sure toasts and started requests exist before the
        // next step or assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void phoneAndPasswordLogInAndKeepTheAccount() throws Exception {
        call("PUT", "/shp/shops/login", "{\"id\":\"5\",\"shopId\":\"7\",\"status\":1,\"platformId\":\"101\",\"data_supplement_step\":1}");
        call("POST", "/uuc/roles/user", "{\"id\":\"2\",\"roleName\":\"店主\"}");
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"isPickupPoint\":true}");
        open();

        type(R.id.ed_login_tel, "13800000000");
        type(R.id.ed_login_pwd, "123456");
        click(R.id.checkbox);
        click(R.id.im_now_login);

        // The shop GET is the last request this test waits for; once it appears, the saved state
        // is checked directly.
        waitFor(() -> server.requests().contains("GET /shp/shops/7"));
        assertTrue(server.requests().contains("POST /lgn/pwdLogin"));
        assertTrue(Preferences.getPreferences().getIsLogin());
        assertEquals("13800000000", ShopPreferences.getPreferences().getAccountName());
        // Role ids from the role answer are stored with a trailing comma, so the single id 2
        // becomes "2,".
        assertEquals("2,", Preferences.getPreferences().getRoles());
        assertEquals("7", ShopPreferences.getPreferences().getAccount().shopId);
        // data_supplement_step 1 in the login answer appears here as dataStep, and the next
        // assertion expects it to choose the progress screen.
        assertEquals(1, ShopPreferences.getPreferences().getAccount().dataStep);
        assertEquals(AuditProgressActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ShopPreferences.getPreferences().getStoreDataModuleNew().isPickupPoint);
    }

    @Test
    public void aClosedAccountIsToldToCallTheServicePhone() throws Exception {
        call("PUT", "/shp/shops/login", "{\"id\":\"5\",\"shopId\":\"7\",\"status\":0,\"platformId\":\"101\"}");
        call("POST", "/uuc/roles/user", "{\"id\":\"2\"}");
        call("PUT", "/dic/code-tables/code/20100", "{\"description\":\"400-800-1234\"}");
        open();
        // The service phone is fetched on opening, so the test waits for it before logging in;
        // otherwise the dialog text could lack the number.
        waitFor(() -> server.requests().contains("GET /dic/code-tables/code/20100"));

        type(R.id.ed_login_tel, "13800000000");
        type(R.id.ed_login_pwd, "123456");
        click(R.id.checkbox);
        click(R.id.im_now_login);

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您的账号已经注销，请联系：400-800-1234", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(Preferences.getPreferences().getIsLogin());
        // An empty access token shows that nothing from the refused login was kept.
        assertEquals("", Preferences.getPreferences().getAccessToken());
    }

    @Test
    public void anAccountThatIsNotAPhoneNumberIsNotSent() throws Exception {
        open();
        type(R.id.ed_login_tel, "12345");
        type(R.id.ed_login_pwd, "123456");
        click(R.id.checkbox);
        click(R.id.im_now_login);

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Checked right after the looper pass that followed the tap, so a request posted later
        // would not be seen.
        assertFalse(server.requests().contains("POST /lgn/pwdLogin"));
    }
}
