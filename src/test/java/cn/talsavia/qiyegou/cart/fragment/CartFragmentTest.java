/*
 * Checks the cart screen against a cart held on the test server: two shops with three goods rows
 * in all, built with the goods helper. One test enters edit mode, ticks one row in each shop and
 * confirms the delete dialog, then checks that the list and the server's cart both keep only the
 * unticked row. The other lowers an over-stock quantity and checks that the shortage label hides.
 * openCart opens the cart by route and waits for the expected row count, while goodsNames and
 * goodsRow read the laid-out rows, matched by their goods name view.
 */
package cn.talsavia.qiyegou.cart.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.activity.CartActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The cart lists what the server holds, by shop; in edit mode the chosen goods are
 * deleted on the server, and the rest stay.
 */
public class CartFragmentTest extends StandInTestBase {

    @Test
    public void listsTheCartAndDeletesTheChosenGoods() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // Shop 5 holds c1 and c2, and shop 6 holds c3. Every row comes from goods, so each has num
        // 2 and stockNum 10.
        call("PUT", "/cat/carts", "{\"shopInfos\":[{\"id\":\"5\",\"name\":\"粮油供应商\",\"business_status\":1,\"cartInfos\":["
                + goods("c1", "5", "花生油") + "," + goods("c2", "5", "大米") + "]},{\"id\":\"6\",\"name\":\"调味品店\","
                + "\"business_status\":1,\"cartInfos\":[" + goods("c3", "6", "酱油") + "]}],\"invalidGoods\":[]}");

        CartActivity activity = openCart(3);
        final RecyclerView list = activity.findViewById(R.id.rv_cart);
        // Rows follow shop order and then each shop's cart order, so both shop-5 goods come before
        // shop 6's.
        assertEquals(Arrays.asList("花生油", "大米", "酱油"), goodsNames(list));

        TextView edit = activity.findViewById(R.id.title_operator);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        // one row of each shop is chosen: 花生油 (c1) and 酱油 (c3)
        goodsRow(list, "花生油").findViewById(R.id.ll_isSel_all).performClick();
        // Idling lets the selection change settle before the next tap reads the rows.
        idle(java.time.Duration.ofMillis(500));
        goodsRow(list, "酱油").findViewById(R.id.ll_isSel_all).performClick();
        idle(java.time.Duration.ofMillis(500));
        activity.findViewById(R.id.button_delete).performClick();
        // The delete asks first, and its positive button carries the 删除 label.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is polled until one row is left, because the update has not been applied when
        // the click returns.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goodsNames(list).size() == 1;
            }
        });
        assertEquals(Arrays.asList("大米"), goodsNames(list));
        // the server keeps the cart with just the row not chosen
        String cart = call("GET", "/cat/carts", null);
        // The ids are matched with their quotes so each match is whole: c2 must remain, and c1 and
        // c3 must be gone.
        assertTrue(cart, cart.contains("\"c2\"") && !cart.contains("\"c1\"") && !cart.contains("\"c3\""));
    }

    @Test
    public void theShortageLabelGoesWhenTheCountIsLoweredToTheStock() throws Exception {
        // The replace calls below rewrite the goods helper's text, so they only work while it
        // writes "num":2 and "stockNum":10 exactly as spelled.
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // 4 in the cart, 3 in stock
        call("PUT", "/cat/carts", "{\"shopInfos\":[{\"id\":\"5\",\"name\":\"粮油供应商\",\"business_status\":1,\"cartInfos\":["
                + goods("c1", "5", "花生油").replace("\"num\":2", "\"num\":4").replace("\"stockNum\":10", "\"stockNum\":3")
                + "]}],\"invalidGoods\":[]}");

        RecyclerView list = openCart(1).findViewById(R.id.rv_cart);
        View row = goodsRow(list, "花生油");
        TextView limit = row.findViewById(R.id.tv_sum_limit);
        // With 4 asked for and 3 in stock, the row shows the shortage label.
        assertEquals(View.VISIBLE, limit.getVisibility());
        assertEquals("库存不足", limit.getText().toString());

        // One tap on minus takes 4 down to 3, equal to the stock, so the label must hide.
        row.findViewById(R.id.tv_num_jian).performClick();
        idle(java.time.Duration.ofMillis(500));
        assertEquals(View.GONE, limit.getVisibility());
    }

    /** Opens the cart by its route and waits until it lists the given number of goods. */
    private CartActivity openCart(final int goods) throws Exception {
        RouterCommonUtils.startNoParameterActivity("/QYG_Cart_Module/activity/cart");
        CartActivity activity = (CartActivity) startNext();
        final RecyclerView list = activity.findViewById(R.id.rv_cart);
        // Only rows with a non-empty name are counted, so this waits until goods are bound and not
        // merely laid out.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goodsNames(list).size() == goods;
            }
        });
        return activity;
    }

    /**
     * Builds one cart row's JSON with price 59, discount 39.9, goodsStatus 3, num 2, stockNum 10
     * and minSaleNum 1. The gsId is g plus the id and the skuId is s plus the id, so c1 gives gc1
     * and sc1.
     */
    private static String goods(String id, String shopId, String name) {
        return "{\"id\":\"" + id + "\",\"gsId\":\"g" + id + "\",\"goodsName\":\"" + name + "\",\"price\":\"59\","
                + "\"discountPrice\":\"39.9\",\"goodsStatus\":3,\"num\":2,\"shopId\":\"" + shopId + "\",\"stockNum\":10,"
                + "\"minSaleNum\":1,\"skuId\":\"s" + id + "\"}";
    }

    /** The names of the goods rows the cart shows, top to bottom. */
    private static List<String> goodsNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only children the RecyclerView has attached are read, so rows off screen are not
        // counted. Rows without a goods name view, or with empty text, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_goods_name);
            if (name instanceof TextView && ((TextView) name).getText().length() > 0) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    /** The goods row the cart shows with that name. */
    private static View goodsRow(RecyclerView list, String name) {
        // Returns the row's root child rather than the name view, so callers can find its buttons.
        // Returns null when no attached row has that exact name.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.tv_goods_name);
            if (row instanceof TextView && name.equals(((TextView) row).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
