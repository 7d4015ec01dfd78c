/*
 * Checks that the VAT invoice qualification screen loads a seeded record into its fields and shows
 * the edit controls instead of the submit button. An update with an empty company name is refused
 * with a toast and sends no request. After a valid edit, the screen closes and the new bank is
 * stored.
 */
package cn.talsavia.qiyegou.order.activity;

import android.view.View;
import android.widget.EditText;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.order.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The VAT invoice qualification is shown and changed; an empty company name is refused.
 */
public class InvoiceAuditActivityTest extends StandInTestBase {

    @Test
    public void changesTheQualification() throws Exception {
        // The seeding PUT itself is recorded in the request log, which is why the count below
        // expects one such entry rather than zero.
        call("PUT", "/fav/vat-invoice-condition", "{\"id\":\"q1\",\"corporationName\":\"星光商贸有限公司\",\"taxpayerCode\":\"91330100X\","
                + "\"registerSite\":\"杭州文三路1号\",\"taxpayerPhone\":\"0571-88888888\",\"bank\":\"工商银行\",\"bankAccount\":\"6222000011112222\"}");
        final InvoiceAuditActivity activity = Robolectric.buildActivity(InvoiceAuditActivity.class).setup().get();
        final EditText company = activity.findViewById(R.id.et_company_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "星光商贸有限公司".equals(company.getText().toString());
            }
        });
        // With a record present, the edit controls show and the first-time submit button stays
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_invoice_operate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_submit).getVisibility());

        company.setText("");
        activity.findViewById(R.id.tv_invoice_update).performClick();
        assertEquals("公司名称不能为空!", ShadowToast.getTextOfLatestToast());
        // Still exactly one PUT, so the refused click added no request of its own.
        assertEquals(1, java.util.Collections.frequency(server.requests(), "PUT /fav/vat-invoice-condition"));

        // The name is restored and only the bank is changed, so the read-back below proves that an
        // edit of a single field is saved.
        company.setText("星光商贸有限公司");
        ((EditText) activity.findViewById(R.id.et_bank)).setText("建设银行");
        activity.findViewById(R.id.tv_invoice_update).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A successful update finishes the activity, so isFinishing serves as the sign of
                // completion before the record is read back.
                return activity.isFinishing();
            }
        });
        assertTrue(call("GET", "/fav/vat-invoice-condition", null).contains("\"bank\":\"建设银行\""));
    }
}
