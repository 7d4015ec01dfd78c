package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EarnestMoneyActivityTest extends ShopTestBase {

    @Test
    public void theDepositRouteShowsTheAmountItIsGiven() throws Exception {
        signIn();
        ARouter.getInstance().build("/ShopModule/activity/earnestMoney").withString("earnestMoney", "200").navigation();
        Activity screen = startNext();
        assertTrue(screen instanceof EarnestMoneyActivity);
        assertEquals("¥200", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
    }
}
