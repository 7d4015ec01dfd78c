package cn.talrator.shop;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.base.utils.bean.Account;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Tests of the shop screens start signed in, as the app is after its start: a token from the
 * server stand-in and the shop's account (shop 7, approved) saved.
 */
public abstract class ShopTestBase extends StandInTestBase {

    protected Account signIn() throws Exception {
        String signIn = call("POST", "/lgn/pwdLogin", "{\"username\":\"13800000000\",\"password\":\"123456\"}");
        Preferences.getPreferences().setAccessToken(new JSONObject(signIn).getJSONObject("re_result").getString("access_token"));
        Preferences.getPreferences().setIsLogin(true);
        Account account = new Account();
        account.id = "5";
        account.shopId = "7";
        account.status = 1;
        account.dataStep = 3;
        account.shopTypeCode = "1101";
        ShopPreferences.getPreferences().setAccount(account);
        ShopPreferences.getPreferences().setAccountName("13800000000");
        return account;
    }

    /** Lays a list out at phone size, so that its rows exist as views. */
    protected static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Waits for a full first page of 40 rows, swipes the screen up, as a user does, until the list shows
     * its last row, and waits for the next page's 2 rows.
     */
    protected static void swipeToTheEndOfAFullPage(Activity screen, final ListView list) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 40;
            }
        });
        for (int i = 0; i < 100 && list.getLastVisiblePosition() < 39; i++) {
            swipeUp(screen);
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 42;
            }
        });
    }

    /**
     * A finger drags the screen up until its list (an XRecyclerView) has made the request a second time, for what
     * follows its first page, and that is answered.
     */
    protected void dragUntilAskedTwice(final Activity screen, final View list, final String request) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                swipeUp(screen);
                return Collections.frequency(server.requests(), request) == 2
                        && !(Boolean) ReflectionHelpers.getField(list, "mLoadingData");
            }
        });
    }

    /** A finger swipes the screen up, from y 400 to 100. */
    protected static void swipeUp(Activity screen) {
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 160, touch[1], 0));
        }
    }
}
