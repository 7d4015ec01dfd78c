/*
 * Checks the poster screen for one goods. It is built from an intent with the goods id and should
 * show one page per image. It should also write a share record for that goods on the server. When
 * WeChat is missing, its moments button should answer with a toast.
 */
package cn.talrator.sharemoney.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.ShareMoneyTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ShareMoneyToWxActivityTest extends ShareMoneyTestBase {

    @Test
    public void thePosterPageMakesAShareAndShowsTheGoodsForEachPicture() throws Exception {
        signIn();
        // Two image URLs on the test server, so the pager is expected to hold two pages.
        call("PUT", "/gds/goods-sqrs/g1", "{\"id\":\"g1\",\"title\":\"红富士苹果\",\"price\":\"12.5\",\"shopId\":\"7\","
                + "\"goodsUrlSale\":\"pages/goods/goods?id=g1\",\"image\":[\"" + server.url() + "/a.png\",\"" + server.url() + "/b.png\"],"
                + "\"skuInfos\":[{\"id\":\"s1\",\"price\":\"12.5\",\"stock\":\"30\"}]}");

        // as ShareMoneyHomePersenter opens it for a goods item
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMoneyToWxActivity.class).putExtra("id", "g1");
        final ShareMoneyToWxActivity poster = Robolectric.buildActivity(ShareMoneyToWxActivity.class, intent).setup().get();
        final ViewPager pages = poster.findViewById(R.id.sharemoney_towx_viewpage);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The pager's adapter may still be null when the wait starts, so it is checked
                // before the title.
                return pages.getAdapter() != null && shows(poster.getWindow().getDecorView(), "红富士苹果");
            }
        });
        assertEquals(2, pages.getAdapter().getCount());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The shares list is read through call and polled: the share record comes from a
                // request of its own, which may end after the title shows.
                return ShareMoneyToWxActivityTest.this.call("GET", "/gds/goods-shares", null).contains("\"goodsId\":\"g1\"");
            }
        });
        assertNotNull(find(poster.getWindow().getDecorView(), "分享到朋友圈"));

        poster.findViewById(R.id.tv_share_weixinf).performClick();
        // WeChat is not installed in the test environment, so the click ends in this toast.
        assertEquals("您未安装微信，不支持微信分享", ShadowToast.getTextOfLatestToast());
    }
}
