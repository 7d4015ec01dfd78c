/*
 * Checks the three-level region picker. The shop form's city field starts CheckAddressActivity for
 * a result, and the picker walks province, city and district from prepared city-code answers, with
 * each tap loading the next level. After the third pick the picker finishes with an address extra
 * that joins the three names with commas. The test feeds that result back to the shop form and
 * checks that it lands in the city field.
 */
package cn.talrator.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.login.R;
import cn.talrator.merchant.library.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckAddressActivityTest extends StandInTestBase {

    /**
     * Built in the test before pick runs; list and pick both read it.
     */
    private Activity picker;

    private RecyclerView list() {
        return (RecyclerView) picker.findViewById(R.id.recycler_view);
    }

    /** Waits for the list to show the given first row and taps it. */
    private void pick(final String name) throws Exception {
        waitFor(() -> {
            RecyclerView list = list();
            if (list == null || list.getChildCount() == 0) {
                return false;
            }
            // Forcing a measure and layout at 1080 by 1920 on each poll rebinds the children to
            // the adapter's current data, so child 0 shows the level that has just loaded.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return name.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        });
        list().getChildAt(0).performClick();
        // Runs the work the click posted, so the next level's request is under way before the
        // following pick starts polling.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void provinceCityAndDistrictFillTheRegionOfTheShopForm() throws Exception {
        call("POST", "/dic/city-codes/pid", "{\"id\":\"11\",\"name\":\"北京市\",\"parentId\":\"0\"}");
        call("POST", "/dic/city-codes/pid", "{\"id\":\"1101\",\"name\":\"市辖区\",\"parentId\":\"11\"}");
        call("POST", "/dic/city-codes/pid", "{\"id\":\"110101\",\"name\":\"东城区\",\"parentId\":\"1101\"}");
        Activity shop = Robolectric.buildActivity(RegisterShopActivity.class).setup().get();
        shop.findViewById(R.id.tv_city).performClick();
        ShadowActivity.IntentForResult request = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(CheckAddressActivity.class.getName(), request.intent.getComponent().getClassName());

        // visible() attaches the window, which the RecyclerView needs before it can lay out its
        // rows.
        picker = Robolectric.buildActivity(CheckAddressActivity.class, request.intent).setup().visible().get();
        pick("北京市");
        pick("市辖区");
        pick("东城区");

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("北京市,市辖区,东城区", result.getStringExtra("address"));
        // receiveResult hands the picker's intent to the shop form as a RESULT_OK answer to its
        // original request.
        shadowOf(shop).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("北京市,市辖区,东城区", ((TextView) shop.findViewById(R.id.tv_city)).getText().toString());
    }
}
