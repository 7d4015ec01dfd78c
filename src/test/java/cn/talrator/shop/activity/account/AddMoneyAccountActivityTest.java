/*
 * Tests the form that adds a withdraw bank card. formWithBank signs in, stores the security phone
 * and opens the form as the bank-card tab does. pickBank then feeds the bank picker's result back
 * to it. addCardWithSmsCode fills the fields, presses add, answers the SMS dialog and waits for
 * the form to finish. The tests then read the posted account back from the server, or check that a
 * bad card number is refused before any request.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.base.utils.ShopPreferences;
import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;
import cn.talrator.shop.model.BlankInfo;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddMoneyAccountActivityTest extends ShopTestBase {

    /**
     * The stored security number equals the phone typed later, which is the number the awaited SMS
     * code request is sent for.
     */
    private Activity formWithBank() throws Exception {
        signIn();
        ShopPreferences.getPreferences().setString("security_message", "13811112222");
        // As the bank-card withdraw tab opens it.
        Intent open = new Intent().putExtra("withdrawType", 1).putExtra("add_type", 1);
        open.setClassName("cn.talrator.merchant", AddMoneyAccountActivity.class.getName());
        Activity form = Robolectric.buildActivity(AddMoneyAccountActivity.class, open).setup().get();
        pickBank(form);
        assertEquals("建设银行", ((TextView) form.findViewById(R.id.edit_bank_type)).getText().toString());
        return form;
    }

    /** Picks 建设银行 in the bank list that the form opens. */
    private static void pickBank(Activity form) throws Exception {
        form.findViewById(R.id.edit_bank_type).performClick();
        // The picker's intent is answered with request code 123 and a "blank" extra, which is the
        // code and extra that BlankSelectActivity returns when a bank is tapped.
        Intent picker = nextStarted();
        BlankInfo bank = new BlankInfo();
        bank.setId("4");
        bank.setBankName("建设银行");
        bank.setBankNumber("105");
        shadowOf(form).receiveResult(picker, 123, new Intent().putExtra("blank", bank));
    }

    /** Fills in 张三's card, sends it and answers the SMS code dialog with 12345; waits until the form closes. */
    private void addCardWithSmsCode(final Activity form) throws Exception {
        ((EditText) form.findViewById(R.id.edit_account_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_card_id)).setText("330100199001011234");
        ((EditText) form.findViewById(R.id.edit_bank_id)).setText("6217000011112222333");
        ((EditText) form.findViewById(R.id.edit_phone_number)).setText("13811112222");

        form.findViewById(R.id.button_add_account).performClick();
        // Taken straight after the click, the latest dialog is the SMS code dialog; the test waits
        // for the code request before it types the code.
        final Dialog sms = ShadowDialog.getLatestDialog();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /uuc/verification-codes/mobile/13811112222/phone-already-existed/false");
            }
        });
        ((EditText) sms.findViewById(R.id.edit_code)).setText("12345");
        // Confirming sends the code together with the card; the form finishes only once the add
        // succeeds.
        sms.findViewById(R.id.dialog_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
    }

    @Test
    public void aBankCardIsAddedAfterTheSmsCodeIsChecked() throws Exception {
        // Primes the code check with an answer that the form accepts.
        call("PUT", "/uuc/verification-codes", "{\"result\":\"0000\"}");
        final Activity form = formWithBank();
        addCardWithSmsCode(form);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The first stored account must carry the card number, shop 7 of the signed-in account and
        // the typed code 12345.
        String added = call("GET", "/shp/shop-accounts/1", null);
        assertTrue(added, added.contains("\"account\":\"6217000011112222333\"") && added.contains("\"shopInfoId\":\"7\"")
                && added.contains("12345"));
    }

    @Test
    public void theChosenBranchIsSentWithTheBankCard() throws Exception {
        call("PUT", "/uuc/verification-codes", "{\"result\":\"0000\"}");
        final Activity form = formWithBank();
        // the branch picker needs a city; a new city clears the bank, so the bank is picked again
        form.findViewById(R.id.merchant_account_add_city_lin).performClick();
        shadowOf(form).receiveResult(nextStarted(), 1, new Intent().putExtra("city", "杭州市"));
        pickBank(form);
        BlankInfo branch = new BlankInfo();
        branch.setBankName("建设银行杭州分行");
        branch.setDisplayBankName("建设银行杭州分行");
        branch.setBankNumber("105331000012");
        // The branch picker answers with request code 456; its bankNumber is what the account
        // sends as onlineBankNo.
        form.findViewById(R.id.edit_bank_type2).performClick();
        shadowOf(form).receiveResult(nextStarted(), 456, new Intent().putExtra("blank", branch));
        addCardWithSmsCode(form);
        String added = call("GET", "/shp/shop-accounts/1", null);
        assertTrue(added, added.contains("\"onlineBankNo\":\"105331000012\""));
    }

    @Test
    public void aShortCardNumberIsRefusedBeforeAnySms() throws Exception {
        // "6217" is too short for a card number: a fail_bank_card toast shows and no account POST
        // is made.
        Activity form = formWithBank();
        ((EditText) form.findViewById(R.id.edit_account_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_card_id)).setText("330100199001011234");
        ((EditText) form.findViewById(R.id.edit_bank_id)).setText("6217");
        form.findViewById(R.id.button_add_account).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(form.getString(R.string.fail_bank_card), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /shp/shop-accounts"));
    }
}
