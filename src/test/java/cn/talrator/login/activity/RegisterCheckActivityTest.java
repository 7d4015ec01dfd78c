/*
 * Checks that choosing the shop type on RegisterCheckActivity, opened with from set to 0, starts
 * RegisterShopActivity with the stored application attached as a CheckRegistModule extra. It also
 * checks that the shop form fills its contact and shop name fields from that extra. The stored
 * record for shop 7 is prepared first, and the test waits for the screen's registFirstModule field
 * to load before it taps.
 */
package cn.talrator.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.login.R;
import cn.talrator.login.model.CheckRegistModule;
import cn.talrator.merchant.library.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RegisterCheckActivityTest extends StandInTestBase {

    @Test
    public void choosingTheShopTypeOpensItsFormFilledFromTheStoredApplication() throws Exception {
        Account account = new Account();
        account.shopId = "7";
        ShopPreferences.getPreferences().setAccount(account);
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"小王便利店\",\"contact_man\":\"王五\",\"contact_tel\":\"13900000000\"}");

        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RegisterCheckActivity.class).putExtra("from", 0);
        Activity check = Robolectric.buildActivity(RegisterCheckActivity.class, open).setup().get();
        // Polling the private registFirstModule field by reflection shows when the stored record
        // has loaded, so the tap can pass it on.
        waitFor(() -> ReflectionHelpers.getField(check, "registFirstModule") != null);
        check.findViewById(R.id.ll_shop).performClick();

        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(RegisterShopActivity.class.getName(), next.getComponent().getClassName());
        // The extra comes back as a Serializable, so it has to be cast to CheckRegistModule before
        // name can be read.
        assertEquals("小王便利店", ((CheckRegistModule) next.getSerializableExtra("CheckRegistModule")).name);
        Activity shop = Robolectric.buildActivity(RegisterShopActivity.class, next).setup().get();
        assertEquals("王五", ((EditText) shop.findViewById(R.id.et_contact)).getText().toString());
        assertEquals("小王便利店", ((EditText) shop.findViewById(R.id.et_shop_name)).getText().toString());
    }
}
