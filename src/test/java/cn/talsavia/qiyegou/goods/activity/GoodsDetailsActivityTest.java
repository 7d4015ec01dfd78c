/*
 * Checks the goods detail page against one seeded goods record, id 8 in shop 5, opened through
 * jumpGoodsDetailsByUrl as a link would open it. openGoods signs in, seeds the record with any
 * extra JSON fields placed before its closing brace, opens the page and waits for the name. One
 * test toggles the favourite twice and reads what the server recorded. Another picks the 10L spec
 * with quantity 2 in the spec dialog and reads the cart back, and the last opens goods 9, which
 * has no record, to see the error state.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.view.GoodsSizeDialog1;
import cn.talsavia.qiyegou.goods.R;

import com.welravia.shopping.recyclerviewhelper.StateLayout;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The goods detail page opened by its route shows the goods and its shop; the favourite
 * button reads 已收藏 for goods the server holds as a favourite, and a tap cancels or saves the
 * favourite on the server; add to cart puts the spec and quantity chosen
 * in the spec dialog into the cart.
 */
public class GoodsDetailsActivityTest extends StandInTestBase {

    @Test
    public void showsTheGoodsAndSavesItAsFavourite() throws Exception {
        // the server holds the goods as a favourite: the page reads 已收藏 once its answer is shown
        call("PUT", "/fav/favorate-goods/8", "{\"platformId\":\"102\",\"goodsId\":\"8\"}");
        // The favourite is seeded before the page opens, so the server's first answer already
        // holds it.
        final GoodsDetailsActivity activity = openGoods("");
        assertEquals("5L装", ((TextView) activity.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("粮油供应商", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_goods_price)).getText().toString().contains("39.9"));
        final TextView favourite = activity.findViewById(R.id.tv_enshrine);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已收藏".equals(favourite.getText().toString());
            }
        });

        // a tap cancels the favourite (0), a second one saves it again (1)
        favourite.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "收藏".equals(favourite.getText().toString());
            }
        });
        // The cancel is checked on the request target including its query, action=0.
        assertTrue(server.targets().contains("POST /fav/favorate-goods?action=0"));
        favourite.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已收藏".equals(favourite.getText().toString());
            }
        });
        // After the second tap, the server's record carries action 1 and goods id 8.
        String saved = call("GET", "/fav/favorate-goods", null);
        assertTrue(saved, saved.contains("\"action\":\"1\"") && saved.contains("\"goodsId\":\"8\""));
    }

    @Test
    public void addsTheChosenSpecAndQuantityToTheCart() throws Exception {
        // The extra fields add one property, 规格, with values 5L (v1) and 10L (v2), and two SKUs
        // keyed by spidStr: 81 for p1:v1 and 82 for p1:v2.
        GoodsDetailsActivity activity = openGoods(",\"skuProperty\":[{\"id\":\"p1\",\"name\":\"规格\",\"propertyValues\":["
                + "{\"id\":\"v1\",\"propertyValue\":\"5L\"},{\"id\":\"v2\",\"propertyValue\":\"10L\"}]}],\"skuInfos\":["
                + "{\"id\":\"81\",\"price\":\"59\",\"discountPrice\":\"39.9\",\"stock\":12,\"minSaleNum\":1,\"spidStr\":\"p1:v1\",\"spStrVal\":\"5L\"},"
                + "{\"id\":\"82\",\"price\":\"109\",\"discountPrice\":\"79.9\",\"stock\":6,\"minSaleNum\":1,\"spidStr\":\"p1:v2\",\"spStrVal\":\"10L\"}]");

        activity.findViewById(R.id.tv_add_cart).performClick();
        // Idling for zero time runs what is already queued, so the dialog fragment is attached
        // before it is looked up by its tag.
        idle(Duration.ZERO);
        GoodsSizeDialog1 dialog = (GoodsSizeDialog1) activity.getSupportFragmentManager().findFragmentByTag("GoodsSize");
        // The second child of ll_property is taken as the row of value buttons, and its second
        // button as 10L. The text assertion below confirms that choice.
        ViewGroup specs = (ViewGroup) ((ViewGroup) dialog.getView().findViewById(R.id.ll_property)).getChildAt(1);
        specs.getChildAt(1).performClick();
        assertEquals("已选择:10L", ((TextView) dialog.getView().findViewById(R.id.tv_select_size)).getText().toString());
        // One tap on plus from the minimum of 1 gives a quantity of 2.
        dialog.getView().findViewById(R.id.tv_num_jia).performClick();
        dialog.getView().findViewById(R.id.tv_confirm).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已加入购物车".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The cart row must name goods 8, SKU 82 for 10L, num 2 and shop 5.
        String carts = call("GET", "/cat/carts", null);
        assertTrue(carts, carts.contains("\"gsId\":\"8\"") && carts.contains("\"skuId\":\"82\"")
                && carts.contains("\"num\":2") && carts.contains("\"shopId\":\"5\""));
    }

    @Test
    public void goodsTheServerDoesNotHoldShowsTheLoadError() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // Goods 9 has no seeded record, so the detail request finds nothing.
        SystemUtils.jumpGoodsDetailsByUrl("gds/goods-qygs/9");
        final StateLayout state = startNext().findViewById(R.id.stateLayout);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state.getState() == StateLayout.STATE_ERROR;
            }
        });
        assertEquals(View.VISIBLE, state.getVisibility());
    }

    /** Signs in and opens the goods (with these further JSON fields) by its link, as the mall's lists do. */
    private GoodsDetailsActivity openGoods(String fields) throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // fields is inserted after the category object and before the final brace, so it must
        // start with a comma. An empty string leaves the record as it is.
        call("PUT", "/gds/goods-qygs/8", "{\"id\":\"8\",\"title\":\"花生油\",\"outline\":\"5L装\",\"discountPrice\":\"39.9\",\"costPrice\":\"59\","
                + "\"stock\":12,\"saleCount\":3,\"shop\":{\"id\":\"5\",\"name\":\"粮油供应商\",\"sendPriceTypeQyg\":1},"
                + "\"_embedded\":{\"category\":{\"idX\":\"31\"}}" + fields + "}");

        SystemUtils.jumpGoodsDetailsByUrl("gds/goods-qygs/8");
        final GoodsDetailsActivity activity = (GoodsDetailsActivity) startNext();
        final TextView name = activity.findViewById(R.id.tv_goods_name);
        // Waiting for the name means the record is shown before callers read its other fields.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "花生油".equals(name.getText().toString());
            }
        });
        return activity;
    }
}
