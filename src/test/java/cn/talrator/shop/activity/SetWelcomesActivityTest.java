/*
 * Checks the welcome text editor. open builds it with the current text. The title button trims
 * what was typed and returns it under SetWelcomesActivity.TYPE with result code 1. Text longer
 * than thirty characters is refused.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetWelcomesActivityTest extends ShopTestBase {

    private Activity open(String current) {
        Intent intent = new Intent().putExtra("data", current);
        intent.setClassName("cn.talrator.merchant", SetWelcomesActivity.class.getName());
        return Robolectric.buildActivity(SetWelcomesActivity.class, intent).setup().get();
    }

    @Test
    public void theTypedWelcomeGoesBackToTheStoreSettings() throws Exception {
        signIn();
        Activity screen = open("欢迎光临");
        EditText text = screen.findViewById(R.id.text_welcomes);
        // The current welcome from the data extra is already in the field.
        assertEquals("欢迎光临", text.getText().toString());

        // Leading and trailing spaces are removed, so the returned text is only the nine
        // characters between them.
        text.setText("  新鲜水果，当日送达  ");
        screen.findViewById(R.id.title_operator).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(1, shadow.getResultCode());
        assertEquals("新鲜水果，当日送达", shadow.getResultIntent().getStringExtra(SetWelcomesActivity.TYPE));
    }

    @Test
    public void aWelcomeOverThirtyCharactersIsRefused() throws Exception {
        signIn();
        Activity screen = open("");
        ((EditText) screen.findViewById(R.id.text_welcomes)).setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        screen.findViewById(R.id.title_operator).performClick();

        assertEquals(screen.getString(R.string.write_too_much), ShadowToast.getTextOfLatestToast());
        // A refused value keeps the screen open.
        assertFalse(screen.isFinishing());
    }
}
