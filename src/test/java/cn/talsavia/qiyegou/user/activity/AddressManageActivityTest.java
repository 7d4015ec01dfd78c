/*
 * Opens the address list with one seeded address and checks that its row joins the address and its
 * details into one line. The add button's intent starts a real AddressEditActivity. Saving it with
 * name, phone and details but no region gives a toast and sends no create request. The region
 * picker's result is then fed back by hand, and the region text shows the three names joined. A
 * second save closes the screen and stores the city code.
 */
package cn.talsavia.qiyegou.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.user.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The delivery addresses; a new one is typed in, its region picked, and saved.
 */
public class AddressManageActivityTest extends StandInTestBase {

    @Test
    public void listsTheAddressesAndAddsOne() throws Exception {
        // One address is seeded, so the list wait below looks for exactly one item.
        call("POST", "/uuc/user-addres/user-id", "{\"id\":\"a1\",\"name\":\"张三\",\"phone\":\"13800000000\",\"address\":\"浙江杭州西湖\",\"addressDetails\":\"文三路1号\",\"isDefault\":0}");
        final AddressManageActivity activity = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        // createViewHolder with type 0 and bindViewHolder are called directly, so the row's text
        // can be read without waiting for layout.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("张三", ((TextView) row.itemView.findViewById(R.id.tv_address_name)).getText().toString());
        // address and addressDetails are concatenated with no separator.
        assertEquals("浙江杭州西湖文三路1号", ((TextView) row.itemView.findViewById(R.id.tv_address_address)).getText().toString());

        activity.findViewById(R.id.tv_add_address).performClick();
        // getNextStartedActivity returns the intent without starting it, and the edit screen is
        // then built from that intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        final AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.et_address_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_address_phone)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.et_address_details)).setText("解放路2号");
        edit.findViewById(R.id.btn_address_save).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // No create request is sent while the region is missing, so the refusal happens before
        // anything goes out.
        assertFalse(server.requests().contains("POST /uuc/user-addres"));

        edit.findViewById(R.id.tv_address_region).performClick();
        // Tapping the region opens CheckAddressActivity, whose result is not produced by a real
        // instance here.
        Intent picker = shadowOf(edit).getNextStartedActivity();
        assertEquals(CheckAddressActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's answer is built by hand: a comma-separated name list plus numeric province,
        // city and area codes.
        Intent region = new Intent().putExtra("address", "浙江,杭州,上城").putExtra("province", 33).putExtra("city", 3301).putExtra("area", 330102);
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, region);
        // The three comma-separated names are shown joined, with the commas removed.
        assertEquals("浙江杭州上城", ((TextView) edit.findViewById(R.id.tv_address_region)).getText().toString());
        edit.findViewById(R.id.btn_address_save).performClick();
        // A successful save finishes the edit screen, which marks when the stored address can be
        // read back.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        String saved = call("GET", "/uuc/user-addres", null);
        // cityCode comes back as the string 3301, although it was put in as an int extra.
        assertTrue(saved, saved.contains("\"name\":\"李四\"") && saved.contains("\"cityCode\":\"3301\"") && saved.contains("\"addressDetails\":\"解放路2号\""));
    }
}
