/*
 * Opens the city picker from the city row of the add-account form, with two level-2 regions placed
 * on the server. The list must sort by pinyin initial, so 北京 under B comes ahead of 上海 even though
 * 上海 has the lower id. Tapping a row finishes the picker with result code 1 and the city name in
 * the "city" extra.
 */
package cn.talrator.shop.activity.selectCity;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;
import cn.talrator.shop.activity.account.AddMoneyAccountActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CitySelectActivityTest extends ShopTestBase {

    @Test
    public void theAccountFormsCityPickerListsCitiesByPinyinAndReturnsTheTappedOne() throws Exception {
        signIn();
        call("PUT", "/dic/regions/1", "{\"id\":1,\"name\":\"上海\",\"levelType\":\"2\"}");
        call("PUT", "/dic/regions/2", "{\"id\":2,\"name\":\"北京\",\"levelType\":\"2\"}");
        Activity form = Robolectric.buildActivity(AddMoneyAccountActivity.class).setup().get();
        form.findViewById(R.id.merchant_account_add_city_lin).performClick();
        Activity picker = startNext();
        assertTrue(picker instanceof CitySelectActivity);

        final ListView list = picker.findViewById(R.id.country_lvcountry);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count of two means both regions placed above have arrived and been sorted into
                // the list.
                return list.getAdapter().getCount() == 2;
            }
        });
        // getChildAt below needs laid-out rows.
        layOut(list);
        assertEquals("北京", ((TextView) list.getChildAt(0).findViewById(R.id.tv_city_name)).getText().toString());
        // tv_catagory holds the letter header of the first row's group; B is the initial of 北京.
        assertEquals("B", ((TextView) list.getChildAt(0).findViewById(R.id.tv_catagory)).getText().toString());

        // Position 1 holds 上海 after sorting, the row whose name must come back in the result.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("上海", shadowOf(picker).getResultIntent().getStringExtra("city"));
    }
}
