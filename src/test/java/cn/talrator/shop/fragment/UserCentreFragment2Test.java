/*
 * Tests the user centre variant for shop type 1002. It loads the shop and the clerk's roles from
 * the server, shows them, and lets the clerk into the store settings entry of its tool grid only
 * with the store role. The role seeded before open() decides whether a tap starts the routed
 * settings screen or only shows a toast. A pull to refresh reloads the shop without adding a
 * second factory entry to the grid.
 */
package cn.talrator.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.shop.R;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class UserCentreFragment2Test extends ShopFragmentTestBase {

    /**
     * Routes the settings path to Opened, so an intent started for Opened proves the entry
     * followed the route.
     */
    private View open() throws Exception {
        signIn("7", "1002");
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"街角茶铺\",\"shopTypeName\":\"自提点\"}");
        route("/ShopModule/activity/setStoreData_activity", Opened.class, RouteType.ACTIVITY);
        final View root = show(new UserCentreFragment2()).getView();
        // The tests tap the entry right after open(), so both the shop and the role list must have
        // loaded by then.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "街角茶铺".equals(((TextView) root.findViewById(R.id.text_shop_name)).getText().toString())
                        && !Preferences.getPreferences().getRoles().isEmpty();
            }
        });
        return root;
    }

    /** The store settings entry of the tool grid, the second one. */
    private static TextView storeSettings(View root) {
        RecyclerView tools = (RecyclerView) root.findViewById(R.id.recyclerView_tab);
        // Takes the row at index 1; the text check fails loudly if the grid order changes.
        TextView entry = (TextView) tools.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("店铺设置", entry.getText().toString());
        return entry;
    }

    @Test
    public void theStoreSettingsEntryOpensForAClerkWithTheStoreRole() throws Exception {
        // Seeded under role id 4 before open(), so the role is in place when the fragment first
        // loads roles.
        call("PUT", "/uuc/roles/user/4", "{\"id\":\"4\",\"name\":\"店铺管理\"}");
        View root = open();
        assertEquals("自提点", ((TextView) root.findViewById(R.id.text_shop_type)).getText().toString());

        storeSettings(root).performClick();
        assertEquals(Opened.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutTheStoreRoleTheSettingsStayClosed() throws Exception {
        call("PUT", "/uuc/roles/user/2", "{\"id\":\"2\",\"name\":\"订单管理\"}");
        View root = open();

        storeSettings(root).performClick();
        // With only the order role, the tap is answered by this toast instead of starting a
        // screen.
        assertEquals("您还没有店铺权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPullToRefreshKeepsOneFactoryEntryInTheToolGrid() throws Exception {
        call("PUT", "/uuc/roles/user/4", "{\"id\":\"4\",\"name\":\"店铺管理\"}");
        final View root = open();
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"街角茶铺二店\",\"shopTypeName\":\"自提点\"}");
        ((SmartRefreshLayout) root.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // The new name shows the refresh reloaded the shop; only then is the entry count read.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "街角茶铺二店".equals(((TextView) root.findViewById(R.id.text_shop_name)).getText().toString());
            }
        });
        // the default entries and one factory entry
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.recyclerView_tab)).getAdapter().getItemCount());
    }
}
