/*
 * Checks the update offer the main screen makes on start from the server's latest app version.
 * openHomeWithNewVersion puts a version 9.9.0 with the given compel flag on the server, builds the
 * screen and waits for a DialogVersionUpdate to be shown, then returns it. One test puts the
 * update off and one finds it cannot be put off when compel is true. With no version on the
 * server, the test waits for the version request and a short while more, and then no update dialog
 * may have been shown.
 */
package cn.talrator.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.talrator.base.utils.update.DialogVersionUpdate;
import cn.talrator.order.OrderTestSupport;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeNewVersionCheckTest extends OrderTestSupport {

    private Dialog openHomeWithNewVersion(boolean compel) throws Exception {
        // compel is written into the JSON as true or false; it decides whether the dialog can be
        // put off.
        http("PUT", "/shp/app-versions/max", "{\"versionNum\":\"9.9.0\",\"descr\":[\"订单列表更快\",\"修复已知问题\"],"
                + "\"appLink\":\"http://downloads.example/merchant-9.9.0.apk\",\"compel\":" + compel + "}");
        Robolectric.buildActivity(HomeNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeNewActivity.class)).setup();
        // the update dialog shows once the latest version is answered
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof DialogVersionUpdate) {
                        return true;
                    }
                }
                return false;
            }
        });
        Dialog dialog = null;
        // The loop keeps the last update dialog among those shown, in case more than one was.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DialogVersionUpdate) {
                dialog = d;
            }
        }
        return dialog;
    }

    @Test
    public void offersTheNewVersionOnStartAndCanBePutOff() throws Exception {
        Dialog dialog = openHomeWithNewVersion(false);
        // The dialog's title shows the server's version number.
        assertEquals("9.9.0", ((TextView) dialog.findViewById(cn.talrator.base.utils.R.id.dialog_title_version)).getText().toString());

        dialog.findViewById(cn.talrator.base.utils.R.id.tx_later_update).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCompulsoryUpdateCannotBePutOff() throws Exception {
        Dialog dialog = openHomeWithNewVersion(true);

        // With compel true, putting off leaves the dialog showing and only shows a toast.
        dialog.findViewById(cn.talrator.base.utils.R.id.tx_later_update).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("此次更新很重要，请务必更新", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noVersionOnTheServerOffersNoUpdate() throws Exception {
        Robolectric.buildActivity(HomeNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeNewActivity.class)).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The version request must have gone out before the absence of a dialog means
                // anything.
                return server.requests().contains("GET /shp/app-versions/max");
            }
        });
        // No dialog can be waited for, so the main thread is run, the thread sleeps and the main
        // thread is run again, giving the answer time to arrive and be handled before checking.
        idle(java.time.Duration.ofSeconds(1));
        Thread.sleep(500);
        idle(java.time.Duration.ofSeconds(1));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof DialogVersionUpdate);
        }
    }
}
