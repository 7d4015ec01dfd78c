/*
 * Checks the goods detail screen against records saved on the server beforehand. The screen is
 * reached either from a goods row on the share home or built straight from an intent that carries
 * the goods id. Each test signs in, then writes the goods, its specs and its shop with call, so
 * the screen's GET requests find them. The waits poll the looper until the detail's views show the
 * expected texts.
 */
package cn.talrator.sharemoney.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.ShareMoneyTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShareMoneyGoodsDetileActivityTest extends ShareMoneyTestBase {

    @Test
    public void tappingAGoodsRowOpensItsDetail() throws Exception {
        // signIn saves shop 7 as the account's shop, and the records below carry that shopId.
        signIn();
        // Without a category the home shows its empty state, as the home tests check, so a
        // category is saved before the goods.
        call("POST", "/gds/goods-district-category", "{\"id\":\"c1\",\"name\":\"水果\",\"categoryId\":\"11\",\"shopId\":\"7\"}");
        call("POST", "/gds/goods-district", "{\"id\":\"g1\",\"title\":\"红富士苹果\",\"price\":\"12.5\",\"shopId\":\"7\"}");
        // The detail reads the goods by id from goods-sqrs: one sku, and a link to shop 7 that the
        // screen asks for as well.
        call("PUT", "/gds/goods-sqrs/g1", "{\"id\":\"g1\",\"title\":\"红富士苹果\",\"price\":\"12.5\",\"shopId\":\"7\","
                + "\"skuInfos\":[{\"id\":\"s1\",\"price\":\"12.5\",\"stock\":\"30\"}],\"shop\":{\"_links\":\"shp/shops/7\"}}");
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"鲜果小店\",\"sourceType\":10,\"shopTypeCode\":\"1101\"}");

        final Fragment home = showRoute("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(home.getView(), "红富士苹果");
            }
        });
        // row climbs from the title's TextView to the RecyclerView's child, so the click goes to
        // the row rather than to the title.
        row(find(home.getView(), "红富士苹果")).performClick();

        final Activity detail = startNext();
        assertEquals(ShareMoneyGoodsDetileActivity.class, detail.getClass());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "红富士苹果".equals(((TextView) detail.findViewById(R.id.gt_top_name)).getText().toString());
            }
        });
        // By the time the title shows, the goods' GET has been sent, so it needs no wait. The
        // shop's request may still be pending, hence the wait below.
        assertTrue(server.requests().contains("GET /gds/goods-sqrs/g1"));
        // the shop's request goes out beside the goods' own
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /shp/shops/7");
            }
        });
    }

    @Test
    public void aGoodsWithoutSpecsStillShowsItsDetail() throws Exception {
        signIn();
        // This goods has no skuInfos field, which is the case under test. The screen must still
        // fill in its title.
        call("PUT", "/gds/goods-sqrs/g2", "{\"id\":\"g2\",\"title\":\"散装大米\",\"price\":\"5\",\"shopId\":\"7\",\"shop\":{\"_links\":\"shp/shops/7\"}}");
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"鲜果小店\",\"sourceType\":10,\"shopTypeCode\":\"1101\"}");

        // Built from an intent with the extra id alone, so no home or list takes part.
        final Activity detail = Robolectric.buildActivity(ShareMoneyGoodsDetileActivity.class,
                new Intent().putExtra("id", "g2")).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "散装大米".equals(((TextView) detail.findViewById(R.id.gt_top_name)).getText().toString());
            }
        });
    }
    @Test
    public void aFreePostageThresholdAboveTheStartingPriceShowsThePostageWithIt() throws Exception {
        signIn();
        call("PUT", "/gds/goods-sqrs/g2", "{\"id\":\"g2\",\"title\":\"散装大米\",\"price\":\"5\",\"shopId\":\"7\",\"shop\":{\"_links\":\"shp/shops/7\"}}");
        // One postage rule: start price 20, postage 5, free postage from 50. The goods' price of 5
        // is below both.
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"鲜果小店\",\"sourceType\":10,\"shopTypeCode\":\"1101\","
                + "\"_embedded\":{\"postageInfoes\":[{\"start_price\":20,\"postage\":5,\"freePostage\":50}]}}");

        Activity detail = Robolectric.buildActivity(ShareMoneyGoodsDetileActivity.class,
                new Intent().putExtra("id", "g2")).setup().get();
        // Found once, before waiting, so the condition and the assertion read the same view.
        final TextView freight = detail.findViewById(R.id.gt_top_freight);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for any text rather than the full one. A wrong text then fails the
                // assertEquals with both values shown, instead of timing out.
                return freight.getText().length() > 0;
            }
        });
        // The threshold 50 is above the start price 20, so the postage 5 is expected with the
        // free-postage threshold 50 in brackets.
        assertEquals("5元(满50元包邮)", freight.getText().toString());
    }
}
