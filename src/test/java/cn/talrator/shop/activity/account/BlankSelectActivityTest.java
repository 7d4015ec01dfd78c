/*
 * Tests the bank picker against a primed bank list in which entries carry a top flag. The adapter
 * holds more rows than banks: three for two banks and two for one. The first test taps the 建设银行
 * row and reads the returned result. The second taps row 0, the hot-banks header, and checks that
 * the picker stays open.
 */
package cn.talrator.shop.activity.account;

import android.app.Activity;
import android.widget.ListView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;
import cn.talrator.shop.model.BlankInfo;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BlankSelectActivityTest extends ShopTestBase {

    @Test
    public void theBankPickerListsTheBanksAndReturnsTheTappedOne() throws Exception {
        signIn();
        call("PUT", "/payment/transfer/query", "{\"data\":[{\"id\":\"3\",\"bankName\":\"工商银行\",\"displayBankName\":\"中国工商银行\","
                + "\"bankNumber\":\"102\",\"firstLetter\":\"G\",\"top\":1},{\"id\":\"4\",\"bankName\":\"建设银行\",\"displayBankName\":\"中国建设银行\","
                + "\"bankNumber\":\"105\",\"firstLetter\":\"J\",\"top\":0}]}");
        // The picker is reached from the add-account form, as in use, so the test can check which
        // activity the bank field starts.
        Activity form = Robolectric.buildActivity(AddMoneyAccountActivity.class).setup().get();
        form.findViewById(R.id.edit_bank_type).performClick();
        Activity picker = startNext();
        assertTrue(picker instanceof BlankSelectActivity);

        final ListView list = picker.findViewById(R.id.country_lvcountry);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three rows for two banks; the extra row is the header that the other test taps
                // at position 0.
                return list.getAdapter() != null && list.getAdapter().getCount() == 3;
            }
        });
        // Lays the list out so getChildAt returns real row views to click.
        layOut(list);
        list.performItemClick(list.getChildAt(2), 2, 2);
        // Result code 123 and the "blank" extra are what the add-account form expects back from
        // the picker.
        assertEquals(123, shadowOf(picker).getResultCode());
        BlankInfo bank = (BlankInfo) shadowOf(picker).getResultIntent().getSerializableExtra("blank");
        assertEquals("建设银行", bank.getBankName());
        assertEquals("105", bank.bankNumber);
    }

    @Test
    public void aTapOnTheHotBanksHeaderPicksNothing() throws Exception {
        signIn();
        call("PUT", "/payment/transfer/query", "{\"data\":[{\"id\":\"3\",\"bankName\":\"工商银行\",\"displayBankName\":\"中国工商银行\","
                + "\"bankNumber\":\"102\",\"firstLetter\":\"G\",\"top\":1}]}");
        Activity picker = Robolectric.buildActivity(BlankSelectActivity.class).setup().get();
        final ListView list = picker.findViewById(R.id.country_lvcountry);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
        layOut(list);
        // Position 0 is the header; tapping it sets no result and leaves the picker open.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(picker.isFinishing());
    }
}
