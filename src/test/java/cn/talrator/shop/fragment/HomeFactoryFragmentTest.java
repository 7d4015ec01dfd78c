/*
 * Checks the factory home fragment for shop 8. It must show the shop name from the server and
 * request the goods status counts. Its ll_pick_up entry must start the activity routed at the
 * goods-management path, which route binds to Opened so the started intent's target can be
 * compared.
 */
package cn.talrator.shop.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.talrator.shop.R;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeFactoryFragmentTest extends ShopFragmentTestBase {

    @Test
    public void theFactoryHomeShowsTheShopAndOpensGoodsManagement() throws Exception {
        signIn("8", "1106");
        call("PUT", "/shp/shops/8", "{\"id\":\"8\",\"name\":\"城东工厂店\",\"business_status\":0}");
        // The route has to be registered before the click so that the path resolves to Opened.
        route("/ShopModule/activity/goodsManage", Opened.class, RouteType.ACTIVITY);
        final View root = show(new HomeFactoryFragment()).getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "城东工厂店".equals(((TextView) root.findViewById(R.id.tv_shop_name)).getText().toString());
            }
        });
        // Only the request itself is checked here; the counts' display is not.
        assertTrue(server.requests().contains("GET /gds/goods-status-num"));

        root.findViewById(R.id.ll_pick_up).performClick();
        Intent goods = nextStarted();
        assertEquals(Opened.class.getName(), goods.getComponent().getClassName());
    }
}
