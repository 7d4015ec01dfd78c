/*
 * Checks the group-buy publishing page shown through its router path. openReleasePage signs in,
 * marks the guide as seen, and stores a group leader and one product on the server, then waits
 * until both show; some tests start from it and others seed their own state or leave the guide
 * unseen. The tests cover publishing the typed text with the product and square photo cells in the
 * marketing grid. They also cover the three-step guide, refusing to publish without goods, an
 * ended group that fetches no refresh, pickup points that load once a late leader arrives, and the
 * goods list returning to its first page when the page is shown again.
 */
package com.cymevel.brand.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.sharemoney.ShareMoneyTestBase;

import com.cymevel.brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReleaseBrandGroupBuyingFragmentTest extends ShareMoneyTestBase {

    /** The group-buy page of a signed-in shop whose leader and goods the server holds (guide already seen). */
    private Fragment openReleasePage() throws Exception {
        signIn();
        // Without this flag the guide overlay comes first, which the guide test below depends on.
        ShopPreferences.getPreferences().setBoolean("isGuide", true);
        call("PUT", "/rmf/users/groupLeader/findByPhoneAndSign", "{\"userId\":\"u9\",\"name\":\"张团长\",\"phone\":\"13800000000\","
                + "\"address\":\"幸福路1号\",\"latitude\":\"30.1\",\"longitude\":\"120.2\",\"dicCityList\":[{\"id\":\"330100\"}]}");
        call("PUT", "/rmf/products-business-app", "{\"_embedded\":{\"products\":[{\"id\":\"p1\",\"name\":\"拼团苹果\",\"price\":\"9.9\",\"image\":[\"" + server.url() + "/p1.png\"]}]}}");
        final Fragment page = showRoute("/brand/activity/BrandReleaseGroupBuying_fragment");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The leader and the goods come from separate requests, so the wait covers both.
                return shows(page.getView(), "张团长") && find(page.getView(), "拼团苹果") != null;
            }
        });
        return page;
    }

    @Test
    public void publishingAGroupBuySendsTheTextAndGoods() throws Exception {
        Fragment page = openReleasePage();
        assertNotNull(find(page.getView(), "幸福路1号"));

        ((EditText) page.getView().findViewById(R.id.ed_release_content)).setText("今晚八点开团");
        // The click publishes; the wait below ends on the success toast.
        page.getView().findViewById(R.id.btn_sahre).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发布成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The stored group buy must carry both the typed content and p1, the id of the seeded
        // product.
        String published = call("GET", "/dmn/dominos", null);
        assertTrue(published.contains("\"content\":\"今晚八点开团\""));
        assertTrue(published.contains("\"goodsId\":\"p1\""));
    }

    @Test
    public void thePhotoCellsOfTheGridAreSquare() throws Exception {
        // Stored before openReleasePage, so the marketing content with one image is present when
        // the page first loads.
        call("PUT", "/dmn/appDominoMarketing", "{\"content\":\"今日爆款\",\"imageList\":[\"" + server.url() + "/d1.png\"]}");
        final Fragment page = openReleasePage();
        final GridView grid = page.getView().findViewById(R.id.ScrollGridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A GridView creates its children during layout, so the tree is laid out on every
                // poll.
                layOut(page.getView());
                return grid.getChildCount() > 0;
            }
        });
        View photo = grid.getChildAt(0).findViewById(R.id.iv_pcie);
        assertTrue(photo.getWidth() > 0);
        // The width is checked to be positive first, because two zero sizes would also pass the
        // equality.
        assertEquals(photo.getWidth(), photo.getHeight());
    }

    @Test
    public void onFirstUseTheGuideShowsItsThreeHintsThenCloses() throws Exception {
        // The guide flag is not set here, so the guide shows as on first use.
        signIn();
        Fragment page = showRoute("/brand/activity/BrandReleaseGroupBuying_fragment");
        View guide = page.getView().findViewById(R.id.guide_root);
        for (int hint : new int[]{R.id.rl_Release, R.id.rl_order, R.id.rl__reward}) {
            assertEquals(View.VISIBLE, guide.findViewById(hint).getVisibility());
            // Each click on the same button moves to the next hint; after the third, the guide
            // closes.
            guide.findViewById(R.id.iv_i_know).performClick();
        }
        assertEquals(View.GONE, guide.getVisibility());
        // Closing the guide stores the flag, so openReleasePage's setting matches what a user who
        // has seen it would have.
        assertTrue(ShopPreferences.getPreferences().getBoolean("isGuide"));
    }

    @Test
    public void withoutGoodsNothingIsPublished() throws Exception {
        signIn();
        ShopPreferences.getPreferences().setBoolean("isGuide", true);
        final Fragment page = showRoute("/brand/activity/BrandReleaseGroupBuying_fragment");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /rmf/products-business-app");
            }
        });
        // A short idle lets the goods answer be handled before the click.
        idle(java.time.Duration.ofMillis(300));

        page.getView().findViewById(R.id.btn_sahre).performClick();
        assertEquals("未选择商品无法发布拼团信息", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so no POST reaches the server.
        assertTrue(!server.requests().contains("POST /dmn/dominos"));
    }

    @Test
    public void aGroupPastItsEndTimeShowsItEndedAndStartsNoRefresh() throws Exception {
        // The stored group's end time has passed, so the page must show it ended.
        call("PUT", "/dmn/dominos", "{\"id\":\"g1\",\"startTime\":\"2020-01-01 08:00:00\",\"endTime\":\"2020-01-02 08:00:00\"}");
        Fragment page = openReleasePage();
        settle();
        assertEquals("拼团已结束", ((TextView) page.getView().findViewById(R.id.tv_time)).getText().toString());
        // There is only one dominos request, so the ended group schedules no refresh that would
        // fetch it again.
        assertEquals(1, Collections.frequency(server.requests(), "GET /dmn/dominos"));
    }

    @Test
    public void thePickupPointsOfAnOngoingGroupLoadWhenTheLeaderAnswersLate() throws Exception {
        signIn();
        ShopPreferences.getPreferences().setBoolean("isGuide", true);
        call("PUT", "/dmn/dominos", "{\"id\":\"g1\",\"startTime\":\"2020-01-01 08:00:00\",\"endTime\":\"2020-01-02 08:00:00\"}");
        // Pickup points are stored, but they must not be fetched until the leader's coordinates
        // are known.
        call("PUT", "/rmf/business/sqrnetworks", "{\"_embedded\":{\"cabinetNearByViews\":[{\"address\":\"幸福路2号自提柜\",\"distance\":\"300\"}]}}");
        // the leader model is not there yet when the group's status comes
        final Fragment page = showRoute("/brand/activity/BrandReleaseGroupBuying_fragment");
        settle();
        // Without a leader, the publish button keeps this background and no pickup-point request
        // is made.
        assertEquals(R.drawable.icon_brand_my_bg, shadowOf(page.getView().findViewById(R.id.btn_sahre).getBackground()).getCreatedFromResId());
        assertTrue(!server.requests().contains("GET /rmf/business/sqrnetworks"));

        // it comes with the next load, before or after the status
        call("PUT", "/rmf/users/groupLeader/findByPhoneAndSign", "{\"userId\":\"u9\",\"name\":\"张团长\",\"phone\":\"13800000000\","
                + "\"latitude\":\"30.1\",\"longitude\":\"120.2\",\"dicCityList\":[{\"id\":\"330100\"}]}");
        // The refresh loads again, and this time the leader comes with coordinates.
        page.getView().findViewById(R.id.tv_goods_refresh).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(page.getView(), "支持1个自提点");
            }
        });
        settle();
        // Exactly one pickup-point request is expected, made once the leader arrived and not
        // repeated while the page settles.
        assertEquals(1, Collections.frequency(server.requests(), "GET /rmf/business/sqrnetworks"));
    }

    @Test
    public void comingBackAfterLoadingMoreGoodsLoadsTheFirstPageAgain() throws Exception {
        signIn();
        ShopPreferences.getPreferences().setBoolean("isGuide", true);
        // a full page of 300 goods: there may be more
        StringBuilder products = new StringBuilder();
        // Three hundred products fill a page of size 300, so the page reports that more may exist
        // and load-more asks for page 1.
        for (int i = 0; i < 300; i++) {
            products.append(i == 0 ? "" : ",").append("{\"id\":\"p").append(i).append("\",\"name\":\"拼团苹果\",\"price\":\"9.9\",\"image\":[\"" + server.url() + "/p1.png\"]}");
        }
        call("PUT", "/rmf/products-business-app", "{\"_embedded\":{\"products\":[" + products + "]}}");
        Fragment page = showRoute("/brand/activity/BrandReleaseGroupBuying_fragment");
        settle();
        ((SmartRefreshLayout) page.getView().findViewById(R.id.swipeRefreshLayout)).autoLoadMore();
        settle();
        // server.targets keeps the full request targets with their queries, which is where the
        // page number shows.
        assertTrue(server.targets().toString().contains("&page=1&size=300"));

        // Hiding the page and then showing it again acts as coming back to it.
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        settle();
        String last = null;
        // Keeps the last goods request target, so the check below sees the reload and not the
        // first load or the load-more.
        for (String target : server.targets()) {
            last = target.startsWith("GET /rmf/products-business-app") ? target : last;
        }
        // After coming back, the goods list asks for page 0 again instead of carrying on from page
        // 1.
        assertTrue(last, last.endsWith("&page=0&size=300"));
    }
}
