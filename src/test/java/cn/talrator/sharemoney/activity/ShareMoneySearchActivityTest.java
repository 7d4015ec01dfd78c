/*
 * Checks the share-goods search screen, which is opened from the search icon of the share home.
 * openSearch signs in, saves one category and waits for its tab before clicking. Each test
 * therefore starts on the search activity. One test searches a keyword; the other sends an empty
 * one.
 */
package cn.talrator.sharemoney.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.ShareMoneyTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class ShareMoneySearchActivityTest extends ShareMoneyTestBase {

    private Activity openSearch() throws Exception {
        signIn();
        call("POST", "/gds/goods-district-category", "{\"id\":\"c1\",\"name\":\"水果\",\"categoryId\":\"11\",\"shopId\":\"7\"}");
        final Fragment home = showRoute("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the category's tab title is awaited, so find is used without laying out the
                // list.
                return find(home.getView(), "水果") != null;
            }
        });
        home.getView().findViewById(R.id.iv_search).performClick();
        return startNext();
    }

    @Test
    public void aKeywordFindsShareGoods() throws Exception {
        final Activity search = openSearch();
        // Saved once the search screen is open; the search's own GET reads it.
        call("POST", "/gds/goods-district", "{\"id\":\"g1\",\"title\":\"红富士苹果\",\"price\":\"12.5\",\"shopId\":\"7\"}");

        ((EditText) search.findViewById(R.id.edit_title_search)).setText("苹果");
        search.findViewById(R.id.title_search).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(search.getWindow().getDecorView(), "红富士苹果");
            }
        });
        // The expected price text has a leading space and ¥ before 12.5.
        assertNotNull(find(search.getWindow().getDecorView(), " ¥ 12.5"));
    }

    @Test
    public void anEmptyKeywordAsksForOneAndSendsNothing() throws Exception {
        Activity search = openSearch();
        // settle runs until the screens have sent nothing for 2 s of looper time, so the count
        // taken next leaves out the home's requests.
        settle(); // what opening the screens asks for has been answered
        int before = server.requests().size();

        search.findViewById(R.id.title_search).performClick();
        settle();

        assertEquals("请输入查询关键字", ShadowToast.getTextOfLatestToast());
        // subList from before keeps only the requests sent after the click.
        assertFalse(server.requests().subList(before, server.requests().size()).contains("GET /gds/goods-district"));
    }
}
