/*
 * Exercises the invoice form along two paths. A blank form is rejected for lacking a receiver,
 * then filled in as a company invoice and saved. A stored VAT invoice opened by id is saved back
 * as a normal one. Both paths share submitAndWaitForTheResult, which clicks submit, waits for the
 * activity to finish and requires result code 1. After that, the saved record is read back and its
 * fields are checked.
 */
package cn.talsavia.qiyegou.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.order.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A normal invoice for a company is filled in for the order; the receiver is required.
 */
public class InvoiceSubmitActivityTest extends StandInTestBase {

    @Test
    public void fillsInACompanyInvoice() throws Exception {
        final InvoiceSubmitActivity activity = Robolectric.buildActivity(InvoiceSubmitActivity.class).setup().get();
        // The wait polls for the receiver field before any click, so the form's views exist when
        // submit is pressed.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.et_invoice_name) != null;
            }
        });
        // Submitting with nothing filled in must raise the missing-receiver toast before anything
        // else is tried.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写收票人姓名！", ShadowToast.getTextOfLatestToast());

        // Choosing rb_invoice_type_2 is what the saved record reports as invoiceTitle 2; the
        // company name field is filled for that choice.
        activity.findViewById(R.id.rb_invoice_type_2).performClick();
        ((EditText) activity.findViewById(R.id.et_company_name)).setText("星光商贸有限公司");
        ((EditText) activity.findViewById(R.id.et_invoice_name)).setText("王五");
        submitAndWaitForTheResult(activity);
        String saved = call("GET", "/fav/invoice-info", null);
        // invoiceType 1 is expected although the test never picks a type, so a normal invoice is
        // what this form saves when none is chosen.
        assertTrue(saved, saved.contains("\"consigneeName\":\"王五\"") && saved.contains("\"corporationName\":\"星光商贸有限公司\"")
                && saved.contains("\"invoiceTitle\":2") && saved.contains("\"invoiceType\":1"));
    }

    @Test
    public void aVatInvoiceWithoutAnAuditRecordIsSavedAsANormalOne() throws Exception {
        // Seeded as invoiceType 2 with no VAT qualification record present; per the test name, the
        // form then saves it as type 1.
        call("PUT", "/fav/invoice-info/i1", "{\"id\":\"i1\",\"invoiceType\":2,\"invoiceTitle\":1,\"consigneeName\":\"王五\"}");
        // The invoiceId extra makes the activity load record i1, and the receiver name appearing
        // in its field is the sign that loading is done.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceSubmitActivity.class).putExtra("invoiceId", "i1");
        final InvoiceSubmitActivity activity = Robolectric.buildActivity(InvoiceSubmitActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View name = activity.findViewById(R.id.et_invoice_name);
                return name != null && "王五".equals(((EditText) name).getText().toString());
            }
        });
        submitAndWaitForTheResult(activity);
        assertTrue(call("GET", "/fav/invoice-info", null).contains("\"invoiceType\":1"));
    }

    /** Submits the invoice and waits until the screen closes with its result. */
    private void submitAndWaitForTheResult(final InvoiceSubmitActivity activity) throws Exception {
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // Result code 1, not RESULT_OK (which is -1), is the code this screen must finish with on
        // success.
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
