/*
 * Drives the app's main screen under Robolectric against the test server, whose orders, goods and
 * versions each test posts first. openHome signs the shop in as type 1106, seeds one day of two
 * new orders, opens the orders tab and waits until its first list shows a row and its search and
 * scan buttons are set. The static helpers walk the fragment tree and lay out a RecyclerView so
 * its rows exist as child views, then find rows by contact name. Tests click tabs, rows, dialogs
 * and permission answers, then check toasts, started intents and the requests the server recorded.
 */
package cn.talrator.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.order.OrderTestSupport;
import cn.talrator.order.R;
import cn.talrator.order.fragment.OrderHomeFragment;
import cn.talrator.order.fragment.OrderListDefaultFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITabSegment;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeNewActivityTest extends OrderTestSupport {

    /**
     * Builds one order's JSON with only the id, status and contact name varying, so rows are told
     * apart by contact name; each order has one item line of two goods.
     */
    private static String order(String id, String status, String name) {
        return "{\"orderId\":\"" + id + "\",\"status\":\"" + status + "\",\"statusDsc\":\"待接单\",\"createDate\":\"2024-05-01 10:00:00\","
                + "\"realPrice\":\"12.00\",\"sendType\":1,\"sendTypeDsc\":\"商家配送\",\"addressName\":\"" + name + "\","
                + "\"addressPhone\":\"13900000000\",\"address\":\"人民路1号\","
                + "\"orderItemList\":[{\"goodsName\":\"苹果\",\"goodsCount\":2,\"price\":\"6.00\"}]}";
    }

    /** The main screen as the route opens it, showing its orders tab. */
    private HomeNewActivity openHome() throws Exception {
        // A shop type whose orders have a shipping step (classify 1): new orders are accepted from the list.
        Account account = ShopPreferences.getPreferences().getAccount();
        // Applies to the saved account, so it must be set before the activity is built; later
        // reads of the account see this type.
        account.shopTypeCode = "1106";
        ShopPreferences.getPreferences().setAccount(account);
        // Empties the server's orders so the first list shows only the day posted next, whatever
        // an earlier step of the test posted.
        http("DELETE", "/ods/orders/mch", null);
        http("POST", "/ods/orders/mch", "{\"id\":\"day1\",\"orderTotal\":2,\"datas\":[" + order("o11", "0-01", "王芳") + ","
                + order("o13", "0-01", "李娜") + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeNewActivity.class);
        HomeNewActivity activity = Robolectric.buildActivity(HomeNewActivity.class, intent).setup().get();
        // Which index holds the orders tab depends on the shop's tabs, so the tab is found by the
        // type of the page the adapter makes rather than by a fixed index.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i) instanceof OrderHomeFragment) {
                ((QMUITabSegment) activity.findViewById(R.id.mTabSegment)).selectTab(i);
            }
        }
        // A final copy that the anonymous Callable below can capture.
        final HomeNewActivity home = activity;
        // the orders tab has shown the order of the day, and its buttons are set (once its permission is answered)
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Short-circuit order matters: rows() is only called once a list fragment exists,
                // and the row is only looked for after that list has been laid out.
                return firstList(home) != null && row(rows(firstList(home)), "王芳") != null && buttonsSet(home);
            }
        });
        return activity;
    }

    /** Whether the orders tab's search and scan buttons answer clicks (they are set once its permission is answered). */
    private static boolean buttonsSet(HomeNewActivity activity) {
        // The first OrderHomeFragment with a view decides the answer; with none yet, or none with
        // a view, the wait keeps polling.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderHomeFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.title_operator).hasOnClickListeners()
                        && f.getView().findViewById(R.id.merchant_saoyisao).hasOnClickListeners();
            }
        }
        return false;
    }

    private static OrderListDefaultFragment firstList(HomeNewActivity activity) {
        return list(activity, 1);
    }

    /**
     * Looks inside the orders tab's child fragments for the list page whose "orderType" argument
     * matches, for example 1 for the first list and 3 for the 已完成 list; returns null until that
     * page exists.
     */
    private static OrderListDefaultFragment list(HomeNewActivity activity, int orderType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderHomeFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof OrderListDefaultFragment && page.getArguments().getInt("orderType") == orderType) {
                        return (OrderListDefaultFragment) page;
                    }
                }
            }
        }
        return null;
    }

    private static RecyclerView rows(OrderListDefaultFragment list) {
        // RecyclerView only creates row views during layout, so the list is measured and laid out
        // at a fixed 1080 by 4000 size first; without this, row() would find no children under
        // Robolectric.
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    /**
     * Searches only the rows currently laid out as children; a row matches only on an exact
     * contact name, and child views without that field are skipped.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView contact = rows.getChildAt(i).findViewById(R.id.oder_contacts_name);
            if (contact != null && name.equals(contact.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void opensOnItsTabsAndRegistersThePushId() throws Exception {
        // The process start (PushTask) gives the install its push id; Alpha runs its project once per JVM.
        cn.jpush.android.api.JPushInterface.init(org.robolectric.RuntimeEnvironment.getApplication());
        HomeNewActivity activity = openHome();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        QMUITabSegment tabs = activity.findViewById(R.id.mTabSegment);
        // a shop of source 10 and type 1106: home, share, orders, mine
        assertEquals(4, pager.getAdapter().getCount());
        // Every page of the pager must have a tab in the tab segment.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            assertNotNull(tabs.getTab(i));
        }
        assertNotNull(firstList(activity));

        // The push id goes out 3 s after the screen starts.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // server.requests() holds entries of the form "METHOD path", so the push id
                // request shows up as this exact string.
                return server.requests().contains("POST /bms/savejpushid");
            }
        });
        // The request list is the failure message, so a miss shows what was sent instead.
        assertTrue(server.requests().toString(), server.requests().contains("POST /bms/savejpushid"));
    }

    @Test
    public void listsTheOrdersOfATabAndRefreshesWhenOrdersChange() throws Exception {
        HomeNewActivity activity = openHome();
        OrderListDefaultFragment list = firstList(activity);
        assertNotNull(row(rows(list), "王芳"));

        // A second day's order is only shown after a reload; this broadcast, with type "1", is
        // what makes the list ask the server again.
        http("POST", "/ods/orders/mch", "{\"id\":\"day2\",\"orderTotal\":1,\"datas\":[" + order("o12", "0-02", "赵强") + "]}");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("order_data_change").putExtra("type", "1"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The same list fragment is checked again, so the new row shows that this page
                // reloaded rather than being rebuilt.
                return row(rows(list), "赵强") != null;
            }
        });

        assertNotNull(row(rows(list), "赵强"));
    }

    @Test
    public void theShareTabStillShowsItsGoodsAfterOrderTabsWithoutOrders() throws Exception {
        // a shop with the 趣分享 tab, one category with its goods, and orders only in 待发货: the other order tabs are empty
        Account account = ShopPreferences.getPreferences().getAccount();
        account.shopTypeCode = "1106";
        ShopPreferences.getPreferences().setAccount(account);
        // The share tab needs a role, a category and a goods item on the server before it has
        // anything to show.
        http("POST", "/uuc/roles/user", "{\"id\":\"6\",\"name\":\"店主\"}");
        http("POST", "/gds/goods-district-category", "{\"id\":\"c1\",\"name\":\"水果\",\"categoryId\":\"11\"}");
        http("POST", "/gds/goods-district", "{\"id\":\"g1\",\"title\":\"红富士苹果\",\"price\":\"12.5\"}");
        http("POST", "/ods/orders/mch", "{\"id\":\"day1\",\"status\":\"0-03\",\"orderTotal\":2,\"datas\":["
                + order("o11", "0-02", "王芳") + "," + order("o13", "0-02", "李娜") + "]}");
        final HomeNewActivity activity = Robolectric.buildActivity(HomeNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeNewActivity.class)).setup().get();
        // The decor view covers the whole window, so laidOut() finds text on whichever tab is
        // showing.
        final View window = activity.getWindow().getDecorView();

        tapTab(activity, "订单");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return laidOut(window, "王芳");
            }
        });
        // Counts the requests made so far; only requests after this mark count as the share page
        // asking again.
        final int asked = server.requests().size();
        tapTab(activity, "趣分享");
        // the page asks for its categories and goods again and shows them, laid out by the window itself
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> requests = server.requests();
                // Both parts are needed: the new request shows the page reloaded, and laidOut()
                // shows the categories and goods reached the screen with a real size.
                return requests.subList(asked, requests.size()).contains("GET /gds/goods-district")
                        && laidOut(window, "水果") && laidOut(window, "红富士苹果");
            }
        });
    }

    @Test
    public void theDoneTabListsOrdersOfBothItsStatuses() throws Exception {
        // 已完成 asks status=2-01&status=2-02: a day's orders in each show
        Account account = ShopPreferences.getPreferences().getAccount();
        account.shopTypeCode = "1106";
        ShopPreferences.getPreferences().setAccount(account);
        http("POST", "/ods/orders/mch", "{\"id\":\"day1\",\"status\":\"2-01\",\"orderTotal\":1,\"datas\":[" + order("o21", "2-01", "周敏") + "]}");
        http("POST", "/ods/orders/mch", "{\"id\":\"day2\",\"status\":\"2-02\",\"orderTotal\":1,\"datas\":[" + order("o22", "2-02", "孙磊") + "]}");
        HomeNewActivity activity = Robolectric.buildActivity(HomeNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeNewActivity.class)).setup().get();
        tapTab(activity, "订单");
        // The text view is found inside the order indicator, and its parent is clicked as the tab
        // item that handles the click.
        ArrayList<View> done = new ArrayList<>();
        activity.findViewById(R.id.indicator_order).findViewsWithText(done, "已完成", View.FIND_VIEWS_WITH_TEXT);
        ((View) done.get(0).getParent()).performClick();
        // Index 2 of the order pager is the 已完成 page.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.order_viewpager)).getCurrentItem());
        // The list with orderType 3 belongs to the 已完成 page, and both posted days must show there.
        final OrderListDefaultFragment list = list(activity, 3);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(rows(list), "周敏") != null && row(rows(list), "孙磊") != null;
            }
        });
    }

    @Test
    public void aScanSearchLoadsWhenItsTabShows() throws Exception {
        HomeNewActivity activity = openHome();
        final OrderListDefaultFragment list = firstList(activity);
        http("POST", "/ods/orders/mch", "{\"id\":\"day2\",\"orderTotal\":1,\"datas\":[" + order("o12", "0-02", "赵强") + "]}");
        // a scan has set the QR mode; the orders tab shows again
        OrderHomeFragment.isQR = true;
        OrderHomeFragment.qr = "o12";
        try {
            // Calls onVisible directly to act as the tab showing again, without switching tabs.
            list.onVisible();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return row(rows(list), "赵强") != null;
                }
            });
        } finally {
            // The statics are put back in finally so a failed wait does not leave QR mode set for
            // later code.
            OrderHomeFragment.isQR = false;
            OrderHomeFragment.qr = "";
        }
    }

    /**
     * Finds the tab by its title and clicks the parent of the first match; a title that no tab has
     * makes found.get(0) throw.
     */
    private static void tapTab(HomeNewActivity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.mTabSegment).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    /** Whether a shown view of the window reads the text and has a size from the window's layout. */
    private static boolean laidOut(View window, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the search, ignoring case, so a longer
        // label holding the text also counts.
        window.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // isShown needs the view and all its parents visible, and a width and height above 0
            // need a layout pass by the window, so text on a hidden tab does not count.
            if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void acceptsAnOrderFromTheList() throws Exception {
        HomeNewActivity activity = openHome();
        final OrderListDefaultFragment list = firstList(activity);
        View row = row(rows(list), "王芳");
        TextView operate = row.findViewById(R.id.im_operation_state);
        // An order of status 0-01 from a shop with a shipping step offers accept on its row.
        assertEquals("立即接单", operate.getText().toString());

        // The click opens a confirm dialog, and the accept request is only sent once its positive
        // button is pressed.
        operate.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "操作成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // The server records the accept as event RECEIVING on order o11, the order of the clicked
        // row.
        assertTrue(http("GET", "/ods/orders/mch/o11", null).contains("\"event\":\"RECEIVING\""));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // the accepted order's row goes, the other stays
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After the accept the list reloads without that order, while the other order of
                // the day stays.
                return row(rows(list), "王芳") == null;
            }
        });
        assertNotNull(row(rows(list), "李娜"));
    }

    @Test
    public void searchesOrdersByKeyword() throws Exception {
        HomeNewActivity activity = openHome();
        Fragment home = null;
        // The loop keeps the last OrderHomeFragment found, which is used for its title button.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderHomeFragment) {
                home = f;
            }
        }
        // The title button starts the search screen instead of searching here, so the started
        // intent is checked and then used to build that screen.
        home.getView().findViewById(R.id.title_operator).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSearchActivity.class.getName(), started.getComponent().getClassName());

        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class, started).setup().get();
        // With an empty keyword the search screen only shows a toast and asks nothing.
        search.findViewById(R.id.iv_sheach).performClick();
        assertEquals("请输入查询关键字", ShadowToast.getTextOfLatestToast());

        ((TextView) search.findViewById(R.id.edit_title_search)).setText("王芳");
        search.findViewById(R.id.iv_sheach).performClick();
        final RecyclerView rows = search.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The results arrive after the click, so the list is laid out again on each poll
                // until the matching row appears.
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 4000);
                return row(rows, "王芳") != null;
            }
        });
        assertNotNull(row(rows, "王芳"));
    }

    @Test
    public void aScannedCodeThatIsNoPickupCodeIsRefused() throws Exception {
        HomeNewActivity activity = openHome();
        Fragment home = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderHomeFragment) {
                home = f;
            }
        }

        // Tapped while the start's microphone request is still open, the scan's request is answered at once with
        // nothing, as Android answers a request made while another is open: the scanner stays closed.
        assertEquals(android.Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Peeks without removing, so the same permission intent can be compared after the refused
        // tap.
        final Intent open = shadowOf(activity).peekNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", open.getAction());
        // An empty answer, with no permissions and no results, makes the scan icon open a dialog
        // instead of the scanner.
        tapAnswered(home.getView().findViewById(R.id.merchant_saoyisao), false, new ArrayList<String>());
        ArrayList<View> cancel = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(cancel, "取消", View.FIND_VIEWS_WITH_TEXT);
        cancel.get(0).performClick();
        assertEquals("请手动打开相机权限", ShadowToast.getTextOfLatestToast());
        // Compares by identity: the head of the started intents is still the start's permission
        // request, so no scanner was started.
        assertTrue(open == shadowOf(activity).peekNextStartedActivity());

        // The scan icon asks for its permissions; the user grants them and the answer comes back at once.
        final List<String> asked = new ArrayList<>();
        // Collects what the scan icon asks for, and the camera must be among it.
        tapAnswered(home.getView().findViewById(R.id.merchant_saoyisao), true, asked);
        assertTrue(asked.contains(android.Manifest.permission.CAMERA));
        final HomeNewActivity host = activity;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.welravia.shopping.scancode.CommonScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is told which screen asked, through the "type" extra.
        assertEquals("OrderHomeFragment", scan.getStringExtra("type"));

        android.app.Activity scanner = Robolectric.buildActivity(com.welravia.shopping.scancode.CommonScanActivity.class, scan).setup().get();
        ((TextView) scanner.findViewById(cn.talrator.base.utils.R.id.et_scan_code)).setText("hello");
        scanner.findViewById(cn.talrator.base.utils.R.id.btn_scan_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A scanned text that is no pickup code ends with this toast and nothing opens.
                return "无效数据".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        assertEquals("无效数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedNewUserPickupCodeOpensThePageOfThatCode() throws Exception {
        final HomeNewActivity activity = openHome();
        // Sends the scanned text the same way a scan result would reach the orders tab.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(OrderHomeFragment.ACTION_NEW_ORDER)
                .putExtra("qr", "https://shop.example/fuli?a=1&talratorUserqhcode=4321"));
        final String[] url = new String[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll takes a started intent off the queue; intents without a "Url" extra,
                // such as a permission request, are skipped while the last Url found is kept.
                Intent started = shadowOf(activity).getNextStartedActivity();
                url[0] = started != null && started.hasExtra("Url") ? started.getStringExtra("Url") : url[0];
                return url[0] != null;
            }
        });
        // The code value 4321 is taken from the scanned text's query parameter and becomes the
        // page's code parameter.
        assertTrue(url[0], url[0].contains("qrc/order/code?code=4321&"));
    }

    /**
     * Taps a view whose permission request is answered at once: granted (each asked permission
     * collected in asked), or with an empty answer, as Android gives while another request is open.
     */
    private static void tapAnswered(View view, final boolean grant, final List<String> asked) {
        // ActivityCompat hands every requestPermissions call to this delegate, so the answer
        // arrives at once inside the click instead of through the system dialog.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                asked.addAll(Arrays.asList(permissions));
                if (grant) {
                    // Granting through the application shadow makes later permission checks pass,
                    // as they would after a real grant.
                    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(permissions);
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode,
                        grant ? permissions : new String[0], new int[grant ? permissions.length : 0]);
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // Returning false leaves activity results to the normal handling.
                return false;
            }
        });
        try {
            view.performClick();
        } finally {
            // The delegate is static, so it is removed in finally; otherwise later permission
            // requests would still be answered here.
            ActivityCompat.setPermissionCompatDelegate(null);
        }
    }
}
