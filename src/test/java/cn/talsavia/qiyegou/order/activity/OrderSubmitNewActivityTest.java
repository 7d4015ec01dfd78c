/*
 * Walks an order from the cart into OrderSubmitNewActivity and through submission. openFromTheCart
 * signs in, seeds one shop with one cart item and a default address, and opens the cart through
 * its router path. It then ticks the item, submits, and waits until the receiver line is filled
 * in. In one test the order verification passes: a remark is entered via SetStringActivity and
 * handed back as an activity result. The buy button must then start OrderPayActivity with the
 * order ids and the shown amount, store the address, goods and remark, and clear the cart. In the
 * other, verification fails, so the first-order limit dialog shows and no order is created.
 */
package cn.talsavia.qiyegou.order.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.order.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods chosen in the cart are ordered to the default address with a remark; the
 * server's order verification decides whether the order goes in or the day's first-order limit shows.
 */
public class OrderSubmitNewActivityTest extends StandInTestBase {

    /** Signs in, fills the cart and the default address, and opens the order screen from the cart with all goods chosen. */
    private OrderSubmitNewActivity openFromTheCart() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        // One shop holding one item: 2 units at discountPrice 39.9 give the 79.8 the order screen
        // shows, with no 5 postage added, since the total is above the 50 free-postage figure.
        // Changing num or discountPrice changes the expected amount.
        call("PUT", "/cat/carts", "{\"shopInfos\":[{\"id\":\"5\",\"name\":\"粮油供应商\",\"business_status\":1,\"sendPriceTypeQyg\":0,"
                + "\"paymentTypeQyg\":\"1\",\"shopPostageQyg\":\"[{\\\"freePostage\\\":\\\"50\\\",\\\"postage\\\":\\\"5\\\"}]\","
                + "\"cartInfos\":[{\"id\":\"c1\",\"gsId\":\"8\",\"goodsName\":\"花生油\",\"price\":\"59\",\"discountPrice\":\"39.9\","
                + "\"goodsStatus\":3,\"num\":2,\"shopId\":\"5\",\"stockNum\":10,\"minSaleNum\":1,\"skuId\":\"s1\"}]}],"
                + "\"invalidGoods\":[]}");
        // The default address seeded here fills the receiver and address lines, and its id a1
        // becomes the order's addressId.
        call("PUT", "/uuc/user-addres/user-id/default", "{\"id\":\"a1\",\"name\":\"张三\",\"phone\":\"13800000000\","
                + "\"address\":\"浙江杭州西湖\",\"addressDetails\":\"文三路1号\"}");

        // The cart is opened by its router path rather than by class, and startNext picks up
        // whatever activity that launched.
        RouterCommonUtils.startNoParameterActivity("/QYG_Cart_Module/activity/cart");
        final Activity cart = startNext();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View goods = cart.findViewById(R.id.tv_goods_name);
                // The instanceof check tolerates the goods view not existing yet or not being a
                // TextView while the cart is still loading.
                return goods instanceof TextView && "花生油".equals(((TextView) goods).getText().toString());
            }
        });
        // Ticking the item's checkbox selects it, and the half-second idle lets pending work run
        // before submitting.
        cart.findViewById(R.id.cb_isSel).performClick();
        idle(java.time.Duration.ofMillis(500));
        cart.findViewById(R.id.tv_goods_submit).performClick();
        // The cast fails the test if submitting the cart opens anything but the order screen.
        final OrderSubmitNewActivity activity = (OrderSubmitNewActivity) startNext();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View name = activity.findViewById(R.id.order_name);
                // The receiver line showing 收货人： followed by the seeded name marks that the
                // default address has reached the screen.
                return name != null && "收货人：张三".equals(((TextView) name).getText().toString());
            }
        });
        return activity;
    }

    @Test
    public void ordersTheChosenGoodsWithARemark() throws Exception {
        // what the server adds to a new order: its number, the amount to pay and one sub-order per shop
        call("PUT", "/ods/orders", "{\"id\":\"B1\",\"bigOrder\":\"B1\",\"payAmount\":\"79.80\","
                + "\"_embedded\":{\"orderInfoList\":[{\"orderId\":\"o1\",\"shopId\":\"5\"}]}}");
        // A true verification result lets the buy button go on to create the order.
        call("PUT", "/ods/order-limit/order-verify", "{\"result\":true}");
        OrderSubmitNewActivity activity = openFromTheCart();
        // The address line is the seeded address and its details joined with no separator.
        assertEquals("收货地址：浙江杭州西湖文三路1号", ((TextView) activity.findViewById(R.id.order_address)).getText().toString());
        // 2 × 39.9 = 79.8, rendered after ¥ and a space with no trailing zero.
        assertEquals("¥ 79.8", ((TextView) activity.findViewById(R.id.money_buy)).getText().toString());

        activity.findViewById(R.id.im_remark).performClick();
        Intent remark = nextStarted();
        assertEquals(SetStringActivity.class.getName(), remark.getComponent().getClassName());
        // SetStringActivity is built from the intent that the remark click started, so the remark
        // can be typed into a real instance.
        SetStringActivity setString = Robolectric.buildActivity(SetStringActivity.class, remark).setup().get();
        ((EditText) setString.findViewById(R.id.text_welcomes)).setText("工作日送货");
        setString.findViewById(R.id.title_operator).performClick();
        // Robolectric does not pass results between activities by itself, so the remark screen's
        // result code and intent are handed to the order screen by hand.
        shadowOf(activity).receiveResult(remark, shadowOf(setString).getResultCode(), shadowOf(setString).getResultIntent());

        activity.findViewById(R.id.button_buy).performClick();
        Intent next = nextStarted();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        // orderId is the big order B1 and childrenOrderId is the shop's sub-order o1, both from
        // the seeded creation answer; money repeats the label text.
        assertEquals("B1", next.getStringExtra("orderId"));
        assertEquals("o1", next.getStringExtra("childrenOrderId"));
        assertEquals("¥ 79.8", next.getStringExtra("money"));
        String order = call("GET", "/ods/orders/B1", null);
        // The created order is read back with address a1, goods 8 with count 2, and the remark
        // stored under userInfo.
        assertTrue(order, order.contains("\"addressId\":\"a1\"") && order.contains("\"goodsId\":\"8\"")
                && order.contains("\"goodsCount\":2") && order.contains("\"userInfo\":\"工作日送货\""));
        // A successful order is followed by a DELETE on the cart.
        assertTrue(server.requests().contains("DELETE /cat/carts"));
    }

    @Test
    public void aRefusedOrderShowsTheDaysFirstOrderLimit() throws Exception {
        // Verification answers false and the limit is 100, so the buy button must not create an
        // order.
        call("PUT", "/ods/order-limit/order-verify", "{\"result\":false}");
        call("PUT", "/ods/order-limit", "{\"limitAmount\":100}");
        OrderSubmitNewActivity activity = openFromTheCart();
        activity.findViewById(R.id.button_buy).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // limitAmount 100 appears with two decimals, as 100.00, in the dialog title.
        assertEquals("抱歉，当日首单金额需大于等于100.00元才能提交订单。", shadowOf(dialog).getTitle().toString());
        // The refusal stops before the create request, so no POST /ods/orders is recorded.
        assertTrue(!server.requests().contains("POST /ods/orders"));
    }
}
