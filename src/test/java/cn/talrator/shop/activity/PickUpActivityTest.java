/*
 * Checks that a typed pickup code opens the web screen on the order-code page, with the code
 * trimmed and the signed-in account's number in the query.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;
import cn.talrator.web.activity.HTML5X5WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PickUpActivityTest extends ShopTestBase {

    @Test
    public void aPickupCodeOpensTheOrderCodePageForTheShopsPhone() throws Exception {
        signIn();
        Activity screen = Robolectric.buildActivity(PickUpActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_code)).setText(" A12 ");
        screen.findViewById(R.id.btn_search).performClick();
        ShadowLooper.idleMainLooper();
        Intent page = nextStarted();
        assertEquals(HTML5X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("Url");
        // Only the end of the URL is compared, so the host part may differ; one number fills both
        // username and phone.
        assertTrue(url, url.endsWith("qrc/order/code?code=A12&username=13800000000&phone=13800000000&type=1&query_type=1"));
    }
}
