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

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * qygGoods-09: the cart lists what the server holds, by shop; in edit mode the chosen goods are
 * deleted on the server.
 */
public class CartFragmentTest extends StandInTestBase {

    @Test
    public void listsTheCartAndDeletesTheChosenGoods() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("PUT", "/cat/carts", "{\"shopInfos\":[{\"id\":\"5\",\"name\":\"粮油供应商\",\"business_status\":1,"
                + "\"cartInfos\":[{\"id\":\"c1\",\"gsId\":\"8\",\"goodsName\":\"花生油\",\"price\":\"59\",\"discountPrice\":\"39.9\","
                + "\"goodsStatus\":3,\"num\":2,\"shopId\":\"5\",\"stockNum\":10,\"minSaleNum\":1,\"skuId\":\"s1\"}]}],"
                + "\"invalidGoods\":[]}");

        RouterCommonUtils.startNoParameterActivity("/QYG_Cart_Module/activity/cart");
        CartActivity activity = (CartActivity) startNext();
        final RecyclerView list = activity.findViewById(R.id.rv_cart);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goodsName(list) != null;
            }
        });
        assertEquals("花生油", goodsName(list));

        TextView edit = activity.findViewById(R.id.title_operator);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        activity.findViewById(R.id.cb_isSel).performClick();
        idle(java.time.Duration.ofMillis(500));
        activity.findViewById(R.id.button_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("DELETE /cat/carts");
            }
        });
        assertTrue(!call("GET", "/cat/carts", null).contains("花生油"));
    }

    /** The name of the first goods row the cart shows, or null. */
    private static String goodsName(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_goods_name);
            if (name instanceof TextView && ((TextView) name).getText().length() > 0) {
                return ((TextView) name).getText().toString();
            }
        }
        return null;
    }
}
