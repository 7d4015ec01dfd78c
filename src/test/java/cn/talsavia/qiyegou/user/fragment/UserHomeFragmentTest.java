/*
 * Checks the user centre fragment for a logged-in user whose base info is on the server. Once the
 * name shows, the test checks the phone line, the hidden not-logged-in view and the shop id saved
 * into the QYG preferences, so loading the base info must also store the shop id. Clicking the
 * address entry must then start the address management screen.
 */
package cn.talsavia.qiyegou.user.fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.utils.QYGPreferences;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.activity.AddressManageActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The mall user centre shows the signed-in user and leads on to the addresses.
 */
public class UserHomeFragmentTest extends StandInTestBase {

    @Test
    public void showsTheUserAndOpensTheAddresses() throws Exception {
        call("PUT", "/uuc/users/baseinfo", "{\"id\":\"u1\",\"shopId\":\"s1\",\"name\":\"星光便利店\",\"userName\":\"xg001\",\"phone\":\"13700000000\"}");
        Preferences.getPreferences().setIsLogin(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserHomeFragment fragment = new UserHomeFragment();
        // commitNow attaches the fragment at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View root = fragment.getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The name comes from the asynchronous base-info request, so the later checks wait
                // on it.
                return "星光便利店".equals(((TextView) root.findViewById(R.id.user_name)).getText().toString());
            }
        });
        assertEquals("账号：13700000000", ((TextView) root.findViewById(R.id.user_phone)).getText().toString());
        // GONE rather than INVISIBLE means the not-logged-in view takes no space for a logged-in
        // user.
        assertEquals(View.GONE, root.findViewById(R.id.unlogin).getVisibility());
        assertEquals("s1", QYGPreferences.getPreferences().getShopId());

        root.findViewById(R.id.im_address_manage).performClick();
        Intent next = nextStarted();
        assertEquals(AddressManageActivity.class.getName(), next.getComponent().getClassName());
    }
}
