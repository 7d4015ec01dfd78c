package cn.talrator.shop.activity;

import android.app.Activity;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class EarningsActivityTest extends ShopTestBase {

    @Test
    public void eachPeriodTabAsksForItsRevenue() throws Exception {
        signIn();
        final Activity screen = Robolectric.buildActivity(EarningsActivity.class).setup().get();
        final TextView total = screen.findViewById(R.id.earnings_number);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("POST /shop2/shop__account_revenue") && total.getText().toString().startsWith("今日收入");
            }
        });

        screen.findViewById(R.id.item_account_2).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return EarningsActivityTest.this.call("GET", "/shop2/shop__account_revenue", null).contains("\"type\":\"week\"");
            }
        });
        assertTrue(total.getText().toString(), total.getText().toString().equals("本周收入：0.00元"));
    }
}
