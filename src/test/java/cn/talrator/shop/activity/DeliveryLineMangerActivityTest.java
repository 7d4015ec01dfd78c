/*
 * Tests the delivery line manager. openWithLines signs in, seeds one default line and one other
 * line, and waits until both show in a laid-out list. The tests then create a line through a
 * dialog, delete the second line after confirming, and check that an empty name is refused without
 * a request.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeliveryLineMangerActivityTest extends ShopTestBase {

    /**
     * The wait accepts two or more rows. Laying the list out makes its row views exist for the
     * tests that read them.
     */
    private Activity openWithLines() throws Exception {
        signIn();
        call("PUT", "/elt/erp-line", "{\"_embedded\":{\"erpLines\":[{\"id\":\"L1\",\"lineName\":\"默认线路\",\"lineType\":\"1\"},"
                + "{\"id\":\"L2\",\"lineName\":\"西线\",\"lineType\":\"2\"}]}}");
        Activity screen = Robolectric.buildActivity(DeliveryLineMangerActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= 2;
            }
        });
        layOut(list);
        return screen;
    }

    @Test
    public void aNewLineIsCreatedWithTheTypedName() throws Exception {
        Activity screen = openWithLines();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The second row is the line of type 2.
        assertEquals("西线", ((TextView) list.getChildAt(1).findViewById(R.id.tv_line_name)).getText().toString());

        // The create button opens a dialog where the name is typed and then confirmed.
        screen.findViewById(R.id.btn_creat_line).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_line_name)).setText("北线");
        dialog.findViewById(R.id.dialog_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "添加线路成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The new line's body is read back under id 1.
        String created = call("GET", "/elt/erp-line/1", null);
        assertTrue(created, created.contains("\"lineName\":\"北线\""));
    }

    @Test
    public void aLineIsDeletedAfterConfirming() throws Exception {
        Activity screen = openWithLines();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first line, of type 1, shows no delete button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());

        // Only the second line can be deleted, and only after its dialog is confirmed.
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("DELETE /elt/erp-line-id");
            }
        });
        // Runs whatever the screen posts after the delete answer.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anEmptyLineNameIsNotSent() throws Exception {
        Activity screen = openWithLines();
        screen.findViewById(R.id.btn_creat_line).performClick();
        // The dialog is confirmed with its name field left empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入线路名称", ShadowToast.getTextOfLatestToast());
        // The empty name is refused on the screen, so no create request is made.
        assertFalse(server.requests().contains("POST /elt/erp-line"));
    }
}
