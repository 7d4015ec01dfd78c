/*
 * Checks the single-value editor. open builds it with a type and a current value. The title button
 * returns the typed text under SetPriceActivity.TYPE with result code 1. An empty field is refused
 * with a toast, and the screen stays open.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetPriceActivityTest extends ShopTestBase {

    private Activity open(int type, String current) {
        // type selects which value is edited; type 1 gives the delivery-fee title checked below.
        Intent intent = new Intent().putExtra("type", type).putExtra("data", current);
        intent.setClassName("cn.talrator.merchant", SetPriceActivity.class.getName());
        return Robolectric.buildActivity(SetPriceActivity.class, intent).setup().get();
    }

    @Test
    public void theDeliveryFeeTypedGoesBack() throws Exception {
        signIn();
        Activity screen = open(1, "5");
        assertEquals(screen.getString(R.string.send_price), ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.text_set_context)).setText("8");
        screen.findViewById(R.id.title_operator).performClick();

        assertTrue(screen.isFinishing());
        // The result code is 1, not RESULT_OK, so a caller must match on that value.
        assertEquals(1, shadowOf(screen).getResultCode());
        assertEquals("8", shadowOf(screen).getResultIntent().getStringExtra(SetPriceActivity.TYPE));
    }

    @Test
    public void anEmptyValueIsRefused() throws Exception {
        signIn();
        // An empty current value and no typing leave the field blank, which the title button
        // rejects.
        Activity screen = open(0, "");
        screen.findViewById(R.id.title_operator).performClick();

        assertEquals(screen.getString(R.string.havenot_fill_in), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
