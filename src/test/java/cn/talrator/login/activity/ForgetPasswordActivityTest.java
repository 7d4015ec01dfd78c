/*
 * Covers password reset. The first test reaches ForgetPasswordActivity through the login screen's
 * forgot link, asks for an SMS code, fills in the code and two matching passwords, and waits for
 * the screen to finish with a success toast. It then checks what reached the reset path and that
 * no request target carried the password. The second test opens the screen directly with a
 * confirmation that does not match, and expects a warning toast, a screen that stays open and no
 * reset request.
 */
package cn.talrator.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.talrator.login.R;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends StandInTestBase {

    /**
     * Assigned in each test; type writes into this screen's fields.
     */
    private Activity forget;

    private void type(int id, String text) {
        ((EditText) forget.findViewById(id)).setText(text);
    }

    @Test
    public void aCodeAndANewPasswordResetThePasswordFromTheLoginLink() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the work the login screen posts on creation before the forgot link is tapped.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.tx_miss_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();

        type(R.id.edt_phone, "13800000000");
        forget.findViewById(R.id.tx_get_id).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
        // Entries are matched as method plus path, the same form the other tests use.
        assertTrue(server.requests().contains("GET /uuc/verification-codes/sms-template-encode"));

        type(R.id.edt_id, "123456");
        type(R.id.edt_password, "abc123");
        type(R.id.confirm_password, "abc123");
        forget.findViewById(R.id.im_forget_pwd).performClick();
        // The reset answer comes back asynchronously, so the test waits for the screen to finish
        // before it reads the toast.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return forget.isFinishing();
            }
        });
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The text that call returns for this path is expected to hold the password and code the
        // screen sent; it also serves as the assertion message, so a failure prints it.
        String stored = call("GET", "/uuc/users/reset-pwd/verification-code", null);
        assertTrue(stored, stored.contains("\"password\":\"abc123\"") && stored.contains("\"vCode\":\"123456\""));
        // the new password travels in the request's body, never in its URL
        assertFalse(server.targets().toString(), server.targets().toString().contains("password="));
    }

    @Test
    public void passwordsThatDoNotMatchAreNotSent() throws Exception {
        forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(R.id.edt_phone, "13800000000");
        type(R.id.edt_id, "123456");
        type(R.id.edt_password, "abc123");
        type(R.id.confirm_password, "abc124");
        forget.findViewById(R.id.im_forget_pwd).performClick();
        // No request is expected here, so one looper pass is enough for the toast to appear.
        ShadowLooper.idleMainLooper();

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        // Only the PUT to the reset path is ruled out.
        assertFalse(server.requests().contains("PUT /uuc/users/reset-pwd/verification-code"));
    }
}
