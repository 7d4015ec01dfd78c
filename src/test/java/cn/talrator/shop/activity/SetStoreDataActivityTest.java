/*
 * Checks the store data form, which loads from /shp/shops/7 and saves back to /shp/shops. openWith
 * signs in, stores the shop's answer, builds the screen and waits until the contact name has
 * filled the form, so each test starts from a loaded form. The tests then save an edited contact,
 * refuse a save when the shop has no logo, and check that cropping the logo writes to a file other
 * than the picked photo.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.widget.EditText;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class SetStoreDataActivityTest extends ShopTestBase {

    private Activity openWith(String store) throws Exception {
        signIn();
        call("PUT", "/shp/shops/7", store);
        final Activity screen = Robolectric.buildActivity(SetStoreDataActivity.class).setup().get();
        // the store's answer shows: its contact fills the form
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checking both the GET and a filled field waits for the answer to have been
                // applied, not merely requested.
                return server.requests().contains("GET /shp/shops/7")
                        && ((EditText) screen.findViewById(R.id.im_store_name)).getText().length() > 0;
            }
        });
        return screen;
    }

    @Test
    public void theStoreDataIsShownEditedAndSaved() throws Exception {
        final Activity screen = openWith("{\"id\":\"7\",\"name\":\"惠民超市\",\"logo\":\"http://127.0.0.1/logo.png\",\"address\":\"东门路1号\","
                + "\"contact_tel\":\"057112345678\",\"contact_man\":\"王\"}");
        EditText contact = screen.findViewById(R.id.im_store_name);
        assertEquals("王", contact.getText().toString());
        assertEquals("057112345678", ((EditText) screen.findViewById(R.id.im_store_tel)).getText().toString());

        // Only the contact changes; the saved body must still carry the loaded address, so
        // unedited fields go back as they were loaded.
        contact.setText("李");
        screen.findViewById(R.id.im_submit_data).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        String saved = call("GET", "/shp/shops", null);
        assertTrue(saved, saved.contains("\"contact_man\":\"李\"") && saved.contains("\"address\":\"东门路1号\""));
    }

    @Test
    public void aStoreWithoutADoorPhotoCannotBeSaved() throws Exception {
        // The answer has no logo, so the save is refused with the door photo toast and no PUT is
        // made.
        Activity screen = openWith("{\"id\":\"7\",\"address\":\"东门路1号\",\"contact_tel\":\"057112345678\",\"contact_man\":\"王\"}");
        screen.findViewById(R.id.im_submit_data).performClick();
        // Idling lets the posted toast show before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.Please_select_a_shop_door_head_photo), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("PUT /shp/shops"));
    }

    @Test
    public void theLogoCropLeavesThePickedPhotoAsItWas() throws Exception {
        Activity screen = openWith("{\"id\":\"7\",\"contact_tel\":\"057112345678\",\"contact_man\":\"王\"}");
        String picked = new File(screen.getCacheDir(), "door.jpg").getPath();
        // The crop output must be a different path, so the picked photo is never written over.
        assertNotEquals(picked, cropOutputForPicked(screen, R.id.image_store_title, picked));
    }
}
