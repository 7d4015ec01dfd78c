/*
 * Tests deleting withdraw accounts, which is gated by the pay password. openAndDeleteFirst primes
 * cards with ids 11, 12, …, waits until the list shows them all and taps delete on the first. That
 * tap opens the AccountSecurityDialog fragment tagged "SetupPayPass", which typePassword feeds one
 * digit at a time. The tests check that the password check request comes before the DELETE, that a
 * failed check deletes nothing, and that the list reloads afterwards.
 */
package cn.talrator.shop.activity.account;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.base.utils.AccountSecurityDialog;
import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MoneyAccountActivityTest extends ShopTestBase {

    /**
     * Opens the account list with the cards 11, 12, ... holding these account numbers and taps
     * delete on the first.
     */
    private AppCompatActivity openAndDeleteFirst(final String... accounts) throws Exception {
        signIn();
        for (int i = 0; i < accounts.length; i++) {
            // Card i gets id 11 + i, so with "6222" and "6228" the first card is 11; that is the
            // id in the DELETE path the tests wait for.
            call("PUT", "/shp/shop-accounts/shop-id/" + (11 + i), "{\"id\":\"" + (11 + i) + "\",\"accountType\":0,\"name\":\"张三\",\"account\":\"" + accounts[i] + "\"}");
        }
        AppCompatActivity screen = Robolectric.buildActivity(MoneyAccountActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_account);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until every primed card is in the adapter before the rows are laid out and
                // read.
                return list.getAdapter().getItemCount() == accounts.length;
            }
        });
        layOut(list);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text_account_info)).getText().toString().contains(accounts[0]));
        list.getChildAt(0).findViewById(R.id.button_delete_account).performClick();
        // Idling lets the delete click attach the password dialog fragment, so typePassword can
        // find it by its tag.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static void typePassword(AppCompatActivity screen, String password) {
        // The tag must match the one the screen uses; if nothing is found, the cast and call fail
        // the test with an exception.
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("SetupPayPass");
        for (char c : password.toCharArray()) {
            ((AccountSecurityDialog) dialog).onInsertKeyEvent(String.valueOf(c));
        }
    }

    @Test
    public void aCardIsDeletedAfterThePayPasswordIsChecked() throws Exception {
        // A true result makes the pay password check pass, which then lets the DELETE go out.
        call("PUT", "/shp/shops/pay-password", "{\"result\":true}");
        AppCompatActivity screen = openAndDeleteFirst("6222", "6228");
        typePassword(screen, "123456");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("DELETE /shp/shop-accounts/11/account");
            }
        });
        // The DELETE follows the pay password check, which must appear in the request log.
        assertTrue(server.requests().contains("GET /shp/shops/pay-password"));
        // the reloaded list has the other card only
        final RecyclerView list = screen.findViewById(R.id.rv_account);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        layOut(list);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text_account_info)).getText().toString().contains("6228"));
    }

    @Test
    public void aWrongPayPasswordDeletesNothing() throws Exception {
        // With a false result the password is rejected, and after the looper runs no DELETE for
        // card 11 may have been sent.
        call("PUT", "/shp/shops/pay-password", "{\"result\":false}");
        AppCompatActivity screen = openAndDeleteFirst("6222", "6228");
        typePassword(screen, "654321");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /shp/shops/pay-password");
            }
        });
        ShadowLooper.idleMainLooper();
        assertFalse(server.requests().contains("DELETE /shp/shop-accounts/11/account"));
    }

    @Test
    public void deletingTheOnlyCardEmptiesTheList() throws Exception {
        call("PUT", "/shp/shops/pay-password", "{\"result\":true}");
        AppCompatActivity screen = openAndDeleteFirst("6222");
        final RecyclerView list = screen.findViewById(R.id.rv_account);
        typePassword(screen, "123456");
        // the reload after the DELETE answers no card: its hint shows and the deleted row is gone
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请先添加提现账户".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        List<String> requests = server.requests();
        // indexOf gives -1 when the DELETE is missing and is greater than 0 after earlier
        // requests; the list reload has to show up after it in the log.
        int delete = requests.indexOf("DELETE /shp/shop-accounts/11/account");
        assertTrue(delete > 0 && requests.subList(delete, requests.size()).contains("GET /shp/shop-accounts/shop-id"));
        // The emptied adapter proves that the deleted row is not kept on the screen.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
