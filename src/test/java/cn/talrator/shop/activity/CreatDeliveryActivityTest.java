/*
 * Tests that confirming the create-delivery dialog makes a delivery order for the signed-in shop
 * and closes the screen.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

public class CreatDeliveryActivityTest extends ShopTestBase {

    @Test
    public void confirmingMakesADeliveryOrderOfTheOrdersBeforeTheCutOff() throws Exception {
        signIn();
        final Activity screen = Robolectric.buildActivity(CreatDeliveryActivity.class).setup().get();

        screen.findViewById(R.id.btn_creat_delivery).performClick();
        // The button only opens a confirmation; the order is made once its positive button is
        // pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // Reads back the body the app sent, which the server keeps under id 1.
        String made = call("GET", "/elt/distributions/1", null);
        // The pay time must be a full date and time in the form yyyy-MM-dd HH:mm:ss; its exact
        // value is not checked.
        assertTrue(made, made.contains("\"shopId\":\"7\"") && made.matches("(?s).*\"payTime\":\"\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\".*"));
    }
}
