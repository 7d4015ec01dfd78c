/*
 * Checks that three container screens each place the expected fragment in their content frame.
 * hosted builds a screen from an intent, runs the main looper so pending work finishes, and
 * returns whatever fragment sits in the given container. The test compares each fragment's class
 * and, for goods, the position passed on as a fragment argument.
 */
package cn.talrator.shop.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.goods.fragment.GoodsHomeNewFragment;
import cn.talrator.order.fragment.OrderHomeFragment;
import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;
import cn.talrator.shop.fragment.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/** The goods, order and message screens each host the page their route names. */
public class ManageContainersTest extends ShopTestBase {

    private static Fragment hosted(Class<? extends AppCompatActivity> screen, Intent intent, int container) {
        intent.setClassName("cn.talrator.merchant", screen.getName());
        AppCompatActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Fragments added by posted transactions reach the manager only after the looper idles;
        // without this findFragmentById could return null.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void goodsOrdersAndMessagesOpenTheirPages() throws Exception {
        Account account = signIn();
        // The account is changed and stored again before any screen is built, so every screen here
        // reads the one with platform id 101.
        account.platformId = "101";
        ShopPreferences.getPreferences().setAccount(account);
        Fragment goods = hosted(GoodsManageActivity.class, new Intent().putExtra("position", 1), R.id.fl_content);
        assertTrue(String.valueOf(goods), goods instanceof GoodsHomeNewFragment);
        // The intent's position 1 reaches the fragment as an argument of the same name.
        assertTrue(goods.getArguments().getInt("position") == 1);
        assertTrue(hosted(OrderManageActivity.class, new Intent(), R.id.fl_content) instanceof OrderHomeFragment);
        assertTrue(hosted(MessageActivity.class, new Intent(), R.id.fragment_layout) instanceof MessageFragment);
    }
}
