/*
 * Checks the notifications list inside MessageActivity. Two messages are placed on the server, one
 * unread and one read, and each message's text is itself a JSON object inside the content string.
 * Both fragment routes are registered so the activity can build them. Messages are found by
 * walking the decor view for ExpandableTextView instances. Clicking the first must mark it read,
 * and confirming deletion of the second must leave only the first.
 */
package cn.talrator.shop.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import cn.talrator.shop.activity.MessageActivity;
import cn.talrator.shop.view.ExpandableTextView;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageFragmentTest extends ShopFragmentTestBase {

    /**
     * Depth-first in child order, so the list follows layout order. It never descends into an
     * ExpandableTextView, so any nested inside one are not collected.
     */
    private static void collect(View view, List<ExpandableTextView> found) {
        if (view instanceof ExpandableTextView) {
            found.add((ExpandableTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Walks the tree afresh on each call, so each poll sees the rows currently attached rather
     * than an earlier snapshot.
     */
    private static List<ExpandableTextView> messages(View root) {
        List<ExpandableTextView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    @Test
    public void theNotificationsListIsReadMarkedAndDeleted() throws Exception {
        signIn("7", "1106");
        // The escaped quotes make content a JSON string, and the list shows its inner content
        // value, as the later check of 您有一笔新订单 confirms.
        call("PUT", "/bms/pushlist", "{\"_embedded\":{\"jpushMessageLogs\":["
                + "{\"id\":\"m1\",\"readflag\":0,\"add_time\":\"2026-12-16 09:30\",\"content\":\"{\\\"content\\\":\\\"您有一笔新订单\\\"}\"},"
                + "{\"id\":\"m2\",\"readflag\":1,\"add_time\":\"2026-12-15 18:00\",\"content\":\"{\\\"content\\\":\\\"订单已完成\\\"}\"}]}}");
        // Both routes must exist before MessageActivity is built, since it looks its fragments up
        // by these paths.
        route("/ShopModule/activity/NotificationListFragment", NotificationListFragment.class, RouteType.FRAGMENT);
        route("/ShopModule/activity/message_Fragment", MessageFragment.class, RouteType.FRAGMENT);
        final View root = Robolectric.buildActivity(MessageActivity.class).setup().get().getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return messages(root).size() == 2;
            }
        });
        assertEquals("您有一笔新订单", messages(root).get(0).getText().toString());

        // Clicks the first child of the unread message. The PUT to /bms/inforead is the sign that
        // it was marked read.
        messages(root).get(0).getChildAt(0).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("PUT /bms/inforead");
            }
        });

        // A long click on the read message's first child brings up an AlertDialog, whose positive
        // button confirms the deletion.
        messages(root).get(1).getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the click's posted work run before the wait starts polling.
        ShadowLooper.idleMainLooper();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the DELETE of m2 and one remaining row are needed, so the list is known to
                // be refreshed.
                return server.requests().contains("DELETE /bms/delete/m2") && messages(root).size() == 1;
            }
        });
        // The unread message m1 is the one left, still at position 0.
        assertEquals("您有一笔新订单", messages(root).get(0).getText().toString());
    }
}
