package cn.talrator.sharemoney.fragment;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.ShareMoneyTestBase;
import cn.talrator.sharemoney.view.DialogShareMoneyShare;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ShareMoneyGoodListFragmentTest extends ShareMoneyTestBase {

    private static Dialog shareDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DialogShareMoneyShare && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void sharingAGoodsItemMakesAShareAndOffersWeChat() throws Exception {
        signIn();
        call("POST", "/gds/goods-district-category", "{\"id\":\"c1\",\"name\":\"水果\",\"categoryId\":\"11\",\"shopId\":\"7\"}");
        call("POST", "/gds/goods-district", "{\"id\":\"g1\",\"title\":\"红富士苹果\",\"price\":\"12.5\",\"shopId\":\"7\"}");
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"鲜果小店\",\"shareTitleTagline\":\"好物推荐\",\"shareImageTagline\":\"限时特惠\"}");

        final Fragment home = showRoute("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(home.getView(), "立即分享");
            }
        });
        find(home.getView(), "立即分享").performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shareDialog() != null;
            }
        });
        Dialog share = shareDialog();
        layOut(share.getWindow().getDecorView());
        assertNotNull(find(share.getWindow().getDecorView(), "限时特惠"));
        assertNotNull(find(share.getWindow().getDecorView(), "红富士苹果"));
        assertNotNull(find(share.getWindow().getDecorView(), "¥12.5"));
        // what WeChat gets: the share link as the mini-program's path, the store's title
        assertTrue(ReflectionHelpers.<String>getField(share, "url").startsWith("pages/index/index?shareId="));
        assertEquals("【鲜果小店】好物推荐", ReflectionHelpers.getField(share, "title"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ShareMoneyGoodListFragmentTest.this.call("GET", "/gds/goods-shares", null).contains("\"goodsId\":\"g1\"");
            }
        });

        share.findViewById(R.id.im_share_wechat_session).performClick();
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
    }
}
