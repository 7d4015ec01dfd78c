/*
 * Checks phone binding for the pay account. A seven-digit number is refused with a toast. An
 * eleven-digit number gets a code request. Entering the code and tapping bind sends the phone,
 * code and shop id, after which the screen finishes.
 */
package cn.talrator.allinpay.activity;

import android.widget.EditText;

import cn.talrator.allinpay.R;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shop binds a phone to its pay account with an SMS code.
 */
public class AllInPayBindPhoneActivityTest extends StandInTestBase {

    @Test
    public void asksForACodeAndBindsThePhone() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        final AllInPayBindPhoneActivity activity = Robolectric.buildActivity(AllInPayBindPhoneActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.edt_phone)).setText("1380013");
        // 1380013 has seven digits and is refused locally, with the toast shown at once.
        activity.findViewById(R.id.tx_get_id).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work before the second attempt with a valid number.
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13800138000");
        activity.findViewById(R.id.tx_get_id).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ((EditText) activity.findViewById(R.id.edt_id)).setText("123456");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.im_bind).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("手机号绑定成功!", ShadowToast.getTextOfLatestToast());
        // Checks that the code request itself reached the server, not only that its toast
        // appeared.
        assertTrue(server.requests().contains("POST /shp/shop-audit-logs/phone-code"));
        // bizUserId is expected to carry shopId 7 from the sign-in, next to the typed phone and
        // code.
        String bound = call("GET", "/shp/shop-audit-logs/bind-phone", null);
        assertTrue(bound, bound.contains("\"phone\":\"13800138000\"") && bound.contains("\"code\":\"123456\"")
                && bound.contains("\"bizUserId\":\"7\""));
    }
}
