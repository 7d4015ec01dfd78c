/*
 * Drives a search inside one supplier against the test server: it seeds a shop and one goods row,
 * opens the supplier page by route, waits for its title, and taps search to reach the search page.
 * There, a blank keyword must raise a toast, and a typed keyword must list the goods. The
 * recursive shows helper walks a view tree for a TextView with exactly the given text, so the
 * check holds wherever the row sits in the list.
 */
package cn.talsavia.qiyegou.cart.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.cart.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Searching within a supplier from its page; an empty keyword is refused.
 */
public class SupplierSearchActivityTest extends StandInTestBase {

    @Test
    public void searchesTheSuppliersGoods() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("PUT", "/shp/shops/5", "{\"id\":\"5\",\"name\":\"粮油供应商\",\"business_status\":1,\"sendPriceTypeQyg\":1}");
        // This is the one goods row the search should return, and its title is the text the list
        // must show later.
        call("POST", "/gds/goods-qygs-goods-list", "{\"id\":\"8\",\"title\":\"花生油\",\"discountPrice\":\"39.9\",\"costPrice\":\"59\",\"stock\":5}");

        RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier").withString("shopId", "5").navigation();
        final SupplierActivity shop = (SupplierActivity) startNext();
        // A non-empty title means the shop answer has been applied before the search button is
        // used.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) shop.findViewById(R.id.title_name)).getText().length() > 0;
            }
        });
        shop.findViewById(R.id.title_search).performClick();
        // The search tap must launch the search page, or this cast fails.
        final SupplierSearchActivity search = (SupplierSearchActivity) startNext();

        // No keyword has been typed yet, so the search is refused with the no-keyword toast.
        search.findViewById(R.id.button_search).performClick();
        assertEquals(search.getString(R.string.no_write_query_keywords), ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edit_search)).setText("花生油");
        search.findViewById(R.id.button_search).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(search.findViewById(R.id.recyclerView), "花生油");
            }
        });
        // Confirms that the listed row came through a GET on the supplier goods list.
        assertTrue(server.requests().contains("GET /gds/goods-qygs-goods-list"));
    }

    /**
     * Depth-first search that returns true at the first TextView whose whole text equals text, and
     * false when no view in the tree matches. A null root is neither a TextView nor a ViewGroup,
     * so it gives false.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
