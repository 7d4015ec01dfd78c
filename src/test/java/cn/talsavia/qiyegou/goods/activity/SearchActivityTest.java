/*
 * Checks the search flow. Hot words and mall goods are given to the server, and the search screen
 * is opened by its router path. An empty search must produce the empty-keyword toast, and a filled
 * search must open the result screen listing the matching goods. The class also holds shows, the
 * recursive text match that the other goods screen tests call, so changing its rule changes what
 * all of them accept.
 */
package cn.talsavia.qiyegou.goods.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Searching the mall from the search screen shows the goods the server holds; an
 * empty keyword is refused.
 */
public class SearchActivityTest extends StandInTestBase {

    @Test
    public void searchesTheMallByKeyword() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("POST", "/chn/chunnel-hotsearch/onetoten", "{\"hotSearchWord\":\"大米\"}");
        call("POST", "/gds/goods-qygs-all", "{\"id\":\"8\",\"title\":\"花生油\",\"outline\":\"5L装\",\"discountPrice\":\"39.9\",\"costPrice\":\"59\",\"stock\":5}");

        RouterCommonUtils.startNoParameterActivity("/QYG_Goods_Module/activity/goodsSearch");
        final SearchActivity search = (SearchActivity) startNext();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for the hot word 大米 means the first load has finished before any button
                // is pressed.
                return shows(search.findViewById(R.id.fl_search_hot), "大米");
            }
        });

        // Pressed with the field still empty, so the latest toast must be the empty-keyword
        // message.
        search.findViewById(R.id.button_search).performClick();
        assertEquals(search.getString(R.string.qyg_not_write_the_search_keywords), ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edit_search)).setText("花生油");
        search.findViewById(R.id.button_search).performClick();
        // startNext is only called after the second press, because the first press is expected to
        // start nothing.
        final SearchResultActivity result = (SearchResultActivity) startNext();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(result.findViewById(R.id.recyclerView), "花生油");
            }
        });
        assertTrue(server.requests().contains("GET /gds/goods-qygs-all"));
        // 大米 was given only as a hot word, never as goods, so it must not appear among the
        // results.
        assertFalse(shows(result.findViewById(R.id.recyclerView), "大米"));
    }

    /** Whether a TextView under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // Matches the whole text exactly, so text that merely contains the word does not count. A
        // null root fails both instanceof checks and yields false.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            // Depth-first over every child, visible or not, and returns on the first match.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
