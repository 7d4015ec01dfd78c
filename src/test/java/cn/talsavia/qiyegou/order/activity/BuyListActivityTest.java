/*
 * Drives the frequently bought screen from start to finish. One bought goods record is seeded, and
 * the purchase order fragment is hosted in a bare activity. Its banner icon opens BuyListActivity,
 * and the single row is bound by hand before its add-to-cart icon is clicked. Each step waits on a
 * condition before the next, because the views and lists fill in later than the calls that start
 * them. The test ends by reading the cart back and checking the goods, SKU and shop ids carried
 * over from the seeded record.
 */
package cn.talsavia.qiyegou.order.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.fragment.BuyListFragment;
import cn.talsavia.qiyegou.order.fragment.PurchaseOrderFragment;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The frequently bought goods, opened from the banner over the order list; one is put in the cart again.
 */
public class BuyListActivityTest extends StandInTestBase {

    @Test
    public void listsTheBoughtGoodsAndAddsOneToTheCart() throws Exception {
        // The goods, SKU and shop ids seeded here are the three values the final cart assertion
        // looks for, and buyNum 4 is what the row renders as 已购4次.
        call("POST", "/ods/orders/goods", "{\"goodsId\":\"g1\",\"skuId\":\"k1\",\"shopId\":\"s9\",\"goodsName\":\"东北大米\",\"skuName\":\"5kg\",\"price\":\"39.9\",\"buyNum\":4}");
        // The signed-in flag is set before the fragment is attached, so it is already in place
        // when the fragment starts.
        Preferences.getPreferences().setIsLogin(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final PurchaseOrderFragment orders = new PurchaseOrderFragment();
        // commitNow attaches the fragment synchronously, so getView() is already non-null when the
        // wait below first polls it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orders.getView().findViewById(R.id.iv_buy_list) != null;
            }
        });
        orders.getView().findViewById(R.id.iv_buy_list).performClick();
        // startNext hands back the activity the click launched; the cast fails the test if it is
        // not BuyListActivity.
        BuyListActivity activity = (BuyListActivity) startNext();
        // The goods list lives in the fragment placed in id_fragment_container, so that fragment
        // is fetched rather than the activity's own views.
        final BuyListFragment fragment = (BuyListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.id_fragment_container);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // goodsAdapter is read by reflection under that exact name, so renaming the field
                // breaks this test; it is null until the fragment builds it, hence the null check
                // before counting.
                RecyclerView.Adapter goods = ReflectionHelpers.getField(fragment, "goodsAdapter");
                return goods != null && goods.getItemCount() == 1;
            }
        });
        RecyclerView.Adapter goods = ReflectionHelpers.getField(fragment, "goodsAdapter");
        RecyclerView list = fragment.getView().findViewById(R.id.rv_buy_list);
        // A holder for position 0 is created and bound directly, so its text can be read without
        // the list having been laid out.
        RecyclerView.ViewHolder row = goods.createViewHolder(list, goods.getItemViewType(0));
        goods.bindViewHolder(row, 0);
        assertEquals("东北大米", ((TextView) row.itemView.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("已购4次", ((TextView) row.itemView.findViewById(R.id.tv_goods_num)).getText().toString());

        // The click is expected to send POST /cat/carts, and the wait polls the server's request
        // log for exactly that method and path.
        row.itemView.findViewById(R.id.iv_add_cart).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("POST /cat/carts");
            }
        });
        String cart = call("GET", "/cat/carts", null);
        // gsId must equal the seeded goodsId g1, so the goods id travels to the cart under a
        // different field name.
        assertTrue(cart, cart.contains("\"gsId\":\"g1\"") && cart.contains("\"skuId\":\"k1\"") && cart.contains("\"shopId\":\"s9\""));
    }
}
