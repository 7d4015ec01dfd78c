/*
 * Checks the business-type switches of the store settings. Four settings are seeded out of order
 * and shown sorted with their on or off state. Switching one on posts the change for the shop.
 * Sign-in, roles and the server answer are all set up before the fragment is shown.
 */
package cn.talrator.shop.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.shop.R;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StoreBusinessSetFragmentTest extends ShopFragmentTestBase {

    @Test
    public void aSwitchedOnBusinessIsSentToTheServer() throws Exception {
        signIn("7", "1106");
        Preferences.getPreferences().setRoles("1");
        // The sort-2 entry comes first here, yet the first row is expected to show the sort-1
        // entry, so rows follow sort and not arrival order.
        call("PUT", "/shp/shop-professions", "{\"shopId\":\"7\",\"_embedded\":{\"shopProfessionSettings\":["
                + "{\"id\":\"p2\",\"name\":\"到店自提\",\"type\":2,\"sort\":2,\"isCollect\":true},"
                + "{\"id\":\"p1\",\"name\":\"外卖\",\"type\":1,\"sort\":1,\"isCollect\":false},"
                + "{\"id\":\"p3\",\"name\":\"预售\",\"type\":1,\"sort\":3,\"isCollect\":false},"
                + "{\"id\":\"p4\",\"name\":\"趣分享\",\"type\":4,\"sort\":4,\"isCollect\":false}]}}");
        final View root = show(new StoreBusinessSetFragment()).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "外卖".equals(((TextView) root.findViewById(R.id.tv_catalog_one)).getText().toString());
            }
        });
        Switch first = (Switch) root.findViewById(R.id.button_catalog_one_switch);
        // The sort-1 entry was seeded off and the sort-2 entry on, so the first two switches read
        // off and on.
        assertFalse(first.isChecked());
        assertTrue(((Switch) root.findViewById(R.id.button_catalog_tow_switch)).isChecked());

        first.performClick();
        // Polls until the post is logged and its body can be read back, so the assertions below
        // have data.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return server.requests().contains("POST /shp/shop-professions")
                        && StoreBusinessSetFragmentTest.this.call("GET", "/shp/shop-professions/1", null).contains("shopProfessionSettings");
            }
        });
        JSONObject sent = new JSONObject(call("GET", "/shp/shop-professions/1", null)).getJSONObject("re_result");
        assertEquals("7", sent.getString("shopId"));
        // The switched setting is expected first in the posted list, with id p1 and isCollect now
        // true.
        JSONObject setting = sent.getJSONArray("shopProfessionSettings").getJSONObject(0);
        assertEquals("p1", setting.getString("id"));
        assertTrue(setting.getBoolean("isCollect"));
    }
}
