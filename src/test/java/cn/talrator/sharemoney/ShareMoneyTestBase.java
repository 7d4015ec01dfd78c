package cn.talrator.sharemoney;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tests of the share-to-earn and group-buy screens start signed in, as the app is after its start
 * (a token from the server stand-in, shop 7 of sourceType 10 saved, the owner's role on the server), and open the part's fragments
 * through their routes, as the main screen's tabs do.
 */
public abstract class ShareMoneyTestBase extends StandInTestBase {

    protected Account signIn() throws Exception {
        String signIn = call("POST", "/lgn/pwdLogin", "{\"username\":\"13800000000\",\"password\":\"123456\"}");
        Preferences.getPreferences().setAccessToken(new JSONObject(signIn).getJSONObject("re_result").getString("access_token"));
        Preferences.getPreferences().setIsLogin(true);
        Account account = new Account();
        account.id = "5";
        account.shopId = "7";
        account.status = 1;
        account.dataStep = 3;
        account.sourceType = 10;
        account.shopTypeCode = "1101";
        ShopPreferences.getPreferences().setAccount(account);
        ShopPreferences.getPreferences().setAccountName("13800000000");
        // the signed-in user is the shop owner (role 6), who may use every screen
        call("POST", "/uuc/roles/user", "{\"id\":\"6\",\"name\":\"店主\"}");
        return account;
    }

    /** Builds the fragment of a route and shows it in an activity, as a tab of the main screen. */
    protected Fragment showRoute(String path) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** Whether a shown TextView under root (laid out at phone size) reads the text. */
    protected static boolean shows(View root, String text) {
        layOut(root);
        return find(root, text) != null;
    }

    /** The shown TextView under root whose text is the given one, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lays a view out at phone size, so that list rows exist as views. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
