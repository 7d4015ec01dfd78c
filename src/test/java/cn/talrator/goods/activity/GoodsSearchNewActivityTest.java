/*
 * Exercises GoodsSearchNewActivity: a goods record is seeded with call, a keyword typed into the
 * search field and the search button clicked, then waitFor polls until the result text shows. The
 * open overloads build the activity from an Intent whose isShare extra selects normal or share
 * mode. A second activity opened in the first test shows whether the keyword survived the first
 * activity. In share mode, tapping 选择 must end the activity with RESULT_OK and the picked
 * GoodsInfo in the data extra.
 */
package cn.talrator.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.talrator.goods.GoodsViews;
import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsInfo;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search the shop's own goods by name; the keyword is kept as history.
 */
public class GoodsSearchNewActivityTest extends StandInTestBase {

    @Before
    public void signIn() {
        // Runs before each test, so every activity opens signed in.
        GoodsViews.signIn("1002");
    }

    private GoodsSearchNewActivity open() {
        return open(false);
    }

    private GoodsSearchNewActivity open(boolean share) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchNewActivity.class);
        // Always put into the Intent; the no-argument overload passes false.
        intent.putExtra("isShare", share);
        return Robolectric.buildActivity(GoodsSearchNewActivity.class, intent).setup().get();
    }

    @Test
    public void findsGoodsAndKeepsTheKeyword() throws Exception {
        // The title contains the keyword 可乐 typed below, so the search should find it.
        call("POST", "/gds/goods-sqrs-all", "{\"title\":\"可口可乐\",\"shopId\":\"12\",\"status\":3,\"stock\":\"8\",\"skuInfos\":[{\"price\":\"3.5\"}]}");
        final GoodsSearchNewActivity activity = open();
        ((EditText) activity.findViewById(R.id.edit_title_search)).setText("可乐");
        activity.findViewById(R.id.title_search).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GoodsViews.shows(activity, "可口可乐");
            }
        });
        // The check matches method and path only, not query parameters.
        assertTrue(server.requests().contains("GET /gds/goods-sqrs-all"));

        GoodsSearchNewActivity again = open();
        // The second activity runs no search, so it must show the kept keyword 可乐 but not the
        // earlier result 可口可乐.
        assertTrue(GoodsViews.shows(again, "可乐"));
        assertFalse(GoodsViews.shows(again, "可口可乐"));
    }

    @Test
    public void emptyKeywordSendsNothing() throws Exception {
        GoodsSearchNewActivity activity = open();
        ((EditText) activity.findViewById(R.id.edit_title_search)).setText("   ");
        // The keyword is only spaces, which must be refused like an empty one.
        activity.findViewById(R.id.title_search).performClick();

        assertEquals(activity.getString(R.string.no_write_query_keywords), ShadowToast.getTextOfLatestToast());
        // An empty request log also means opening the activity sent no request.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void inShareModeTheTappedGoodsAreHandedBack() throws Exception {
        call("POST", "/gds/goods-sqrs-all", "{\"title\":\"可口可乐\",\"shopId\":\"12\",\"status\":3,\"stock\":\"8\",\"skuInfos\":[{\"price\":\"3.5\"}]}");
        final GoodsSearchNewActivity activity = open(true);
        ((EditText) activity.findViewById(R.id.edit_title_search)).setText("可乐");
        activity.findViewById(R.id.title_search).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GoodsViews.shows(activity, "选择");
            }
        });

        // findText walks the whole decor view tree, so it reaches the 选择 control inside the result
        // row.
        GoodsViews.findText(activity.getWindow().getDecorView(), "选择").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result extra must deserialize to GoodsInfo with the seeded title as its name.
        GoodsInfo picked = (GoodsInfo) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("可口可乐", picked.name);
    }
}
