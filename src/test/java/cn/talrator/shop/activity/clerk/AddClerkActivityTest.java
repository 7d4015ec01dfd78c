/*
 * Drives the add-clerk screen under Robolectric, reached from the title button of the clerk list.
 * openFromClerkList signs in and sets the professions data before any screen is built, then waits
 * until the permission list holds five rows. One test switches on the first permission, fills the
 * form and submits, then reads the stored clerk back. The other test enters a seven-digit phone
 * and expects a toast with no POST made.
 */
package cn.talrator.shop.activity.clerk;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddClerkActivityTest extends ShopTestBase {

    /**
     * Returns the add screen only after its permission list has five adapter items and has been
     * laid out. waitFor polls because the rows arrive asynchronously, and getChildAt in the tests
     * works only after layout.
     */
    private Activity openFromClerkList() throws Exception {
        signIn();
        // This goes in before ClerkActivity is built, so the screens that follow load with this
        // one collect-enabled profession in place.
        call("PUT", "/shp/shop-professions", "{\"_embedded\":{\"shopProfessionSettings\":[{\"type\":1,\"isCollect\":true}]}}");
        Activity clerks = Robolectric.buildActivity(ClerkActivity.class).setup().get();
        clerks.findViewById(R.id.title_operator).performClick();
        Activity screen = startNext();
        assertTrue(screen instanceof AddClerkActivity);
        final RecyclerView permissions = screen.findViewById(R.id.list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return permissions.getAdapter() != null && permissions.getAdapter().getItemCount() == 5;
            }
        });
        layOut(permissions);
        return screen;
    }

    /**
     * Fills the three fields without submitting; each test submits separately through
     * title_operator.
     */
    private static void type(Activity screen, String name, String phone, String password) {
        ((EditText) screen.findViewById(R.id.ed_login_name)).setText(name);
        ((EditText) screen.findViewById(R.id.ed_login_tel)).setText(phone);
        ((EditText) screen.findViewById(R.id.ed_login_pwd)).setText(password);
    }

    @Test
    public void aClerkIsAddedWithTheSwitchedOnPermission() throws Exception {
        Activity screen = openFromClerkList();
        RecyclerView permissions = screen.findViewById(R.id.list);
        assertEquals("订单管理", ((TextView) permissions.getChildAt(0).findViewById(R.id.add_clerk_name)).getText().toString());
        // Switching on row 0, the one whose title was just checked, is what makes the stored
        // jurisdiction read "1,".
        permissions.getChildAt(0).findViewById(R.id.button_open_state).performClick();
        type(screen, "王店员", "13900000001", "123456");

        screen.findViewById(R.id.title_operator).performClick();
        // Waits for the dialog, the POST and a stored record that carries a phone, all together,
        // because the record is read again right after and must already be complete.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Dialog done = ShadowDialog.getLatestDialog();
                return done != null && done.isShowing() && server.requests().contains("POST /shp/shop-sales-clerk")
                        && AddClerkActivityTest.this.call("GET", "/shp/shop-sales-clerk/1", null).contains("\"phone\"");
            }
        });
        String added = call("GET", "/shp/shop-sales-clerk/1", null);
        // Jurisdiction is a comma-terminated id list, so a single permission gives "1,". The
        // record must also hold the typed phone and shop id 7. The body is the assertion message,
        // so a failure shows what was stored.
        assertTrue(added, added.contains("\"jurisdiction\":\"1,\"") && added.contains("\"phone\":\"13900000001\"")
                && added.contains("\"shopInfoId\":\"7\""));
    }

    @Test
    public void anInvalidPhoneIsRefused() throws Exception {
        Activity screen = openFromClerkList();
        type(screen, "王店员", "1390000", "123456");
        screen.findViewById(R.id.title_operator).performClick();
        // Idling the main looper lets the toast be posted. The short phone is refused before any
        // request, so no POST may be on record.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /shp/shop-sales-clerk"));
    }
}
