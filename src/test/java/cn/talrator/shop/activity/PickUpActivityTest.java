package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickUpActivityTest extends ShopTestBase {

    private Activity open() throws Exception {
        ARouter.getInstance().build("/ShopModule/activity/pickUp").navigation();
        Activity screen = startNext();
        assertTrue(screen instanceof PickUpActivity);
        return screen;
    }

    @Test
    public void aPickupCodeOpensTheOrderCodePageForIt() throws Exception {
        signIn();
        Activity screen = open();
        ((EditText) screen.findViewById(R.id.et_code)).setText(" A1234 ");
        screen.findViewById(R.id.btn_search).performClick();

        Intent page = nextStarted();
        assertEquals("cn.talrator.web.activity.HTML5X5WebViewActivity", page.getComponent().getClassName());
        String url = page.getStringExtra("Url");
        assertTrue(url, url.endsWith("qrc/order/code?code=A1234&username=13800000000&phone=13800000000&type=1&query_type=1"));
    }

    @Test
    public void anEmptyCodeOpensNothing() throws Exception {
        signIn();
        Activity screen = open();
        screen.findViewById(R.id.btn_search).performClick();
        assertNull(shadowOf(screen.getApplication()).getNextStartedActivity());
    }
}
