/*
 * Covers a shop handling a buyer's share refund on OrderShareRefundActivity. openRefund seeds a
 * cancelled order and one refund record, opens the order detail, follows its refund entry and
 * waits for the goods row, so each test starts from the same loaded refund screen. The tests agree
 * to a partial refund, try a partial amount above what was paid, and refuse with a reason on the
 * pager's second page. Each checks what the server recorded and whether the screen finished.
 */
package cn.talrator.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.order.OrderTestSupport;
import cn.talrator.order.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderShareRefundActivityTest extends OrderTestSupport {

    /** A cancelled share order whose buyer asked for a refund of 8.00, opened from its detail. */
    private OrderShareRefundActivity openRefund() throws Exception {
        http("DELETE", "/ods/orders/share-refund", null);
        http("PUT", "/shp/shop-charges/shop-id", "{\"serviceCharge\":0}");
        http("PUT", "/ods/orderinfo/o7", "{\"orderId\":\"o7\",\"status\":\"1-01\",\"statusDsc\":\"已取消\",\"refundMark\":\"4\","
                + "\"sendType\":1,\"shopId\":\"s1\",\"mentionId\":\"s1\",\"realPrice\":\"16.00\",\"orderItemList\":[]}");
        // The item has refundPrice 8.00, the ceiling for a partial refund: 5 is within it and is
        // sent, while 12.5 exceeds it and is rejected with a toast.
        http("POST", "/ods/orders/share-refund", "{\"id\":\"r1\",\"orderId\":\"o7\",\"status\":\"1\",\"refundDescribe\":\"水果坏了\","
                + "\"orderInfo\":{\"realPrice\":\"16.00\",\"orderItemList\":[{\"goodsName\":\"香蕉\",\"skuName\":\"1把\","
                + "\"price\":\"8.00\",\"goodsCount\":\"2\",\"refundCount\":\"1\",\"refundPrice\":\"8.00\"}]}}");

        final OrderInfoActivity2 detail = Robolectric.buildActivity(OrderInfoActivity2.class, new Intent().putExtra("id", "o7")).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.tv_refund_info) != null && "处理退款".equals(((TextView) detail.findViewById(R.id.tv_refund_info)).getText().toString());
            }
        });
        TextView refund = detail.findViewById(R.id.tv_refund_info);
        assertEquals("处理退款", refund.getText().toString());
        refund.performClick();
        // The detail only records the intent; the refund screen is built from it, so it receives
        // whatever extras the detail attached.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderShareRefundActivity.class.getName(), started.getComponent().getClassName());

        final OrderShareRefundActivity activity = Robolectric.buildActivity(OrderShareRefundActivity.class, started).setup().get();
        // the refund's answer shows
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The goods row shows goodsName followed by skuName in full-width parentheses, so
                // the wait ends once the seeded refund record has been bound.
                return activity.findViewById(R.id.tv_goods_name) != null && "香蕉（1把）".equals(((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString());
            }
        });
        return activity;
    }

    /** The reason field of the refuse page, once the page is shown. */
    private static EditText refuseReason(OrderShareRefundActivity activity) {
        // Scans every fragment the activity's manager holds and takes the OrderShareRefundFragment
        // whose arguments carry flag 2, and only once its view exists; returns null until then,
        // which the refuse test polls on.
        for (android.support.v4.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof cn.talrator.order.fragment.OrderShareRefundFragment && page.getArguments().getInt("flag") == 2
                    && page.getView() != null) {
                return page.getView().findViewById(R.id.et_refund_refuse);
            }
        }
        return null;
    }

    @Test
    public void agreesToAPartialRefund() throws Exception {
        OrderShareRefundActivity activity = openRefund();
        assertEquals("香蕉（1把）", ((TextView) activity.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("¥8.00", ((TextView) activity.findViewById(R.id.tv_refund_goods_price)).getText().toString());
        assertEquals("水果坏了", ((TextView) activity.findViewById(R.id.tv_refund_info)).getText().toString());

        // The partial check box is clicked before typing, so the entered amount is submitted as a
        // partial refund.
        activity.findViewById(R.id.cb_part).performClick();
        ((EditText) activity.findViewById(R.id.et_refund_price)).setText("5");
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Finishing is the sign that the submit succeeded; the server state is read only
                // after it.
                return activity.isFinishing();
            }
        });

        String answer = http("GET", "/ods/orderinfo/o7", null);
        // A partial agreement is expected to be stored with type 6 and the typed amount kept as
        // the string "5".
        assertTrue(answer, answer.contains("\"type\":\"6\"") && answer.contains("\"refundPrice\":\"5\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefundAboveWhatWasPaidIsNotSent() throws Exception {
        OrderShareRefundActivity activity = openRefund();
        // openRefund already issued several requests, so the count taken here lets the check look
        // only at requests made after the submit.
        int requests = server.requests().size();

        activity.findViewById(R.id.cb_part).performClick();
        ((EditText) activity.findViewById(R.id.et_refund_price)).setText("12.5");
        activity.findViewById(R.id.tv_submit).performClick();
        // Draining the main looper lets any toast or request caused by the click happen before the
        // assertions.
        ShadowLooper.idleMainLooper();

        assertEquals("退款金额不能超过退款商品实付金额", ShadowToast.getTextOfLatestToast());
        // subList from the saved count selects only the requests the submit could have caused.
        assertFalse(server.requests().subList(requests, server.requests().size()).contains("PUT /ods/orders/share-refund"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusesTheRefundWithAReason() throws Exception {
        OrderShareRefundActivity activity = openRefund();

        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The view of the refuse page may not exist right after switching to page 1, so the helper
        // is polled until the reason field is found.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return refuseReason(activity) != null;
            }
        });
        // Submitting with an empty reason is expected to be blocked with a toast before any text
        // is entered.
        activity.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("拒绝退款理由不能为空", ShadowToast.getTextOfLatestToast());

        EditText reason = refuseReason(activity);
        reason.setText("商品已食用");
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });

        String answer = http("GET", "/ods/orderinfo/o7", null);
        // A refusal is expected to be stored with type 7 and the entered reason in refundDescribe.
        assertTrue(answer, answer.contains("\"type\":\"7\"") && answer.contains("\"refundDescribe\":\"商品已食用\""));
        assertTrue(activity.isFinishing());
    }
}
