package cn.talrator.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shop fragments are tabs and pages of other screens; a test shows one in a plain activity, for the
 * signed-in shop account it sets up first.
 */
public abstract class ShopFragmentTestBase extends StandInTestBase {

    /** The plain activity a fragment is shown in. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(cn.talrator.shop.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }

    /** Stands for a screen of another part that a route leads to. */
    public static class Opened extends android.app.Activity {
    }

    protected static Account signIn(String shopId, String shopTypeCode) {
        Account account = new Account();
        account.id = shopId;
        account.uid = "13800000000";
        account.shopId = shopId;
        account.shopTypeCode = shopTypeCode;
        account.platformId = "101"; // a signed-in account always has one; the order lists read it
        account.status = 1;
        ShopPreferences.getPreferences().setAccount(account);
        ShopPreferences.getPreferences().setAccountName(account.uid);
        return account;
    }

    /**
     * Registers one route of the generated tables (which are not in the build yet), so a screen
     * reaches the page its code names by path.
     */
    protected static void route(String path, Class<?> destination, RouteType type) throws Exception {
        Map<String, RouteMeta> routes = ReflectionHelpers.getStaticField(
                Class.forName("com.alibaba.android.arouter.core.Warehouse"), "routes");
        String group = path.substring(1, path.indexOf('/', 1));
        routes.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE));
    }

    /** Shows the fragment (with its arguments) in a started, resumed host activity. */
    protected static <F extends Fragment> F show(F fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        return fragment;
    }
}
