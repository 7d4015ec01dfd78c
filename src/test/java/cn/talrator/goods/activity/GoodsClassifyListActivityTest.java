/*
 * Drives GoodsClassifyListActivity under Robolectric: each test seeds data with call, builds the
 * activity, then polls until the RecyclerView has bound the expected rows before reading them.
 * Adding a category goes through the title's right icon, whose dialog is fetched with
 * ShadowDialog; the main looper is idled after each click so the posted work runs before anything
 * is read.
 */
package cn.talrator.goods.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.goods.R;
import cn.talrator.goods.GoodsViews;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.ToServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shop's goods categories, added through the dialog and listed from the server stand-in.
 */
public class GoodsClassifyListActivityTest extends StandInTestBase {
    /**
     * Assigned by each test before list, rowName or waitForRows runs, since all three read views
     * from it.
     */
    private GoodsClassifyListActivity activity;

    @Before
    public void signIn() throws Exception {
        Account account = new Account();
        account.shopId = "12";
        account.shopTypeCode = "1002";
        // Stored before any activity is built; shop id 12 matches the shopId in the seeded JSON
        // bodies.
        ShopPreferences.getPreferences().setAccount(account);
    }

    private RecyclerView list() {
        // Looked up on every call, so it always reads the current activity's list.
        return activity.findViewById(R.id.rv_list);
    }

    private String rowName(int position) {
        // findViewHolderForAdapterPosition returns null for a row without a bound holder, so call
        // this only after waitForRows has seen that position bound.
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_catalog_tow)).getText().toString();
    }

    private void waitForRows(final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Forcing measure and a 1080 by 1920 layout on each poll makes the RecyclerView
                // bind holders for its rows. Without that, the holder check below would have
                // nothing to find.
                list().measure(0, 0);
                list().layout(0, 0, 1080, 1920);
                // Both parts must hold: for rows 2 the adapter needs exactly 2 items and a holder
                // at position 1. With rows 0 the position is -1, which has no holder, so the wait
                // never succeeds.
                return list().getAdapter().getItemCount() == rows && list().findViewHolderForAdapterPosition(rows - 1) != null;
            }
        });
    }

    @Test
    public void addsCategoryAndListsIt() throws Exception {
        // Seeded before the activity is built, so its first load already includes this category.
        call("POST", "/gds/shop-category", "{\"name\":\"饮料\",\"shopId\":\"12\"}");
        activity = Robolectric.buildActivity(GoodsClassifyListActivity.class).setup().get();
        waitForRows(1);
        assertEquals("饮料", rowName(0));

        activity.findViewById(R.id.iv_title_right).performClick();
        // Idling lets the dialog show before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_class_name)).setText("零食");
        dialog.findViewById(R.id.btn_affirm).performClick();
        ShadowLooper.idleMainLooper();

        // The new category is expected after the seeded one, at index 1.
        waitForRows(2);
        assertEquals("零食", rowName(1));
        assertTrue(server.requests().contains("POST /gds/shop-category"));
    }

    @Test
    public void refusesNameAlreadyUsed() throws Exception {
        call("POST", "/gds/shop-category", "{\"name\":\"饮料\",\"shopId\":\"12\"}");
        activity = Robolectric.buildActivity(GoodsClassifyListActivity.class).setup().get();
        waitForRows(1);

        activity.findViewById(R.id.iv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_class_name)).setText("饮料");
        dialog.findViewById(R.id.btn_affirm).performClick();
        ShadowLooper.idleMainLooper();

        // No wait is used here: the refusal is expected once the looper is idle, with the dialog
        // kept open and the list still at one row.
        assertEquals("该分类名称已经存在", ((TextView) dialog.findViewById(R.id.tv_name_hint)).getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void unreachableServerShowsTheAddHint() throws Exception {
        // Set before the activity is built, pointing ToServer at a loopback port the test treats
        // as unreachable. The empty-state hint is then awaited instead of rows.
        System.setProperty(ToServer.SETTING, "http://127.0.0.1:1");
        activity = Robolectric.buildActivity(GoodsClassifyListActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GoodsViews.shows(activity, "还没有分类，快来添加吧");
            }
        });
    }
}
