/*
 * Checks the leader picker that feeds the second application step. With two prepared marketers,
 * the list shows both with masked phone numbers. A search for 李 sends a second GET, and tapping
 * the second row closes the picker and writes that leader's name into an AuditDataSecondActivity
 * that is already open. The helpers force a layout so rows exist as children, and count GET
 * requests to tell when the search has gone out.
 */
package cn.talrator.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.login.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import cn.talrator.merchant.library.StandInTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LeaderChooseListActivityTest extends StandInTestBase {

    /**
     * Measures and lays out on every call, so getChildAt returns bound rows even right after the
     * data changes.
     */
    private RecyclerView list(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.merchant_regist_progress_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private int shown(Activity activity) {
        // The size comes from the adapter's data list, not from laid-out children, so it is
        // correct before any layout.
        return ((BaseQuickAdapter) list(activity).getAdapter()).getData().size();
    }

    /**
     * True only when exactly two GETs have been made: the first load and the search. A third GET
     * would keep it false and make the wait time out.
     */
    private boolean searched() {
        int gets = 0;
        for (String r : server.requests()) {
            gets += r.startsWith("GET ") ? 1 : 0;
        }
        return gets == 2;
    }

    @Test
    public void searchingAndPickingALeaderFillsTheApplication() throws Exception {
        call("POST", "/shp/shop-marketers/app-condition", "{\"id\":\"31\",\"name\":\"张团长\",\"mobile\":\"13812345678\"}");
        call("POST", "/shp/shop-marketers/app-condition", "{\"id\":\"32\",\"name\":\"李团长\",\"mobile\":\"13987654321\"}");
        Intent second = new Intent(RuntimeEnvironment.getApplication(), AuditDataSecondActivity.class)
                .putExtra("id", "102").putExtra("name", "小王便利店");
        // Built before the picker so the picked name has an open screen to reach; the test never
        // passes a result to it.
        Activity application = Robolectric.buildActivity(AuditDataSecondActivity.class, second).setup().get();

        final Activity leaders = Robolectric.buildActivity(LeaderChooseListActivity.class).setup().visible().get();
        waitFor(() -> shown(leaders) == 2);
        TextView phone = (TextView) list(leaders).getChildAt(0).findViewById(R.id.tv_user_phone);
        // The middle four digits of 13812345678 are replaced, which gives 138****5678.
        assertEquals("138****5678", phone.getText().toString());

        ((EditText) leaders.findViewById(R.id.edit_title_search)).setText("李");
        leaders.findViewById(R.id.iv_sheach).performClick();
        waitFor(() -> searched());
        // The prepared answer still holds both rows, so child 1 is 李团长 by the order in which the
        // rows were prepared.
        waitFor(() -> shown(leaders) == 2);
        list(leaders).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(leaders.isFinishing());
        assertEquals("李团长", ((TextView) application.findViewById(R.id.merchant_shop_leader_text)).getText().toString());
    }
}
