/*
 * Tests claiming a shop coupon from CouponDialog, shown over a bare AppCompatActivity. Each test
 * seeds one coupon, shows the dialog for shop id 5 and polls couponRow until a row with a claim
 * button has been bound. When signed in, a tap turns the button to claimed and the server holds a
 * receipt carrying the coupon id. When signed out, the tap sends no claim request and the button
 * keeps its text.
 */
package cn.talrator.qiyegou.utils.view;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A signed-in shop claims a supplier's coupon from the coupon dialog.
 */
public class CouponDialogTest extends StandInTestBase {

    @Test
    public void claimsAShopCoupon() throws Exception {
        // minFullAmount 99 is the value the intro line is expected to show as the spend threshold.
        call("POST", "/yhq/coupon-info/shop", "{\"id\":\"c1\",\"couponName\":\"店铺满减券\",\"couponType\":1,\"couponAmount\":\"10\","
                + "\"minFullAmount\":\"99\",\"historyStatus\":4,\"useStartDate\":\"2026-12-01\",\"useEndDate\":\"2026-12-31\"}");
        // Login is marked before the dialog is shown, and the claim tap depends on it; the second
        // test does not set it.
        Preferences.getPreferences().setIsLogin(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final CouponDialog dialog = CouponDialog.newInstance("5");
        dialog.show(host.getSupportFragmentManager(), "coupon");

        // A one-element array lets the anonymous Callable hand the found row out, because a local
        // variable it captures must be final.
        final View[] row = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                row[0] = couponRow(dialog);
                return row[0] != null;
            }
        });
        assertEquals("可领取优惠券", ((TextView) row[0].findViewById(R.id.tv_coupon_title)).getText().toString());
        assertEquals("满99元可用", ((TextView) row[0].findViewById(R.id.tv_coupon_intro)).getText().toString());
        TextView get = row[0].findViewById(R.id.tv_get);
        assertEquals("点击领取", get.getText().toString());
        get.performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View claimed = couponRow(dialog);
                return claimed != null && "已领取".equals(((TextView) claimed.findViewById(R.id.tv_get)).getText().toString());
            }
        });
        assertTrue(call("GET", "/yhq/coupon-receive", null).contains("\"couponId\":\"c1\""));
    }

    @Test
    public void nothingIsClaimedWithoutSigningIn() throws Exception {
        call("POST", "/yhq/coupon-info/shop", "{\"id\":\"c1\",\"couponName\":\"店铺满减券\",\"couponType\":1,\"couponAmount\":\"10\",\"minFullAmount\":\"99\",\"useStartDate\":\"2026-12-01\",\"useEndDate\":\"2026-12-31\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final CouponDialog dialog = CouponDialog.newInstance("5");
        dialog.show(host.getSupportFragmentManager(), "coupon");
        final View[] row = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                row[0] = couponRow(dialog);
                return row[0] != null;
            }
        });
        row[0].findViewById(R.id.tv_get).performClick();
        // Idling one second gives any claim request time to be made before the check that none
        // was.
        idle(java.time.Duration.ofSeconds(1));
        assertFalse(server.requests().contains("POST /yhq/coupon-receive"));
        assertEquals("点击领取", ((TextView) couponRow(dialog).findViewById(R.id.tv_get)).getText().toString());
    }

    /**
     * Returns null until the dialog's view exists and a bound row has a tv_get view; callers poll
     * it, and after a click it is looked up again instead of reusing the earlier row.
     */
    private static View couponRow(CouponDialog dialog) {
        if (dialog.getView() == null) {
            return null;
        }
        RecyclerView list = dialog.getView().findViewById(R.id.rv_coupon_list);
        // Only attached children are scanned, so a row must be laid out to be found, and the first
        // one holding a claim button is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_get) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
