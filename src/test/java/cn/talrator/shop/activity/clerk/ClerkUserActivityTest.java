/*
 * Checks the profile screen a clerk sees. Roles are set to "2,3", and a clerk name is placed at
 * the phone-num path. The name comes from that request, the shop name from the "shop_name" intent
 * extra, and the permission list is expected to hold two rows, matching the two ids in the roles
 * string.
 */
package cn.talrator.shop.activity.clerk;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ClerkUserActivityTest extends ShopTestBase {

    @Test
    public void theClerkSeesTheirNameShopAndPermissions() throws Exception {
        signIn();
        Preferences.getPreferences().setRoles("2,3");
        call("PUT", "/shp/shop-sales-clerk/phone-num", "{\"name\":\"王店员\"}");
        Intent intent = new Intent().putExtra("shop_name", "惠民超市");
        intent.setClassName("cn.talrator.merchant", ClerkUserActivity.class.getName());
        Activity screen = Robolectric.buildActivity(ClerkUserActivity.class, intent).setup().get();

        final TextView name = screen.findViewById(R.id.merchant_clerk_user_name);
        // Only the name depends on a network load, so it is polled. The values checked after it
        // are expected to be set by then.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "王店员".equals(name.getText().toString());
            }
        });
        // The shop name is taken from the intent extra rather than the server, so it is asserted
        // directly without polling.
        assertEquals("惠民超市", ((TextView) screen.findViewById(R.id.merchant_clerk_user_name2)).getText().toString());
        RecyclerView permissions = screen.findViewById(R.id.clerk_recylerview);
        assertEquals(2, permissions.getAdapter().getItemCount());
    }
}
