/*
 * Checks the clerk list for a shop with two clerks placed on the server. The adapter is expected
 * to count three items for the two clerks. A left swipe on the first row must scroll it open.
 * Cancelling the delete dialog hides it, and a second delete click shows the same dialog again.
 * Confirming sends a DELETE for clerk 31 and leaves the other clerk in the first row, closed.
 */
package cn.talrator.shop.activity.clerk;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClerkActivityTest extends ShopTestBase {

    @Test
    public void theShopsClerksAreListedAndOneIsDeleted() throws Exception {
        signIn();
        call("PUT", "/shp/shop-sales-clerk/7/shop/31", "{\"id\":\"31\",\"name\":\"王店员\",\"phone\":\"13900000001\",\"jurisdiction\":[]}");
        call("PUT", "/shp/shop-sales-clerk/7/shop/32", "{\"id\":\"32\",\"name\":\"李店员\",\"phone\":\"13900000002\",\"jurisdiction\":[]}");
        final Activity screen = Robolectric.buildActivity(ClerkActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three items for two clerks: the count holds one item beyond the clerk rows,
                // which the count of two after one deletion bears out.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
            }
        });
        // Rows exist as children only after layout, so getChildAt(0) would return null without
        // this.
        layOut(list);
        View first = list.getChildAt(0);
        assertEquals("王店员", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // swiped left, the row opens to show 删除
        float y = first.getTop() + first.getHeight() / 2f;
        // Each pair is an action and an x position: down at 1000, moves to 700 and 300, up at 300.
        // That is a 700-pixel drag to the left at the row's vertical centre. The float action is
        // cast back to int when the event is obtained.
        for (float[] touch : new float[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) touch[0], touch[1], y, 0));
        }
        // A positive scrollX means the row content slid left, exposing the delete view.
        assertTrue(first.getScrollX() > 0);

        first.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel must dismiss the dialog without any request. The next delete click reshows this
        // same dialog instance, which is why confirm is reused rather than fetched again.
        confirm.findViewById(R.id.dialog_cancel_text).performClick();
        assertFalse(confirm.isShowing());
        first.findViewById(R.id.delete).performClick();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.dialog_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the DELETE of clerk 31 and the adapter shrinking, so the later
                // checks see the updated list.
                return server.requests().contains("DELETE /shp/shop-sales-clerk/31") && list.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals(2, list.getAdapter().getItemCount());
        // the remaining clerk's row shows closed, its name at its place
        layOut(list);
        assertEquals("李店员", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // A scrollX of zero shows the open swipe state did not carry over to the row now at
        // position 0.
        assertEquals(0, list.getChildAt(0).getScrollX());
        // a reload of the list leaves it out
        assertFalse(call("GET", "/shp/shop-sales-clerk/7/shop", null).contains("王店员"));
    }
}
