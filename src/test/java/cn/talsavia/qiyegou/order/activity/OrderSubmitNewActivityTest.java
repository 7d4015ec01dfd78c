package cn.talsavia.qiyegou.order.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.model.ItemGoods;
import cn.talrator.qiyegou.utils.model.SupplierInfo;
import cn.talsavia.qiyegou.order.R;

import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * qygOrder-01: a goods bought directly is submitted as an order to the default address.
 */
public class OrderSubmitNewActivityTest extends StandInTestBase {

    @Test
    public void submitsTheOrderToTheDefaultAddress() throws Exception {
        call("PUT", "/uuc/user-addres/user-id/default", "{\"id\":\"a1\",\"name\":\"张三\",\"phone\":\"13800000000\",\"address\":\"浙江杭州西湖\",\"addressDetails\":\"文三路1号\",\"isDefault\":0}");
        call("PUT", "/ods/order-limit/order-verify", "{\"result\":true}");
        Preferences.getPreferences().setIsLogin(true);
        SupplierInfo supplier = new SupplierInfo();
        supplier.id = "s9";
        supplier.name = "粮油供应商";
        supplier.payment_type = "1";
        ItemGoods goods = new ItemGoods();
        goods.gid = "g1";
        goods.sku_key = "k1";
        goods.name = "东北大米";
        goods.price = "39.90";
        goods.reducePrice = "39.90";
        goods.nums = 2;
        goods.pid = "c1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSubmitNewActivity.class)
                .putExtra("supplier", supplier).putExtra("goods", goods);
        final OrderSubmitNewActivity activity = Robolectric.buildActivity(OrderSubmitNewActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        final View head = ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getHeaderView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "收货人：张三".equals(((TextView) head.findViewById(R.id.order_name)).getText().toString());
            }
        });
        assertEquals("收货地址：浙江杭州西湖文三路1号", ((TextView) head.findViewById(R.id.order_address)).getText().toString());

        activity.findViewById(R.id.button_buy).performClick();
        Intent next = nextStarted();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().startsWith(OrderPayActivity.class.getPackage().getName() + ".OrderPay"));
        String orders = call("GET", "/ods/orders", null);
        assertTrue(orders, orders.contains("\"addressId\":\"a1\"") && orders.contains("\"goodsId\":\"g1\"") && orders.contains("\"goodsCount\":2"));
    }
}
