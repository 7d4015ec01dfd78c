/*
 * The audit answer stored at /shp/banner-audit/is-audit decides what DisplayAreaActivity does. An
 * approved shop lists its display shops, and its switches send bind changes. A result of false
 * closes the screen with a toast. An audit status of 2 moves on to the bind screen and closes the
 * display screen. pickAndBind is shared by the last two tests: it opens the city picker, feeds
 * back a chosen address, taps bind and waits for the bind screen to close. Request bodies the app
 * sent are read back with GET calls and searched for the fields they must contain.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.talrator.login.activity.CheckAddressActivity;
import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DisplayAreaActivityTest extends ShopTestBase {

    @Test
    public void anApprovedShopSeesItsDisplayShopsAndSwitchesOneOff() throws Exception {
        signIn();
        // result true with auditStatus 3 keeps the screen open, lists the shops and shows the
        // commit bar checked below.
        call("PUT", "/shp/banner-audit/is-audit", "{\"result\":true,\"auditStatus\":3}");
        call("PUT", "/shp/banner-bind/shop-id", "{\"_embedded\":{\"shopBannerBinds\":[{\"id\":\"B1\",\"shopName\":\"东门店\","
                + "\"address\":\"东门路1号\",\"distance\":1200,\"bindStatus\":0}]}}");
        Activity screen = Robolectric.buildActivity(DisplayAreaActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter may not be set until the answer arrives, hence the null check before
                // counting.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_commit).getVisibility());
        layOut(list);
        View row = list.getChildAt(0);
        assertEquals("东门店", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
        // A distance of 1200 is shown in kilometres with two decimals: 1200 / 1000 = 1.20, giving
        // 1.20km.
        assertEquals("1.20km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
        Switch bind = row.findViewById(R.id.switch_bind);
        // bindStatus 0 in the answer shows as a checked switch.
        assertTrue(bind.isChecked());

        // Clicking turns the switch off, which the screen sends as bindStatus -1 for id B1; the
        // success toast marks that the reply came back.
        bind.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "修改成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        String change = call("GET", "/shp/banner-bind", null);
        // The read-back body is the assert's message, so a failure prints what was actually sent.
        assertTrue(change, change.contains("\"bindStatus\":-1") && change.contains("\"id\":\"B1\""));
    }

    @Test
    public void aShopWithoutAnApplicationIsSentBack() throws Exception {
        signIn();
        call("PUT", "/shp/banner-audit/is-audit", "{\"result\":false}");
        final Activity screen = Robolectric.buildActivity(DisplayAreaActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // The toast is read only after the main looper idles, so any toast posted while the screen
        // finished has been shown.
        ShadowLooper.idleMainLooper();
        assertEquals("未申请banner绑定业务", ShadowToast.getTextOfLatestToast());
    }

    /** Picks "A,B,C" in the city picker as the area and taps bind; waits for the screen to close. */
    private void pickAndBind(final Activity bind) throws Exception {
        bind.findViewById(R.id.tv_area).performClick();
        final ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivityForResult consumes the started intent, so it is kept in
                // the array for use after the wait; requestCode >= 0 tells a start for a result
                // from a plain start.
                picker[0] = shadowOf(bind).getNextStartedActivityForResult();
                return picker[0] != null && picker[0].requestCode >= 0;
            }
        });
        assertEquals(CheckAddressActivity.class.getName(), picker[0].intent.getComponent().getClassName());
        // The picker answers with the comma-separated address A,B,C; only its last part, C, lands
        // in the area field and later in auditAreas.
        shadowOf(bind).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().putExtra("address", "A,B,C"));
        assertEquals("C", ((TextView) bind.findViewById(R.id.tv_bind_area)).getText().toString());
        bind.findViewById(R.id.btn_bind).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bind.isFinishing();
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("请等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShopWithoutAnApplicationAsksToShowItsBannerInAnArea() throws Exception {
        signIn();
        // opened as the user centre opens it when no application exists
        Activity bind = Robolectric.buildActivity(BindAreaActivity.class).setup().get();
        // Binding before any area is picked is refused with a toast and sends no banner-audit
        // request.
        bind.findViewById(R.id.btn_bind).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先选择绑定区域", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().toString().contains("banner-audit"));

        pickAndBind(bind);
        // A new application goes out as a POST whose body names shop 7 and the area C.
        assertTrue(server.requests().contains("POST /shp/banner-audit"));
        String audit = call("GET", "/shp/banner-audit", null);
        assertTrue(audit, audit.contains("\"shopId\":\"7\"") && audit.contains("\"auditAreas\":\"C\""));
    }

    @Test
    public void aRefusedApplicationIsChangedWithItsAuditId() throws Exception {
        signIn();
        call("PUT", "/shp/banner-audit/is-audit", "{\"result\":true,\"auditStatus\":2,\"auditId\":\"A9\"}");
        Activity display = Robolectric.buildActivity(DisplayAreaActivity.class).setup().get();
        // startNext gives the screen the display screen launched, which must be the bind screen
        // for pickAndBind's views to exist.
        pickAndBind(startNext());
        assertTrue(display.isFinishing());
        String audit = call("GET", "/shp/banner-audit", null);
        // The changed application must carry the existing audit id A9 along with the new area and
        // the shop id.
        assertTrue(audit, audit.contains("\"id\":\"A9\"") && audit.contains("\"auditAreas\":\"C\"")
                && audit.contains("\"shopId\":\"7\""));
    }
}
