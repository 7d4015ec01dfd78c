/*
 * Exercises the shop home fragment under different sign-ins. The dashboard fills each figure from
 * its own endpoint. A scanned barcode opens the goods form with the server's goods data. A
 * switched-in account switches back to the source shop. The poster entry refuses to act before the
 * shop info loads. Type code 1107 hides the order, management and commission cards. Each test
 * places data on the server with call, shows the fragment, and polls with waitFor where the
 * fragment loads asynchronously.
 */
package cn.talrator.shop.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.scan.ScanGoodsInfo;
import cn.talrator.shop.R;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeShopFragmentTest extends ShopFragmentTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theDashboardShowsTheShopAndTodaysFiguresFromTheServer() throws Exception {
        signIn("7", "1106");
        // isPickupPoint true is what the visible ll_has_pick_up check further down relies on.
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"街角茶铺\",\"business_status\":1,\"isPickupPoint\":true}");
        call("PUT", "/ods/orders/todayOrMonth-count", "{\"orderCount\":\"12\",\"inMoney\":345.5,\"totalBrokerage\":6.2}");
        call("PUT", "/ods/orders/order-status", "{\"pendingDeliverNum\":\"3\",\"pendingReceiveNum\":\"2\",\"pendingRefundNum\":\"1\",\"pendingReachNum\":\"4\"}");
        call("PUT", "/elt/distributions/statistics-num", "{\"pendingInvoice\":\"5\",\"pendingOutStock\":\"6\",\"alreadyOutStock\":\"7\"}");
        call("PUT", "/gds/goods-status-num", "{\"statusPutAway\":\"20\",\"statusSoldOut\":\"8\",\"statusSellOut\":\"1\"}");

        final View root = show(new HomeShopFragment()).getView();
        // Five fields from five requests must all be filled before the remaining checks run.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // each figure comes from its own request
                return "街角茶铺".equals(text(root, R.id.tv_shop_name)) && "12".equals(text(root, R.id.tv_order_count))
                        && "20".equals(text(root, R.id.tv_put_on_num)) && "3".equals(text(root, R.id.tv_to_be_delivery_num))
                        && "6".equals(text(root, R.id.tv_wait_to_out_stock_num));
            }
        });
        // inMoney 345.5 is shown with two decimals, as 345.50.
        assertEquals("345.50", text(root, R.id.tv_pay_price));
        assertEquals("3", text(root, R.id.tv_to_be_delivery_num));
        assertEquals("6", text(root, R.id.tv_wait_to_out_stock_num));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_has_pick_up).getVisibility());
        assertTrue(server.requests().contains("GET /shp/shops/7"));
    }

    @Test
    public void aScannedBarcodeOpensTheGoodsFormFilledFromTheServer() throws Exception {
        signIn("7", "1106");
        call("PUT", "/gds/goods-ewm-import", "{\"id\":\"g1\",\"bankId\":\"88\",\"title\":\"乌龙茶 250g\"}");
        route("/goodsModule/activity/goodsAddOrEdit", Opened.class, RouteType.ACTIVITY);
        // Storage and camera access are granted before the fragment is shown, so the scan path
        // runs without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeShopFragment home = show(new HomeShopFragment());
        home.getView().findViewById(R.id.ll_goods_add).performClick();
        // ll_goods_add opens a dialog. Its btn_scan starts the scanner for a result once the main
        // looper idles.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_scan).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity host = shadowOf(home.getActivity());
        // The scanner intent is taken from the host's for-result queue. The class it names is
        // built with that same intent, so it sees what the fragment sent.
        ShadowActivity.IntentForResult scan = host.getNextStartedActivityForResult();
        Activity scanner = Robolectric.buildActivity(Class.forName(scan.intent.getComponent().getClassName())
                .asSubclass(Activity.class), scan.intent).setup().get();
        ((EditText) scanner.findViewById(android.R.id.edit)).setText("6901234567892");
        // The code typed into android.R.id.edit is confirmed with button1, which sets the
        // scanner's result.
        scanner.findViewById(android.R.id.button1).performClick();
        // Empties the application's started-activity queue, so that nextStarted later sees only
        // activities started after the result is delivered.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the scanner's own start, already taken from the host above
        }
        // Hands the scanner's result code and intent back to the host under the original request
        // intent. This runs the fragment's result handling, which looks the code up on the server.
        host.receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        Intent form = nextStarted();
        assertEquals(Opened.class.getName(), form.getComponent().getClassName());
        // -1 is the default, returned if TYPE is missing, so it cannot match TYPE_FROM_ADD by
        // accident.
        assertEquals(HomeShopFragment.TYPE_FROM_ADD, form.getIntExtra("TYPE", -1));
        assertTrue(form.getBooleanExtra("isScan", false));
        assertEquals("6901234567892", form.getStringExtra("scanCode"));
        // The goods data comes back as a serialized ScanGoodsInfo whose title matches the
        // server's.
        assertEquals("乌龙茶 250g", ((ScanGoodsInfo) form.getSerializableExtra("scanCodeInfo")).getTitle());
        assertTrue(server.requests().contains("GET /gds/goods-ewm-import"));
    }

    @Test
    public void switchingBackSignsInToTheOriginalShopAndClearsTheSwitchLog() throws Exception {
        signIn("7", "1002");
        // With isSwitch set, the fragment must show tv_switch_back, as checked after show.
        ShopPreferences.getPreferences().setBoolean("isSwitch", true);
        // The switch log names the source and target accounts. The login data below describes shop
        // 3, which the account must hold after switching back.
        call("PUT", "/shp/switchover-log", "{\"sourceMobile\":\"13800000003\",\"targetMobile\":\"13800000000\"}");
        call("PUT", "/shp/shops/login", "{\"id\":\"3\",\"shopId\":\"3\",\"uid\":\"13800000003\",\"platformId\":\"101\",\"status\":1,\"shopTypeCode\":\"1106\"}");
        View root = show(new HomeShopFragment()).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_switch_back).getVisibility());

        root.findViewById(R.id.tv_switch_back).performClick();
        // Only the log's DELETE is awaited. The shop id and flag checked next must already be set
        // when that request is made.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("DELETE /shp/switchover-log");
            }
        });
        assertEquals("3", ShopPreferences.getPreferences().getAccount().shopId);
        assertFalse(ShopPreferences.getPreferences().getBoolean("isSwitch"));
        // The switch-back also posts to verCodeToken4change.
        assertTrue(server.requests().contains("POST /lgn/verCodeToken4change"));
    }

    @Test
    public void thePosterEntryWaitsForTheStoreInfo() throws Exception {
        signIn("7", "1106");
        // Nothing is placed at /shp/shops/7 here, and the click follows show with no wait, so the
        // store info is not yet available and the toast appears instead.
        View root = show(new HomeShopFragment()).getView();
        root.findViewById(R.id.ll_pick_up).performClick();
        assertEquals("店铺信息加载中，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfflineShopSeesOnlyItsDailyFigures() throws Exception {
        signIn("7", "1107");
        // The record has no business_status or isPickupPoint, only an id and a name.
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"线下小店\"}");
        final View root = show(new HomeShopFragment()).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "线下小店".equals(text(root, R.id.tv_shop_name));
            }
        });
        assertEquals(View.GONE, root.findViewById(R.id.card_view_order).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.card_shop_manage).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.commission_layout).getVisibility());
        // Missing requests show that the hidden cards' figures are never fetched, not merely
        // hidden.
        assertFalse(server.requests().contains("GET /ods/orders/order-status"));
        assertFalse(server.requests().contains("GET /gds/goods-status-num"));
    }
}
