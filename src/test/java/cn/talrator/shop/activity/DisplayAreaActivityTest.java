package cn.talrator.shop.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DisplayAreaActivityTest extends ShopTestBase {

    @Test
    public void anApprovedShopSeesItsDisplayShopsAndSwitchesOneOff() throws Exception {
        signIn();
        call("PUT", "/shp/banner-audit/is-audit", "{\"result\":true,\"auditStatus\":3}");
        call("PUT", "/shp/banner-bind/shop-id", "{\"_embedded\":{\"shopBannerBinds\":[{\"id\":\"B1\",\"shopName\":\"东门店\","
                + "\"address\":\"东门路1号\",\"distance\":1200,\"bindStatus\":0}]}}");
        Activity screen = Robolectric.buildActivity(DisplayAreaActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_commit).getVisibility());
        layOut(list);
        View row = list.getChildAt(0);
        assertEquals("东门店", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("1.20km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
        Switch bind = row.findViewById(R.id.switch_bind);
        assertTrue(bind.isChecked());

        bind.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "修改成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        String change = call("GET", "/shp/banner-bind", null);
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
        ShadowLooper.idleMainLooper();
        assertEquals("未申请banner绑定业务", ShadowToast.getTextOfLatestToast());
    }
}
