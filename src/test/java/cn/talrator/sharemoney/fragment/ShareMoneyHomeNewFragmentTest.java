/*
 * Checks the share home fragment, opened by its route. The tests cover its category tabs and their
 * goods, the empty state with a refresh that asks again, and the tab titles when no icon is given.
 * Each test saves categories and goods on the server after signIn, then polls the looper until the
 * expected texts show.
 */
package cn.talrator.sharemoney.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.ShareMoneyTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ShareMoneyHomeNewFragmentTest extends ShareMoneyTestBase {

    @Test
    public void theShareTabShowsTheShopsCategoriesAndTheirGoods() throws Exception {
        signIn();
        call("POST", "/gds/goods-district-category", "{\"id\":\"c1\",\"name\":\"水果\",\"categoryId\":\"11\",\"shopId\":\"7\"}");
        call("POST", "/gds/goods-district-category", "{\"id\":\"c2\",\"name\":\"零食\",\"categoryId\":\"12\",\"shopId\":\"7\"}");
        call("POST", "/gds/goods-district", "{\"id\":\"g1\",\"title\":\"红富士苹果\",\"price\":\"12.5\",\"shopId\":\"7\"}");

        final Fragment home = showRoute("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new");
        // Taken once. Its adapter may still be null when the wait starts, hence the null check in
        // the condition.
        final ViewPager pager = home.getView().findViewById(R.id.viewpager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && shows(home.getView(), "红富士苹果");
            }
        });

        // Two categories were saved, so there are two pages, one per category.
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(find(home.getView(), "水果"));
        assertNotNull(find(home.getView(), "零食"));
        // Both GETs are asserted apart, since the goods come from their own request and not with
        // the categories.
        assertTrue(server.requests().contains("GET /gds/goods-district-category"));
        assertTrue(server.requests().contains("GET /gds/goods-district"));
    }

    @Test
    public void withoutCategoriesTheTabShowsTheEmptyStateAndRefreshAsksAgain() throws Exception {
        signIn();
        final Fragment home = showRoute("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With no category saved, the home shows its empty-state text.
                return shows(home.getView(), "暂无分享商品");
            }
        });

        // Saved after the empty state shows, so only the request made by the refresh can bring it
        // in.
        call("POST", "/gds/goods-district-category", "{\"id\":\"c1\",\"name\":\"水果\",\"categoryId\":\"11\",\"shopId\":\"7\"}");
        home.getView().findViewById(R.id.tv_refresh).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold: the new tab is there and the empty text is gone. shows lays the
                // view out and skips views that are not visible.
                return find(home.getView(), "水果") != null && !shows(home.getView(), "暂无分享商品");
            }
        });
    }

    @Test
    public void aCategoryTabWithoutAnIconShowsItsTitle() throws Exception {
        signIn();
        call("POST", "/gds/goods-district-category", "{\"id\":\"c1\",\"name\":\"水果\",\"categoryId\":\"11\",\"shopId\":\"7\"}");
        final Fragment home = showRoute("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new");
        // Searching the tab strip only means the title found is the tab's, not some other text in
        // the page.
        final View strip = home.getView().findViewById(R.id.shop_home_tab);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(home.getView(), "水果") && find(strip, "水果") != null;
            }
        });

        // the home gives its tabs no icon URLs: each title has the strip's room, as high as its text at least
        TextView title = find(strip, "水果");
        // getTextSize is in pixels, so a height at least that large means the title was not
        // squeezed below its text.
        assertTrue(title.getHeight() >= title.getTextSize());
    }
}
