/*
 * Exercises the store settings screen against a shop record seeded on the test server. The tests
 * cover saving edited fields, choosing range, opening hours and welcome text and seeing them again
 * on reopen, refusing a submit with an empty service phone, and keeping the picked photo apart
 * from the logo crop's output. Every test starts from the same setup. It seeds shop 7, registers
 * the fragment route the activity loads by path, builds the activity and waits until the seeded
 * name is in the form.
 */
package cn.talrator.shop.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.talrator.shop.R;
import cn.talrator.shop.activity.SetWelcomesActivity;
import cn.talrator.shop.activity.StoreBaseSetActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.io.File;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreBaseSetFragmentTest extends ShopFragmentTestBase {

    /**
     * Not final, because the second test builds a new activity here when it opens the settings
     * again.
     */
    private Activity screen;

    @Before
    public void openTheStoreSettings() throws Exception {
        signIn("7", "1106");
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"街角茶铺\",\"shopTypeCode\":\"1106\",\"logo\":\"http://127.0.0.1/logo.png\","
                + "\"contact_tel\":\"02166668888\",\"contact_man\":\"王芳\",\"address\":\"长宁路1号\",\"business_status\":1,"
                + "\"businessStartHours\":\"08:00:00\",\"businessEndHours\":\"21:30:00\"}");
        // The activity reaches its content fragment through the router by this path, so the route
        // must be registered before the activity is built.
        route("/ShopModule/activity/setStoreData_base_fragment", StoreBaseSetFragment.class, RouteType.FRAGMENT);
        screen = Robolectric.buildActivity(StoreBaseSetActivity.class).setup().get();
        // The form is filled asynchronously; waiting for the seeded name lets each test edit a
        // form that is already filled.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "街角茶铺".equals(((EditText) screen.findViewById(R.id.ed_store_name)).getText().toString());
            }
        });
    }

    @Test
    public void theEditedStoreDataIsSavedOnTheServer() throws Exception {
        ((EditText) screen.findViewById(R.id.ed_store_name)).setText("街角茶铺二店");
        ((EditText) screen.findViewById(R.id.im_store_tel)).setText("02188889999");
        ((EditText) screen.findViewById(R.id.et_shop_share_title)).setText("好茶不等人");
        ((EditText) screen.findViewById(R.id.et_shop_share_cotnent)).setText("新茶上市");
        // A successful submit finishes the activity, so finishing is the signal that the saved
        // record can be read.
        screen.findViewById(R.id.im_submit_data).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // Reads back what the screen stored for the shop; re_result holds the record.
        JSONObject saved = new JSONObject(call("GET", "/shp/shops", null)).getJSONObject("re_result");
        assertEquals("街角茶铺二店", saved.getString("name"));
        assertEquals("02188889999", saved.getString("contact_tel"));
        // The contact name was never edited, so it must carry over unchanged from the seeded
        // record.
        assertEquals("王芳", saved.getString("contact_man"));
        // The share title field is stored under shareTitleTagline.
        assertEquals("好茶不等人", saved.getString("shareTitleTagline"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChosenRangeHoursAndWelcomeAreShownWhenTheSettingsOpenAgain() throws Exception {
        // Opens the range choice dialog; idling the looper lets the dialog show before its list is
        // read.
        screen.findViewById(R.id.im_shipping_range).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing item 2 of the list is expected to show as 2km after reopening.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_string_choose)).performItemClick(2);
        screen.findViewById(R.id.im_start_time).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        ((TimePicker) hours.findViewById(R.id.time_picker)).setCurrentHour(9);
        ((TimePicker) hours.findViewById(R.id.time_picker)).setCurrentMinute(30);
        // Confirming sets only the start time to 09:30; the end time keeps the seeded 21:30:00,
        // which is shown as 21:30.
        hours.findViewById(R.id.tv_date_sure).performClick();
        screen.findViewById(R.id.im_store_welcomes).performClick();
        // Answers the welcome screen's request with result code 1 and the text under
        // SetWelcomesActivity.TYPE, in the form that screen returns it.
        shadowOf(screen).receiveResult(nextStarted(), 1, new Intent().putExtra(SetWelcomesActivity.TYPE, "欢迎光临"));
        ((EditText) screen.findViewById(R.id.et_shop_share_title)).setText("好茶不等人");
        ((EditText) screen.findViewById(R.id.et_shop_share_cotnent)).setText("新茶上市");
        screen.findViewById(R.id.im_submit_data).performClick();
        waitFor(() -> screen.isFinishing());

        // the saved record is what the shop answers from now on
        call("PUT", "/shp/shops/7", new JSONObject(call("GET", "/shp/shops", null)).getJSONObject("re_result").toString());
        // A new activity loads the re-seeded record, so the assertions see what was saved and not
        // the first seed.
        screen = Robolectric.buildActivity(StoreBaseSetActivity.class).setup().get();
        // The name was not edited in this test, so the original name marks the load as done.
        waitFor(() -> "街角茶铺".equals(((EditText) screen.findViewById(R.id.ed_store_name)).getText().toString()));
        assertEquals("2km", ((TextView) screen.findViewById(R.id.im_shipping_range)).getText().toString());
        assertEquals("09:30", ((TextView) screen.findViewById(R.id.im_start_time)).getText().toString());
        assertEquals("21:30", ((TextView) screen.findViewById(R.id.im_end_time)).getText().toString());
        assertEquals("欢迎光临", ((TextView) screen.findViewById(R.id.im_store_welcomes)).getText().toString());
    }

    @Test
    public void aMissingServicePhoneStopsTheSubmit() throws Exception {
        ((EditText) screen.findViewById(R.id.im_store_tel)).setText("");
        screen.findViewById(R.id.im_submit_data).performClick();
        // Runs pending main-thread work so the toast has been posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入客服电话", ShadowToast.getTextOfLatestToast());
        // No PUT and no finishing show the empty phone stopped the submit before any save request
        // was sent.
        assertFalse(server.requests().contains("PUT /shp/shops"));
        assertFalse(screen.isFinishing());
        // The initial load for shop 7 did reach the server, so the missing PUT is not just a
        // screen that never made a request.
        assertTrue(server.requests().contains("GET /shp/shops/7"));
    }

    @Test
    public void theLogoCropLeavesThePickedPhotoAsItWas() throws Exception {
        // A path in the activity's cache directory is passed in as the picked photo.
        String picked = new File(screen.getCacheDir(), "door.jpg").getPath();
        // The crop must write to a file other than the picked one, so the picked photo is not
        // overwritten.
        assertNotEquals(picked, cropOutputForPicked(screen, R.id.image_store_title, picked));
    }
}
