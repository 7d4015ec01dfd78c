/*
 * Opens PosterRootActivity through its ARouter route with title, type, shop name, an empty logo
 * and shop id 12, then takes the started activity from startNext. The tests index its fragments: 0
 * is the goods poster, 1 the shop poster. The first test waits until the share-id request is
 * logged before reading the shop poster's views. The second edits the goods poster's text, saves,
 * and closes the share dialog the save brings up.
 */
package cn.talrator.goods.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.goods.GoodsViews;
import cn.talrator.goods.R;
import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The poster screen, opened as the shop home opens it, with a goods poster and a shop
 * poster (which asks the server stand-in for a share id).
 */
public class PosterRootActivityTest extends StandInTestBase {
    private PosterRootActivity activity;

    @Before
    public void open() throws Exception {
        // Signs in before navigation, so the route opens under shop type 1106.
        GoodsViews.signIn("1106");
        ARouter.getInstance().build("/goodsModule/activity/posterActivity")
                .withString("title", "制作城市海报")
                .withString("type", "city")
                .withString("shopName", "幸福超市")
                .withString("shopLogo", "")
                .withString("shopId", "12")
                .navigation();
        // The cast expects the next started activity to be the poster screen the route just
        // opened.
        activity = (PosterRootActivity) startNext();
    }

    private Fragment poster(int index) {
        // Indexes into getFragments, so the tests rely on the goods poster being at 0 and the shop
        // poster at 1; a missing index throws.
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    @Test
    public void shopPosterAsksForShareId() throws Exception {
        assertTrue(GoodsViews.shows(activity, "制作城市海报"));
        // The shop poster's views are read only after its share-id request has been logged.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("POST /gds/shop-shares");
            }
        });
        TextView shopName = poster(1).getView().findViewById(R.id.tv_shop_view);
        assertEquals("幸福超市", shopName.getText().toString());
        assertEquals("更换图片", ((TextView) poster(1).getView().findViewById(R.id.btn_change)).getText().toString());
    }

    @Test
    public void editedTextGoesOnThePosterAndShareOpens() throws Exception {
        android.view.View goods = poster(0).getView();
        // Tapping the text is expected to open its edit field, which is filled next.
        goods.findViewById(R.id.tv_type_2).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) goods.findViewById(R.id.et_type_2)).setText("今日特价，到店即取");
        goods.findViewById(R.id.btn_save).performClick();
        // Idling after save lets the share dialog show before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();

        assertEquals("今日特价，到店即取", ((TextView) goods.findViewById(R.id.tv_type_2)).getText().toString());
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel must close the dialog the save opened.
        assertTrue(!share.isShowing());
    }
}
