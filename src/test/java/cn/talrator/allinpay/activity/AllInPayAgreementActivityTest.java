/*
 * Checks the pay agreement screen in the two modes chosen by the Agreement_Type extra. With type
 * 101, agreeing signs the agreement, loads the URL returned by the server into the web view and
 * hides the button. With type 103, agreeing starts QRCodePayActivity, which requests the shop's
 * pay code, and the agreement screen finishes. Each test signs in as shop 7 and primes the
 * server's answer before opening the activity.
 */
package cn.talrator.allinpay.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.talrator.allinpay.R;
import cn.talrator.merchant.library.StandInTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop signs the pay agreement; then the cloud agreement page it got from the
 * server shows (type 101), or the pay QR code screen opens and asks for the shop's code (type 103).
 */
public class AllInPayAgreementActivityTest extends StandInTestBase {

    /**
     * Builds the activity from an explicit intent, so the type extra is present when it is
     * created.
     */
    private AllInPayAgreementActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllInPayAgreementActivity.class);
        intent.putExtra("Agreement_Type", type);
        return Robolectric.buildActivity(AllInPayAgreementActivity.class, intent).setup().get();
    }

    @Test
    public void signsAndShowsTheCloudAgreement() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        // The answer's date field carries the agreement URL, and the web view is expected to load
        // exactly this address.
        call("PUT", "/shp/shop-audit-logs/cloud-agreement", "{\"date\":\"http://127.0.0.1/agreement/7.html\"}");
        final AllInPayAgreementActivity activity = open(101);
        final View agree = activity.findViewById(R.id.btn_agree_pay_agreement);
        assertEquals(View.VISIBLE, agree.getVisibility());

        agree.performClick();
        // The web view is taken as the first child of ll_web_root rather than found by an id.
        final WebView web = (WebView) ((LinearLayout) activity.findViewById(R.id.ll_web_root)).getChildAt(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "http://127.0.0.1/agreement/7.html".equals(shadowOf(web).getLastLoadedUrl());
            }
        });
        assertEquals(View.GONE, agree.getVisibility());
        String signed = call("GET", "/shp/shop-audit-logs/sqr-agreement", null);
        assertTrue(signed, signed.contains("\"shopId\":\"7\""));
    }

    @Test
    public void signsAndOpensThePayCode() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1}");
        // Primes the mch-pay answer: code 00 with the codeImg address of shop 7.
        call("PUT", "/payment/sqr/mch-pay", "{\"code\":\"00\",\"data\":{\"codeImg\":\"http://127.0.0.1/code/7.png\"}}");
        AllInPayAgreementActivity activity = open(103);
        activity.findViewById(R.id.btn_agree_pay_agreement).performClick();
        // Runs the click's posted work so the next activity start is recorded before nextStarted
        // reads it.
        ShadowLooper.idleMainLooper();

        Intent next = nextStarted();
        assertEquals(QRCodePayActivity.class.getName(), next.getComponent().getClassName());
        // The started activity is built by hand from the recorded intent; its setup is what is
        // expected to send GET /payment/sqr/mch-pay.
        Robolectric.buildActivity(QRCodePayActivity.class, next).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /payment/sqr/mch-pay");
            }
        });
        assertTrue(activity.isFinishing());
    }
}
