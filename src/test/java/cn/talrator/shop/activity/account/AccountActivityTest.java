/*
 * Checks that the wallet screen loads four server answers: the shop balance, today's app sales,
 * whether cash-out is allowed today and the service phone. The test waits until all four show,
 * then checks the hidden withdraw button and the link to the withdraw records.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccountActivityTest extends ShopTestBase {

    /**
     * Reads a TextView's current text as a String; the polling callable calls it again on each
     * try.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsBalanceSalesAndWhyNoCashOutToday() throws Exception {
        signIn();
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"money\":\"120.50\",\"offlineMoney\":\"30.00\"}");
        call("PUT", "/shp/shop-money-logs/app-sale", "{\"totalSales\":88.8}");
        call("PUT", "/shp/shop-cash-date-judge", "{\"result\":false,\"message\":\"每周二可提现\"}");
        call("PUT", "/dic/code-tables/code/20100", "{\"description\":\"400-100-2000\"}");
        final Activity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The sales arrive as the number 88.8 and show as "88.80", so only a contains
                // check is made on that label.
                return "120.50".equals(text(screen, R.id.tv_money_all)) && "每周二可提现".equals(text(screen, R.id.tv_about_next))
                        && "400-100-2000".equals(text(screen, R.id.tv_phone)) && text(screen, R.id.tv_today_money).contains("88.80");
            }
        });
        // A cash-date answer with result false hides the withdraw button and shows the answer's
        // message in tv_about_next instead.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_withdraw).getVisibility());
        assertTrue(text(screen, R.id.tv_today_money), text(screen, R.id.tv_today_money).contains("88.80"));

        screen.findViewById(R.id.im_withdraw_record).performClick();
        assertEquals(MoneyWithdrawListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
