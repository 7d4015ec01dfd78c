/*
 * Walks from CouponActivity's create button to AddOrEditCouponActivity and drives its views
 * directly. The two type radio buttons must exclude each other. The name dialog must close on
 * confirm and trim the typed text before it shows on the screen.
 */
package cn.ct.coupon.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.ct.coupon.R;
import cn.talrator.merchant.library.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the coupon list, the create screen opens, 折扣 unchecks 立减, and the coupon name is typed in its dialog.
 */
public class AddOrEditCouponActivityTest extends StandInTestBase {

    @Test
    public void namesTheNewCoupon() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        CouponActivity list = Robolectric.buildActivity(CouponActivity.class).setup().get();
        list.findViewById(R.id.tv_create_coupon).performClick();
        // The click's start may be posted, so the main looper is idled before startNext takes the
        // started activity.
        ShadowLooper.idleMainLooper();
        Activity create = startNext();
        assertTrue(create instanceof AddOrEditCouponActivity);
        RadioButton cut = (RadioButton) create.findViewById(R.id.rb_cut);
        cut.performClick();
        create.findViewById(R.id.rb_discount).performClick();
        // Checking 折扣 after 立减 must leave 立减 unchecked.
        assertFalse(cut.isChecked());

        create.findViewById(R.id.tv_coupon_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_coupon_name)).setText("  周末满减  ");
        // The name is typed padded with spaces, so confirming must trim it.
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertEquals("周末满减", ((TextView) create.findViewById(R.id.tv_coupon_name)).getText().toString());
    }
}
