package cn.talrator.shop.activity;

import android.app.Activity;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.ToServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map screen. Positioning and the nearby-place search are AMap's own services, which are not on this machine
 * (the server setting keeps their connections here), so no place list comes back: what runs is the screen's own
 * handling of the confirm and back buttons.
 */
public class LocationActivityTest extends ShopTestBase {

    @Test
    public void confirmingWithoutAChosenPlaceAsksForOneAndBackCancels() throws Exception {
        signIn();
        // The setting's connection guard is in place before AMap's SDK starts.
        assertEquals(server.url(), ToServer.server().toString().replaceAll("/$", ""));
        Activity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        screen.findViewById(R.id.title_operator).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择一个位置。", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());

        screen.findViewById(R.id.title_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
