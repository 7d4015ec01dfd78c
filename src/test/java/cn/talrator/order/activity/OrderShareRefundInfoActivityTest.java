/*
 * Follows a finished share refund from the order detail to OrderShareRefundInfoActivity. The test
 * seeds an order with two refund records, waits for the detail's refund label to read as
 * completed, and starts the info screen from the intent the detail produced. It waits for the info
 * list to hold three items, then lays the RecyclerView out by hand so rows are bound, and checks
 * the first record's state and the goods row.
 */
package cn.talrator.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.order.OrderTestSupport;
import cn.talrator.order.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderShareRefundInfoActivityTest extends OrderTestSupport {

    @Test
    public void followsTheProgressOfAFinishedRefund() throws Exception {
        http("DELETE", "/ods/orders/share-refund", null);
        http("PUT", "/shp/shop-charges/shop-id", "{\"serviceCharge\":0}");
        http("PUT", "/ods/orderinfo/o8", "{\"orderId\":\"o8\",\"status\":\"1-05\",\"statusDsc\":\"已退款\",\"refundMark\":\"5\","
                + "\"sendType\":1,\"shopId\":\"s1\",\"mentionId\":\"s1\",\"realPrice\":\"10.00\",\"orderItemList\":[]}");
        // The same goods block goes into both records, so the goods row expected in the list
        // carries this one item's name.
        String goods = "\"orderInfo\":{\"realPrice\":\"10.00\",\"orderItemList\":[{\"goodsName\":\"牛奶\",\"skuName\":\"1箱\","
                + "\"price\":\"10.00\",\"refundCount\":\"1\",\"refundPrice\":\"10.00\"}]}";
        // Two refund records are seeded, yet the list is awaited at three items: position 0 shows
        // the first record's info and position 2 holds a goods name view.
        http("POST", "/ods/orders/share-refund", "{\"id\":\"r2\",\"orderId\":\"o8\",\"status\":\"4\",\"info\":\"退款成功\","
                + "\"createDate\":\"2024-05-03 09:00\"," + goods + "}");
        http("POST", "/ods/orders/share-refund", "{\"id\":\"r3\",\"orderId\":\"o8\",\"status\":\"1\",\"info\":\"买家申请退款\","
                + "\"refundDescribe\":\"不想要了\",\"createDate\":\"2024-05-02 09:00\"," + goods + "}");

        final OrderInfoActivity2 detail = Robolectric.buildActivity(OrderInfoActivity2.class, new Intent().putExtra("id", "o8")).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Status 1-05 with refundMark 5 makes the detail's refund label read as completed,
                // and a click on it leads to the info screen instead of the handling screen.
                return detail.findViewById(R.id.tv_refund_info) != null && "退款完成".equals(((TextView) detail.findViewById(R.id.tv_refund_info)).getText().toString());
            }
        });
        TextView refund = detail.findViewById(R.id.tv_refund_info);
        assertEquals("退款完成", refund.getText().toString());
        refund.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderShareRefundInfoActivity.class.getName(), started.getComponent().getClassName());

        final OrderShareRefundInfoActivity activity = Robolectric.buildActivity(OrderShareRefundInfoActivity.class, started).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.rv_refund_info) != null && ((RecyclerView) activity.findViewById(R.id.rv_refund_info)).getAdapter() != null
                        && ((RecyclerView) activity.findViewById(R.id.rv_refund_info)).getAdapter().getItemCount() == 3;
            }
        });

        // Status "4" of the first record marks the refund finished.
        assertFalse(activity.findViewById(R.id.tv_refund_dispose).isEnabled());
        RecyclerView list = activity.findViewById(R.id.rv_refund_info);
        // measure and layout are called directly with a fixed 1080 by 2000 box so the RecyclerView
        // binds its rows; findViewHolderForAdapterPosition returns null for positions with no
        // bound view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_refund_state);
        assertEquals("退款成功", state.getText().toString());
        TextView goodsName = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_goods_name);
        assertEquals("牛奶", goodsName.getText().toString());
    }
}
