/*
 * Robolectric tests against the test server, seeded with call and inspected through
 * server.requests, after signIn opens a shop session. The first checks that the home tab's coupon
 * entry starts CouponActivity. The second seeds two coupons, waits for the list, checks a bound
 * row's texts and deletes the first coupon through its confirm dialog. The third checks that a
 * shop with nothing listed shows the empty view and a toast.
 */
package cn.ct.coupon.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ct.coupon.R;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.order.activity.HomeNewActivity;
import cn.talrator.shop.fragment.HomeShopFragment;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's 优惠券 opens the shop's coupons; they are listed, and one is deleted from its row.
 */
public class CouponActivityTest extends StandInTestBase {

    @Test
    public void theHomeTabsCouponsOpenTheCouponList() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"platformId\":\"p1\",\"shopTypeCode\":\"1105\"}");
        HomeNewActivity main = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        View home = null;
        // The home view is taken from the activity's fragments; if several HomeShopFragments
        // exist, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeShopFragment) {
                home = f.getView();
            }
        }
        assertEquals("优惠券", ((TextView) home.findViewById(cn.talrator.shop.R.id.tv_middle)).getText().toString());

        home.findViewById(cn.talrator.shop.R.id.ll_pick_up).performClick();
        Intent coupons = nextStarted();
        // Intents without a component are skipped until the coupon screen's start is reached.
        while (coupons.getComponent() == null) {
            // the main screen's own permission requests
            coupons = nextStarted();
        }
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
    }

    @Test
    public void listsTheCouponsAndDeletesOne() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"platformId\":\"p1\"}");
        // Coupon 11 is an amount coupon with 100 given and 37 received; coupon 12 is a discount
        // coupon with giveNumber -1.
        call("POST", "/yhq/coupon-info", "{\"id\":\"11\",\"couponName\":\"满减券\",\"couponType\":1,\"couponAmount\":\"5\","
                + "\"couponLimit\":1,\"minFullAmount\":50,\"giveNumber\":100,\"receiveSum\":37,\"createDate\":\"2026-12-01 10:00:00\"}");
        call("POST", "/yhq/coupon-info", "{\"id\":\"12\",\"couponName\":\"八五折券\",\"couponType\":2,\"couponDiscount\":85,"
                + "\"couponLimit\":2,\"giveNumber\":-1,\"createDate\":\"2026-12-02 10:00:00\"}");

        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_coupon);
        // The list loads asynchronously, so the test polls until both seeded coupons are in the
        // adapter.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        assertTrue(server.requests().contains("GET /yhq/coupon-info"));
        // A row is created and bound by hand for position 0, which the texts below expect to be
        // coupon 11.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("满减券", ((TextView) row.itemView.findViewById(R.id.tv_coupon_name)).getText().toString());
        // minFullAmount 50 is shown as a double, 50.0.
        assertEquals("满50.0可用", ((TextView) row.itemView.findViewById(R.id.tv_limit)).getText().toString());
        // The remaining count is 100 given minus 37 received, which is 63.
        assertEquals("剩余数量：63", ((TextView) row.itemView.findViewById(R.id.tv_count)).getText().toString());

        row.itemView.findViewById(R.id.iv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the dialog triggers the delete; idling the looper runs the click's posted
        // work before the test polls for a single item.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        // The delete request carries the coupon id in its path.
        assertTrue(server.requests().contains("DELETE /yhq/coupon-info/11"));
    }

    @Test
    public void aShopWithoutCouponsSeesTheEmptyState() throws Exception {
        // Nothing is seeded for shop 8, so the test waits for the empty view to become visible.
        signIn("{\"shopId\":\"8\",\"status\":1}");
        final CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }
}
