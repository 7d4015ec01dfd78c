/*
 * Checks the profit statistics screen and the share QR screen it opens. Three stored answers feed
 * it: the commission sum, the invite count for shop 7 and the month's commission split. The test
 * waits until two of these have reached their text views, checks a third, then follows the QR tap
 * into ShareQrActivity, which shows the shop name passed in the first intent.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ProfitStatisticsActivityTest extends ShopTestBase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void invitesAdvertIncomeAndGroupRewardsOfTheMonthAreShownAndTheQrOpens() throws Exception {
        signIn();
        call("PUT", "/shp/shop-money-logs/commission-sum", "{\"result\":\"12.5\"}");
        call("PUT", "/chn/invite-shop-count/7", "{\"scale\":\"2\",\"commission\":\"6.5\",\"count\":\"3\"}");
        call("PUT", "/shp/shop-money-logs/commission", "{\"sumMoney\":4.0,\"groupMoney\":1.0}");
        Intent intent = new Intent().putExtra("shop_name", "惠民超市");
        intent.setClassName("cn.talrator.merchant", ProfitStatisticsActivity.class.getName());
        final Activity screen = Robolectric.buildActivity(ProfitStatisticsActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // count 3 fills the user number, and sumMoney 4.0 is shown after a ¥ sign; waiting
                // on both shows both answers were applied.
                return "3".equals(text(screen, R.id.tv_user_nmber)) && "¥4.0".equals(text(screen, R.id.tv_hint));
            }
        });
        // The invite answer's commission of 6.5 is what the earnings view shows, not the
        // commission sum of 12.5.
        assertEquals("6.5", text(screen, R.id.tv_user_earnings));

        screen.findViewById(R.id.tv_tuiguang).performClick();
        Intent qr = nextStarted();
        assertEquals(ShareQrActivity.class.getName(), qr.getComponent().getClassName());
        // The shop id passed to the QR screen is the same 7 that appears in the invite path.
        assertEquals("7", qr.getStringExtra("shopId"));
        Activity share = Robolectric.buildActivity(ShareQrActivity.class, qr).setup().get();
        assertEquals("惠民超市", text(share, R.id.shareqr_bottom_text));
        // A bitmap behind the image drawable shows that a QR image was generated for the screen.
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.image_code)).getDrawable()).getBitmap());
    }
}
