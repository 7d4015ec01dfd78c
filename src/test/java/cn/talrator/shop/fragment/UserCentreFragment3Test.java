/*
 * Tests the user centre variant for shop type 1106. It shows the shop's money, invite code and
 * type, and its wallet entry opens the account screen. Its change-account entry lists partner
 * accounts in a wheel, signs in to the chosen one and logs the switch. A recursive search finds
 * the wheel and its confirm button by type and text instead of by id.
 */
package cn.talrator.shop.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.shop.R;
import cn.talrator.shop.activity.account.AccountActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserCentreFragment3Test extends ShopFragmentTestBase {

    /**
     * The id must belong to a TextView, or the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Seeds two amounts, money and offlineMoney, which the first test expects to be shown as one
     * sum.
     */
    private View openUserCentre() throws Exception {
        signIn("7", "1106");
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"街角茶铺\",\"shopTypeName\":\"社区店\",\"partnerCode\":\"A1024\","
                + "\"money\":\"12.5\",\"offlineMoney\":\"3\",\"marketName\":\"李经理\",\"marketMobile\":\"13700000000\"}");
        final View root = show(new UserCentreFragment3()).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "街角茶铺".equals(text(root, R.id.tv_shop_name));
            }
        });
        return root;
    }

    @Test
    public void theUserCentreShowsTheShopAndOpensTheWallet() throws Exception {
        View root = openUserCentre();
        // 12.5 plus 3 gives 15.5, shown with two decimals as 15.50.
        assertEquals("15.50", text(root, R.id.tv_money));
        assertEquals("A1024", text(root, R.id.tv_invite_code));
        assertEquals("社区店", text(root, R.id.tv_shop_type));
        // The market contact fields are seeded, and with them the market layout is expected to be
        // visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.market_layout).getVisibility());

        root.findViewById(R.id.ll_wallet).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Depth-first search for the first view of the given type; a null text matches any such view,
     * while a non-null text requires a TextView type, since the view is cast to TextView.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing in the tree matches, which the last test uses to show that no
        // picker opened.
        return null;
    }

    @Test
    public void switchingToAPartnerAccountSignsInToItAndLogsTheSwitch() throws Exception {
        final View root = openUserCentre();
        // Two partner accounts for the signed-in mobile; the assertion below expects the second
        // one at wheel index 1.
        call("PUT", "/shp/shops/partner/p1", "{\"id\":\"p1\",\"name\":\"湖畔自提点\",\"mobile\":\"13900000001\",\"status\":1,\"partnerMobile\":\"13800000000\"}");
        call("PUT", "/shp/shops/partner/p2", "{\"id\":\"p2\",\"name\":\"桥头自提点\",\"mobile\":\"13900000002\",\"status\":1,\"partnerMobile\":\"13800000000\"}");
        // The login answer for the chosen partner, shop 9, is what becomes the stored account.
        call("PUT", "/shp/shops/login", "{\"id\":\"9\",\"shopId\":\"9\",\"uid\":\"13900000002\",\"platformId\":\"101\",\"status\":1,\"shopTypeCode\":\"1002\"}");

        root.findViewById(R.id.tv_change_account).performClick();
        // The picker is searched from the window's root view rather than from the fragment's own
        // view.
        final View decor = root.getRootView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(decor, NumberPicker.class, null) != null;
            }
        });
        NumberPicker wheel = find(decor, NumberPicker.class, null);
        assertEquals("桥头自提点", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        // The confirm button is found by its text.
        find(decor, TextView.class, "确定").performClick();

        // Polls until the switch-log post is logged and its body can be read back with a target
        // shop.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return server.requests().contains("POST /shp/switchover-log")
                        && UserCentreFragment3Test.this.call("GET", "/shp/switchover-log/1", null).contains("targetShopId");
            }
        });
        assertEquals("9", ShopPreferences.getPreferences().getAccount().shopId);
        // The isSwitch flag records that the account was switched.
        assertTrue(ShopPreferences.getPreferences().getBoolean("isSwitch"));
        JSONObject log = new JSONObject(call("GET", "/shp/switchover-log/1", null)).getJSONObject("re_result");
        // The log pairs the old shop 7 with the new shop 9.
        assertEquals("7", log.getString("sourceShopId"));
        assertEquals("9", log.getString("targetShopId"));
    }

    @Test
    public void withoutPartnerAccountsNoPickerOpens() throws Exception {
        final View root = openUserCentre();
        root.findViewById(R.id.tv_change_account).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With no partner accounts seeded, the entry answers with this toast instead of
                // the wheel.
                return "无关联自提点".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(null, find(root.getRootView(), NumberPicker.class, null));
        // The stored account is still shop 7.
        assertEquals("7", ShopPreferences.getPreferences().getAccount().shopId);
    }
}
