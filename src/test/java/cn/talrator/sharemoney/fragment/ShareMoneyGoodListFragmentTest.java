/*
 * Checks the goods list pages inside the share home's tabs. One test taps a goods row's share
 * button and inspects the share dialog: its shown texts, the path and title it holds for WeChat,
 * the share record written on the server, and the toast when WeChat is missing. The other test
 * watches the first category's list adapter through fragment lifecycle callbacks. It checks that
 * every list this adapter shows is empty, even though the other category has goods.
 */
package cn.talrator.sharemoney.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.ShareMoneyTestBase;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.sharemoney.view.DialogShareMoneyShare;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ShareMoneyGoodListFragmentTest extends ShareMoneyTestBase {

    /**
     * Only a showing DialogShareMoneyShare counts, so other dialogs and closed ones are skipped.
     * Returns null until one is shown.
     */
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
        // The shop's two taglines feed the share: the image tagline shows in the dialog, and the
        // title tagline joins the shop's name in the title.
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"name\":\"鲜果小店\",\"shareTitleTagline\":\"好物推荐\",\"shareImageTagline\":\"限时特惠\"}");

        final Fragment home = showRoute("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(home.getView(), "立即分享");
            }
        });
        // shows has laid the list out, so the row and its share button exist as views to click.
        find(home.getView(), "立即分享").performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shareDialog() != null;
            }
        });
        Dialog share = shareDialog();
        // Laid out at phone size, so the dialog's views exist before find searches them.
        layOut(share.getWindow().getDecorView());
        assertNotNull(find(share.getWindow().getDecorView(), "限时特惠"));
        assertNotNull(find(share.getWindow().getDecorView(), "红富士苹果"));
        assertNotNull(find(share.getWindow().getDecorView(), "¥12.5"));
        // what WeChat gets: the share link as the mini-program's path, the store's title
        assertTrue(ReflectionHelpers.<String>getField(share, "url").startsWith("pages/index/index?shareId="));
        // The title is the shop's name in 【】 brackets, followed by the title tagline.
        assertEquals("【鲜果小店】好物推荐", ReflectionHelpers.getField(share, "title"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The share record may be written after the dialog opens, so the shares list is
                // polled until it names g1.
                return ShareMoneyGoodListFragmentTest.this.call("GET", "/gds/goods-shares", null).contains("\"goodsId\":\"g1\"");
            }
        });

        share.findViewById(R.id.im_share_wechat_session).performClick();
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryPageListsOnlyItsOwnGoods() throws Exception {
        signIn();
        // Saved first, so this category is the first tab. Its category id 13 matches no goods.
        call("POST", "/gds/goods-district-category", "{\"id\":\"c1\",\"name\":\"茶叶\",\"categoryId\":\"13\",\"shopId\":\"7\"}");
        call("POST", "/gds/goods-district-category", "{\"id\":\"c2\",\"name\":\"水果\",\"categoryId\":\"11\",\"shopId\":\"7\"}");
        // the stand-in answers a list by its records' fields: 水果's goods carry the filter that asks for 水果
        call("POST", "/gds/goods-district", "{\"id\":\"g1\",\"title\":\"红富士苹果\",\"shopId\":\"7\",\"filter\":\"categoryId::11\"}");

        // every list the 茶叶 page (the first tab) shows, from its first answer on
        final List<String> shown = new ArrayList<>();
        // The host is built before the home is added, so its manager's callbacks see the tab pages
        // as they are created. Passing true also reaches child fragment managers.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Only the page whose GoodsCategoryId argument is 13 is watched; the other page
                // may list g1.
                if (f instanceof ShareMoneyGoodListFragment && "13".equals(f.getArguments().getString("GoodsCategoryId"))) {
                    final MultiTypeAdapter adapter = (MultiTypeAdapter) ((RecyclerView) v.findViewById(R.id.sharemoney_recycle)).getAdapter();
                    // Only onChanged is overridden, so only full-list notifications are recorded;
                    // item-range notifications are not.
                    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            List<String> titles = new ArrayList<>();
                            for (Object item : adapter.getItems()) {
                                // Every item is cast to the goods row's bean, so an item of
                                // another type fails the test with a ClassCastException.
                                titles.add(((ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX) item).title);
                            }
                            shown.add(titles.toString());
                        }
                    });
                }
            }
        }, true);
        // The home is added here rather than through showRoute, which builds its own host without
        // these callbacks.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) ARouter.getInstance().build("/sharemoneyModule/fragment/ShareMoneyHomeFragement_new").navigation())
                .commitNow();
        // settle runs until nothing more is asked for, so every reload of the tab's list has
        // happened before the check.
        settle();

        // The set must be exactly {"[]"}: the list was shown at least once, and every time it was
        // empty.
        assertEquals(Collections.singleton("[]"), new HashSet<>(shown));
    }
}
