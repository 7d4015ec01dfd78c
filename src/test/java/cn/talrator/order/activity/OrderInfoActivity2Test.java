/*
 * Exercises the order detail screen OrderInfoActivity2 against seeded server data. Each test opens
 * an order through openOrder, acts on a button or dialog, waits for the resulting toast, request
 * or image, then reads the order back from the server or inspects views. The status and extra JSON
 * fields passed to openOrder decide which controls the screen offers: 0-01 shows accept and
 * refuse, 0-04 shows the pickup reminder, and 1-01 with refundMark 4 shows the refund handling
 * row. The last test starts the screen with no id and checks that it refuses to load and that its
 * actions only report the missing order.
 */
package cn.talrator.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.order.OrderTestSupport;
import cn.talrator.order.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivity2Test extends OrderTestSupport {

    /**
     * Shorthand for an order with no extra JSON fields.
     */
    private OrderInfoActivity2 openOrder(String id, String status) throws Exception {
        return openOrder(id, status, "");
    }

    /**
     * more is spliced in right after the opening brace, so it must be empty or end with a comma;
     * for example "\"refundMark\":\"4\"," gives {"refundMark":"4","orderId":...}.
     */
    private OrderInfoActivity2 openOrder(String id, String status, String more) throws Exception {
        http("PUT", "/shp/shop-charges/shop-id", "{\"serviceCharge\":2}");
        http("PUT", "/ods/orderinfo/" + id, "{" + more + "\"orderId\":\"" + id + "\",\"status\":\"" + status + "\",\"statusDsc\":\"待接单\","
                + "\"sendType\":1,\"sendTypeDsc\":\"商家配送\",\"addressName\":\"李雷\",\"addressPhone\":\"13900000000\","
                + "\"address\":\"人民路1号\",\"createDate\":\"2024-05-01 10:00:00\",\"realPrice\":\"30.00\",\"totalRealPrice\":\"30.00\","
                + "\"shopId\":\"s1\",\"mentionId\":\"s1\",\"payType\":\"wxPay\",\"payTypeDsc\":\"微信支付\",\"confirmToShop\":\"1\","
                + "\"orderItemList\":[{\"goodsName\":\"苹果\",\"goodsCount\":2,\"goodsImg\":\"http://img.example/apple.png\",\"skuName\":\"1kg\",\"price\":15}]}");
        // The id extra selects the order to fetch; classify is "1" for every order opened here.
        Intent intent = new Intent().putExtra("id", id).putExtra("classify", "1");
        final OrderInfoActivity2 activity = Robolectric.buildActivity(OrderInfoActivity2.class, intent).setup().get();
        // the order's answer shows
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.info_oder_contacts_name) != null && "李雷".equals(((TextView) activity.findViewById(R.id.info_oder_contacts_name)).getText().toString());
            }
        });
        return activity;
    }

    @Test
    public void acceptsAnOrderFromItsDetail() throws Exception {
        OrderInfoActivity2 activity = openOrder("o2", "0-01");
        assertEquals("李雷", ((TextView) activity.findViewById(R.id.info_oder_contacts_name)).getText().toString());
        TextView dispose = activity.findViewById(R.id.im_dispose);
        assertEquals("立即接单", dispose.getText().toString());

        // Accepting goes through a confirmation dialog, and only its positive button sends the
        // request.
        dispose.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "接单成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // Reading the order back from the server shows which event the screen sent, so the check
        // covers the request body and not just the toast.
        assertTrue(http("GET", "/ods/orders/mch/o2", null).contains("\"event\":\"RECEIVING\""));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // After a successful accept the dispose button is hidden.
        assertEquals(View.GONE, dispose.getVisibility());
    }

    @Test
    public void refusesAnOrderWithTheChosenReason() throws Exception {
        OrderInfoActivity2 activity = openOrder("o3", "0-01");

        activity.findViewById(R.id.im_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView reasons = dialog.findViewById(R.id.lv_defuse_reason);
        // Index 1 of the reason list is chosen; its text is what the request's reasons field is
        // expected to hold.
        reasons.setItemChecked(1, true);
        dialog.findViewById(R.id.tv_defuse_sure).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "拒单成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        String order = http("GET", "/ods/orders/mch/o3", null);
        // The order body is passed as the assertion message, so a failure prints what the server
        // received.
        assertTrue(order, order.contains("\"event\":\"MCH_CANCEL\""));
        assertTrue(order, order.contains("\"reasons\":\"用户不想买了\""));
        // The status text changes in place, without reopening the screen.
        assertEquals("已取消", ((TextView) activity.findViewById(R.id.text_order_ok)).getText().toString());
    }

    @Test
    public void remindsTheBuyerOfAnOrderWaitingForPickup() throws Exception {
        OrderInfoActivity2 activity = openOrder("o4", "0-04");
        View sendSms = activity.findViewById(R.id.tv_send_sms);
        assertEquals(View.VISIBLE, sendSms.getVisibility());

        sendSms.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // String.valueOf turns a null latest toast into "null", so polling before any
                // toast exists cannot throw; startsWith allows the message to carry more text
                // after the success phrase.
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("再次提醒客户取货成功");
            }
        });

        // requests() records method and path, which confirms the reminder reached the server
        // rather than only showing a toast.
        assertTrue(server.requests().contains("PUT /ods/orders/send-message"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再次提醒客户取货成功"));
    }

    @Test
    public void drawsTheGoodsPicture() throws Exception {
        final OrderInfoActivity2 activity = openOrder("o5", "0-01");
        // the picture is asked of the server and drawn over the placeholder
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed, because the request alone does not prove a drawable
                // was set on the goods icon.
                return server.requests().contains("GET /apple.png")
                        && ((ImageView) activity.findViewById(R.id.orderinfo_goods_icon)).getDrawable() != null;
            }
        });
    }

    @Test
    public void aRefundAskedOnADeliveredOrderIsHandledFromItsDetail() throws Exception {
        // The extra refundMark field on a 1-01 order is what brings up the refund row with its
        // handle-refund label.
        OrderInfoActivity2 activity = openOrder("o6", "1-01", "\"refundMark\":\"4\",");
        TextView refund = activity.findViewById(R.id.tv_refund_info);
        // Visibility is asserted on the label's parent container, not on the TextView itself.
        assertEquals(View.VISIBLE, ((View) refund.getParent()).getVisibility());
        assertEquals("处理退款", refund.getText().toString());

        refund.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderShareRefundActivity.class.getName(), started.getComponent().getClassName());
        // The refund screen receives the order id as a string extra named orderId, not under the
        // detail screen's id key.
        assertEquals("o6", started.getStringExtra("orderId"));
    }

    @Test
    public void anOrderWithoutIdIsNotLoaded() {
        // With no id extra the screen shows a parameter-error toast during setup, and since no
        // order is loaded the dispose button only reports that there is no order information.
        OrderInfoActivity2 activity = Robolectric.buildActivity(OrderInfoActivity2.class, new Intent()).setup().get();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.im_dispose).performClick();
        assertEquals("暂无订单信息", ShadowToast.getTextOfLatestToast());
    }
}
