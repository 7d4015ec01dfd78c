/*
 * Hosts PurchaseOrderFragment in a bare activity with one seeded order and finds the first view
 * pager page whose order list is filled. It binds that order's row and checks the shop name, state
 * label and goods count. The row's finish button opens a confirmation dialog. Its positive button
 * sends a PATCH for o1, which is stored with the DELIVERY event. firstList and orders unwrap the
 * pager page and the header-and-footer adapter to reach the OrderPurchaseNewAdapter.
 */
package cn.talsavia.qiyegou.order.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.adapter.OrderPurchaseNewAdapter;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The purchase order tab lists the orders; an order waiting for delivery is received.
 */
public class PurchaseOrderFragmentTest extends StandInTestBase {

    /**
     * One order with one item of goodsCount 2, which the row reports as 共2件商品; its status and type
     * pair is the one that must show as 待发货.
     */
    private static final String ORDERS = "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"o1\",\"shopName\":\"粮油供应商\",\"status\":\"0-04\","
            + "\"orderType\":\"OnLinePay\",\"realPrice\":\"88.00\",\"taktTime\":0,"
            + "\"orderItemList\":[{\"goodsId\":\"g1\",\"goodsName\":\"大米\",\"goodsCount\":2,\"goodsImg\":\"\"}]}]}}";

    @Test
    public void listsTheOrdersAndConfirmsReceipt() throws Exception {
        call("PUT", "/ods/orders", ORDERS);
        // The signed-in flag is set before the fragment is attached, so the fragment starts
        // already signed in.
        Preferences.getPreferences().setIsLogin(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PurchaseOrderFragment fragment = new PurchaseOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        final View root = fragment.getView();
        // A one-element array lets the anonymous Callable hand the found list back out, because
        // captured locals must be effectively final.
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list[0] = firstList(root);
                return list[0] != null;
            }
        });
        // The count is taken on the inner adapter, so only the order itself is counted and no
        // header or footer rows.
        OrderPurchaseNewAdapter adapter = orders(list[0]);
        assertEquals(1, adapter.getItemCount());
        // View type 0 is passed directly, and binding goes through the inner adapter, so position
        // 0 is the order.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list[0], 0);
        // The cast to OrderPurchaseViewHolder is needed because bindViewHolder on the typed
        // adapter takes that holder type.
        adapter.bindViewHolder((OrderPurchaseNewAdapter.OrderPurchaseViewHolder) row, 0);
        assertEquals("粮油供应商", ((TextView) row.itemView.findViewById(R.id.order_shop_name)).getText().toString());
        assertEquals("待发货", ((TextView) row.itemView.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("共2件商品", ((TextView) row.itemView.findViewById(R.id.tv_goods_number)).getText().toString());

        // The finish button must be visible for this order before it is clicked.
        View finish = row.itemView.findViewById(R.id.button_order_finish);
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();
        // Receipt is confirmed through a dialog, and only its positive button sends the request.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("PATCH /ods/orders/o1");
            }
        });
        // The stored PATCH body must carry the DELIVERY event.
        assertTrue(call("GET", "/ods/orders/o1", null).contains("\"event\":\"DELIVERY\""));
    }

    /**
     * Returns null rather than failing while the pager has no pages yet or no page's list holds an
     * order, so waitFor can keep polling.
     */
    private static RecyclerView firstList(View root) {
        android.support.v4.view.ViewPager pager = root.findViewById(R.id.order_viewpager);
        if (pager == null || pager.getChildCount() == 0) {
            return null;
        }
        // Pages are checked in child order, and the first one whose list is wrapped and non-empty
        // is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recyclerView1);
            // The adapter null check covers a page whose list exists before its adapter is set;
            // without it, orders() would throw.
            if (list != null && list.getAdapter() != null && orders(list).getItemCount() > 0) {
                return list;
            }
        }
        return null;
    }

    private static OrderPurchaseNewAdapter orders(RecyclerView list) {
        // Expects a HeaderAndFooterRecyclerViewAdapter wrapping an OrderPurchaseNewAdapter, and
        // either cast fails otherwise.
        return (OrderPurchaseNewAdapter) ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }
}
