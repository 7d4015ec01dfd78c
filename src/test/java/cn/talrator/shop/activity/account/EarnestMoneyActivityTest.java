/*
 * Opens the deposit screen with an "earnestMoney" extra and checks that the amount is shown as
 * given, prefixed with the yuan sign.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import org.robolectric.Robolectric;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EarnestMoneyActivityTest extends ShopTestBase {

    @Test
    public void theDepositRouteShowsTheAmountItIsGiven() throws Exception {
        signIn();
        Intent intent = new Intent().putExtra("earnestMoney", "200");
        intent.setClassName("cn.talrator.merchant", EarnestMoneyActivity.class.getName());
        Activity screen = Robolectric.buildActivity(EarnestMoneyActivity.class, intent).setup().get();
        // "200" shows as "¥200": the text is the extra with the sign in front, with no decimals
        // added.
        assertEquals("¥200", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
    }
}
