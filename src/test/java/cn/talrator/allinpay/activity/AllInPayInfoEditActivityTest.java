/*
 * Checks the business-licence form. Submitting it empty is refused with a toast about the shop
 * name. Submitting it filled sends a record that the server stores under shop 7, with the shop
 * name as companyName and the owner as legalName.
 */
package cn.talrator.allinpay.activity;

import android.widget.EditText;

import cn.talrator.allinpay.R;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shop fills in its business-licence data and submits it for the pay account.
 */
public class AllInPayInfoEditActivityTest extends StandInTestBase {

    @Test
    public void submitsTheLicenceData() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        AllInPayInfoEditActivity activity = Robolectric.buildActivity(AllInPayInfoEditActivity.class).setup().get();

        activity.findViewById(R.id.im_submit).performClick();
        // The shop name is the field reported for an empty form.
        assertEquals("请输入与营业执照一致的店铺名称", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.edit_shop_name)).setText("好邻居便利店");
        ((EditText) activity.findViewById(R.id.edit_store_username)).setText("李四");
        ((EditText) activity.findViewById(R.id.edit_store_card_id)).setText("110101199001011234");
        ((EditText) activity.findViewById(R.id.edit_store_phone)).setText("13800138000");
        activity.findViewById(R.id.im_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Both the POST and a stored record carrying a shopId are awaited, so the reads
                // below see the saved data.
                return server.requests().contains("POST /shp/shop-audit-logs")
                        && AllInPayInfoEditActivityTest.this.call("GET", "/shp/shop-audit-logs", null).contains("\"shopId\"");
            }
        });
        String stored = call("GET", "/shp/shop-audit-logs", null);
        // uniCredit is expected to be left out, since no credit code is entered here.
        assertTrue(stored, stored.contains("\"companyName\":\"好邻居便利店\"") && stored.contains("\"legalName\":\"李四\"")
                && stored.contains("\"shopId\":\"7\"") && !stored.contains("uniCredit"));
    }
}
