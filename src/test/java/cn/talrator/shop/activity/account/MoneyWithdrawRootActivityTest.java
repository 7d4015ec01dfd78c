/*
 * Tests withdrawing from the wallet to a bank card or to WeChat. open primes the shop's 500.00
 * balances, an allowed cash date, a set pay password and the withdrawal rules, with the optional
 * fees field spliced in. It also primes two bank accounts (11 and 13) and one WeChat account (12).
 * It then opens the wallet, clicks the given button and waits for the matching tab fragment to
 * show the expected account. withdraw reuses the screen that open stored to type the amount,
 * confirm the fee dialog and enter the pay password. It returns the intent of the result screen,
 * whose request the tests then read back from the server.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.talrator.base.utils.AccountSecurityDialog;
import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;
import cn.talrator.shop.fragment.MoneyWithdrawBankFragment;
import cn.talrator.shop.fragment.MoneyWithdrawWeixinFragment;
import cn.talrator.shop.view.DialogShowMoenyPoint;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoneyWithdrawRootActivityTest extends ShopTestBase {

    /**
     * Set by open and read by withdraw to find the password fragment, so open must run first.
     */
    private AppCompatActivity screen;
    /**
     * The tab fragment that open matched; the bank test reads its private "popup" field from it.
     */
    private Fragment shownTab;
    /**
     * Extra JSON fields spliced into the rules object; it must start with a comma and be set
     * before open, and when empty the rules carry no fee fields.
     */
    private String fees = "";

    /**
     * Opens the withdraw screen from the wallet's button (500.00 online and offline) and answers the page of the given
     * tab once its account shows.
     */
    private View open(int button, final Class<? extends Fragment> tab, final String account) throws Exception {
        signIn();
        call("PUT", "/shp/shops/7", "{\"id\":\"7\",\"money\":\"500.00\",\"offlineMoney\":\"500.00\"}");
        call("PUT", "/shp/shop-cash-date-judge", "{\"result\":true}");
        call("PUT", "/shp/shops/pay-password-set", "{\"result\":true}");
        call("PUT", "/shp/shop-withdrawal-rules/platform-id", "{\"id\":\"1\",\"cashType\":2,\"min\":\"100\",\"auditStartAmount\":\"5000\","
                + "\"weixinSingleMax\":\"20000\",\"weixinDayMax\":\"50000\",\"bankSingleMax\":\"50000\",\"bankDayMax\":\"100000\"" + fees + "}");
        // Cards 11 and 13 have accountType 0 (bank) and 12 has accountType 1 (WeChat); the bank
        // tab first shows card 11, which ends in 2222.
        call("PUT", "/shp/shop-accounts/shop-id/11", "{\"id\":\"11\",\"accountType\":0,\"name\":\"张三\",\"account\":\"6222000011112222\",\"onlineBanName\":\"工商银行\"}");
        call("PUT", "/shp/shop-accounts/shop-id/13", "{\"id\":\"13\",\"accountType\":0,\"name\":\"李四\",\"account\":\"6222000033334444\",\"onlineBanName\":\"建设银行\"}");
        call("PUT", "/shp/shop-accounts/shop-id/12", "{\"id\":\"12\",\"accountType\":1,\"name\":\"微信张三\",\"account\":\"wx-openid-1\"}");
        call("PUT", "/shp/shops/pay-password", "{\"result\":true}");
        final Activity wallet = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "500.00".equals(((TextView) wallet.findViewById(R.id.tv_money_all)).getText().toString());
            }
        });
        // im_withdraw leads to the bank tab and tv_withdraw to the WeChat tab, which the tests
        // tell apart by the fragment class they pass.
        wallet.findViewById(button).performClick();
        screen = (AppCompatActivity) startNext();
        // A one-element array lets the anonymous Callable hand the matched page back, since it can
        // only capture final locals.
        final View[] page = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The matching fragment is picked by its class and by its account label containing
                // the expected text, so a tab that is attached but not yet loaded is skipped.
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (tab.isInstance(f) && f.getView() != null
                            && ((TextView) f.getView().findViewById(R.id.im_account_type)).getText().toString().contains(account)) {
                        page[0] = f.getView();
                        shownTab = f;
                        return true;
                    }
                }
                return false;
            }
        });
        return page[0];
    }

    /** Types the amount, confirms it in the fee dialog and enters the pay password; answers the result screen's intent. */
    private Intent withdraw(View page, String amount) throws Exception {
        ((TextView) page.findViewById(R.id.edit_money_number)).setText(amount);
        page.findViewById(R.id.button_ok_account).performClick();
        ShadowLooper.idleMainLooper();
        // the fee dialog, not a loading tip of a request still on its way
        Dialog fees = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof DialogShowMoenyPoint && shown.isShowing()) {
                fees = shown;
            }
        }
        fees.findViewById(R.id.dialog_sure).performClick();
        ShadowLooper.idleMainLooper();
        // The password fragment is found by its "SetupPayPass" tag and given six digits one key at
        // a time.
        AccountSecurityDialog password = (AccountSecurityDialog) screen.getSupportFragmentManager().findFragmentByTag("SetupPayPass");
        for (char c : "123456".toCharArray()) {
            password.onInsertKeyEvent(String.valueOf(c));
        }
        // The screen started after the password check is the result screen, and its intent is
        // returned for the caller to check.
        return nextStarted();
    }

    @Test
    public void offlineMoneyIsWithdrawnToTheChosenBankCardAboveTheMinimum() throws Exception {
        View page = open(R.id.im_withdraw, MoneyWithdrawBankFragment.class, "2222");
        // A type-0 account shows its bank name followed by "(对私)".
        assertEquals("工商银行(对私)", ((TextView) page.findViewById(R.id.im_account_type1)).getText().toString());
        page.findViewById(R.id.money_withdraw_top_lin).performClick();
        PopupWindow chooser = ReflectionHelpers.getField(shownTab, "popup");
        assertTrue(chooser.isShowing());
        // The account chooser also shows an entry for adding an account.
        assertEquals(View.VISIBLE, chooser.getContentView().findViewById(R.id.money_withdraw_add_account).getVisibility());
        ListView accounts = chooser.getContentView().findViewById(R.id.popup_list);
        // Only the two bank cards are listed; the WeChat account 12 is left out of the bank
        // chooser.
        assertEquals(2, accounts.getCount());
        // Position 1 is card 13, ending in 4444, which then becomes the chosen account.
        accounts.performItemClick(null, 1, 1);
        assertTrue(((TextView) page.findViewById(R.id.im_account_type)).getText().toString().contains("4444"));
        ((TextView) page.findViewById(R.id.edit_money_number)).setText("50");
        page.findViewById(R.id.button_ok_account).performClick();
        ShadowLooper.idleMainLooper();
        // 50 is below the rules' min of 100, so it is refused with a toast that states the minimum
        // as "100.00".
        assertEquals("提现金额不能小于100.00元", ShadowToast.getTextOfLatestToast());

        Intent result = withdraw(page, "200");
        assertEquals(MoneyResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("200", result.getStringExtra("money_number"));
        String records = call("GET", "/shp/shop-cash-records", null);
        // The posted record names card 13 as shopAccount, the typed amount "200" and channel 1.
        assertTrue(records, records.contains("\"shopAccount\":\"13\"") && records.contains("\"cashAmount\":\"200\"")
                && records.contains("\"channel\":1"));
        assertTrue(server.requests().contains("GET /shp/shops/pay-password"));
    }

    @Test
    public void tappingTheChosenT1RowKeepsItsFee() throws Exception {
        // With these fee fields and an amount of 200, the fee dialog is expected to show a fee of
        // ¥2.0, equal to tlowerFee, and ¥198.0 received, which is 200 minus that fee.
        fees = ",\"tonePoundage\":0.6,\"tlowerFee\":2,\"tupperFee\":25";
        View page = open(R.id.im_withdraw, MoneyWithdrawBankFragment.class, "2222");
        ((TextView) page.findViewById(R.id.edit_money_number)).setText("200");
        page.findViewById(R.id.button_ok_account).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof DialogShowMoenyPoint && shown.isShowing()) {
                dialog = shown;
            }
        }
        // This taps the row that is already chosen; the fee and received amounts must stay as they
        // were rather than change.
        dialog.findViewById(R.id.merchant_dialog_money_lin).performClick();
        assertEquals("¥2.0", ((TextView) dialog.findViewById(R.id.merchant_dialog_money_sstext)).getText().toString());
        assertEquals("¥198.0", ((TextView) dialog.findViewById(R.id.merchant_dialog_money_sjtext)).getText().toString());
    }

    @Test
    public void moneyIsWithdrawnToWeixin() throws Exception {
        // The WeChat tab is matched by the account name 微信张三 that its label shows.
        View page = open(R.id.tv_withdraw, MoneyWithdrawWeixinFragment.class, "微信张三");
        Intent result = withdraw(page, "150");
        assertEquals(MoneyResultActivity.class.getName(), result.getComponent().getClassName());
        String records = call("GET", "/shp/shop-cash-records", null);
        // The posted record names the WeChat account 12 and the amount "150".
        assertTrue(records, records.contains("\"shopAccount\":\"12\"") && records.contains("\"cashAmount\":\"150\""));
    }
}
