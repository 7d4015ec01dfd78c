/*
 * Drives the factory-shop search on the partner-info screen. A phone number typed into the search
 * box finds a shop seeded on the server. Tapping the result and confirming the dialog binds that
 * shop, and the screen then switches to showing it. The bind is checked both through the request
 * log and by reading back the body the screen posted.
 */
package cn.talrator.shop.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.activity.PartnerInfoActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PartnerUserListFragmentTest extends ShopFragmentTestBase {

    @Test
    public void aFactoryShopFoundByPhoneIsBoundAndItsPageShown() throws Exception {
        signIn("7", "1106");
        // Seeded under the shop's id 12; the search by its contact phone is expected to reach this
        // record.
        call("PUT", "/shp/shops/condition/12", "{\"id\":\"12\",\"name\":\"城东工厂店\",\"contactMan\":\"赵强\",\"contactTel\":\"13600000012\",\"address\":\"工业路8号\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerInfoActivity.class);
        intent.putExtra("title", "工厂店");
        intent.putExtra("page_type", 2);
        intent.putExtra("type", 1001);
        final Activity screen = Robolectric.buildActivity(PartnerInfoActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.edit_title_search)).setText("13600000012");
        screen.findViewById(R.id.iv_sheach).performClick();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_reward_list);
        // Both checks are needed: the list can have a laid-out row before that row holds the
        // shop-name view.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_partner_user_shop_name) != null;
            }
        });
        assertEquals("城东工厂店", ((TextView) list.getChildAt(0).findViewById(R.id.tv_partner_user_shop_name)).getText().toString());

        list.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A confirmed bind changes the title to the bound-shop page title, which marks that the
        // bind answer has been handled.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "区域工厂店".equals(((TextView) screen.findViewById(R.id.title_name)).getText().toString());
            }
        });
        assertTrue(server.requests().contains("POST /shp/group-bind/market"));
        // The posted factoryShopId must be 12, the found shop's id, so the screen sent the id it
        // found and not the typed phone.
        assertEquals("12", new org.json.JSONObject(call("GET", "/shp/group-bind/market/1", null)).getJSONObject("re_result").getString("factoryShopId"));
        // Runs queued main-thread work so the newly shown layout has its visibility settled before
        // the check.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.findViewById(R.id.tv_shop_user_phone).isShown());
    }
}
