/*
 * Opens GoodsSpecActivity with one spec and buy type 2, then presses the title's operator button
 * twice. The first press must keep the activity open and show a toast. After the discount field is
 * set to 4.5, the second press must finish it with result code 123 and the edited spec list in the
 * result extra.
 */
package cn.talrator.goods.activity;

import android.content.Intent;
import android.widget.EditText;

import cn.talrator.goods.GoodsViews;
import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsSkuInfo;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discount price of a spec may not be above its original price.
 */
public class GoodsSpecActivityTest extends StandInTestBase {

    @Test
    public void discountAboveOriginalPriceIsRefused() throws Exception {
        GoodsViews.signIn("1002");
        GoodsSkuInfo sku = new GoodsSkuInfo();
        sku.key_name = "500ml";
        sku.price = "5";
        // A limit price of 6 against a price of 5 is the case the first save must reject.
        sku.limit_price = "6";
        sku.sku = "10";
        ArrayList<GoodsSkuInfo> skus = new ArrayList<>();
        skus.add(sku);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSpecActivity.class);
        // Under buy type 2 the screen is expected to show the 折扣 field, which the next assertion
        // checks.
        intent.putExtra(GoodsSpecActivity.BUYTYPE, "2");
        intent.putExtra("goods_sku", skus);
        GoodsSpecActivity activity = Robolectric.buildActivity(GoodsSpecActivity.class, intent).setup().get();
        assertTrue(GoodsViews.shows(activity, "折扣"));

        activity.findViewById(R.id.title_operator).performClick();
        // Idling lets the posted toast appear before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("折扣价不能大于原价", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.spec_edit_zhekou_price)).setText("4.5");
        activity.findViewById(R.id.title_operator).performClick();
        // 4.5 is not above the price of 5, so this press must finish the activity.
        assertTrue(activity.isFinishing());
        assertEquals(123, shadowOf(activity).getResultCode());
        // The cast is unchecked. Only limit_price should differ from the spec that was passed in:
        // price and key_name come back as sent.
        ArrayList<GoodsSkuInfo> result = (ArrayList<GoodsSkuInfo>) shadowOf(activity).getResultIntent().getSerializableExtra("result");
        assertEquals("4.5", result.get(0).limit_price);
        assertEquals("5", result.get(0).price);
        assertEquals("500ml", result.get(0).key_name);
    }
}
