/*
 * Checks editing a clerk's permissions from the clerk list. A clerk already holding permission 1
 * is placed on the server, and the list shows two items for that one clerk. Tapping the row's main
 * view starts EditClerkActivity, which waits for five permission rows. Switching on the second row
 * and saving must finish the screen and store the jurisdiction as "1,4,".
 */
package cn.talrator.shop.activity.clerk;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class EditClerkActivityTest extends ShopTestBase {

    @Test
    public void aClerksPermissionsAreChangedFromTheClerkList() throws Exception {
        signIn();
        call("PUT", "/shp/shop-professions", "{\"_embedded\":{\"shopProfessionSettings\":[{\"type\":1,\"isCollect\":true}]}}");
        // The jurisdiction ["1"] makes the first permission start switched on, so the save must
        // keep it.
        call("PUT", "/shp/shop-sales-clerk/7/shop/31", "{\"id\":\"31\",\"name\":\"王店员\",\"phone\":\"13900000001\",\"password\":\"123456\",\"jurisdiction\":[\"1\"]}");
        Activity clerks = Robolectric.buildActivity(ClerkActivity.class).setup().get();
        final RecyclerView list = clerks.findViewById(R.id.list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
            }
        });
        layOut(list);
        list.getChildAt(0).findViewById(R.id.main).performClick();
        final Activity edit = startNext();
        assertTrue(edit instanceof EditClerkActivity);
        final RecyclerView permissions = edit.findViewById(R.id.list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return permissions.getAdapter() != null && permissions.getAdapter().getItemCount() == 5;
            }
        });
        layOut(permissions);
        // Row 1 adds id 4 to the saved list, not 2, so the ids come from each row's data rather
        // than its position.
        permissions.getChildAt(1).findViewById(R.id.button_open_state).performClick();

        edit.findViewById(R.id.title_operator).performClick();
        // isFinishing marks the end of the save. The stored record is read only after it, so it
        // holds the new value.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        String saved = call("GET", "/shp/shop-sales-clerk", null);
        // The existing id 1 stays first and 4 is appended, each followed by a comma.
        assertTrue(saved, saved.contains("\"id\":\"31\"") && saved.contains("\"jurisdiction\":\"1,4,\""));
    }
}
