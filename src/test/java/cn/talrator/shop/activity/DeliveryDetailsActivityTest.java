/*
 * Tests the delivery details screen. The intent's type decides which document the screen loads and
 * the ids say which one. Type 1 with D1 loads a delivery order's pick list, which can be saved as
 * an image to external storage. Type 3 with P1 loads a pickup point's document listing its
 * customers.
 */
package cn.talrator.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.ShopTestBase;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DeliveryDetailsActivityTest extends ShopTestBase {

    /**
     * The activity reads the type and ids extras from this intent.
     */
    private Activity open(int type, String ids) {
        Intent intent = new Intent().putExtra("type", type).putExtra("ids", ids);
        intent.setClassName("cn.talrator.merchant", DeliveryDetailsActivity.class.getName());
        return Robolectric.buildActivity(DeliveryDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void thePickListOfADeliveryOrderShowsItsGoods() throws Exception {
        signIn();
        // Two goods with 3 and 2 items, and a total num of 5.
        call("PUT", "/elt/distributions/goods/D1", "{\"distribution\":{\"modifiedDate\":\"2026-12-05 18:00:00\",\"shopName\":\"惠民超市\"},"
                + "\"goods\":[{\"goodsId\":\"g1\",\"goodsName\":\"苹果\",\"num\":3},{\"goodsId\":\"g2\",\"goodsName\":\"香蕉\",\"num\":2}],\"num\":5}");
        final Activity screen = open(1, "D1");
        final RecyclerView goods = screen.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals("惠民超市", ((TextView) screen.findViewById(R.id.tv_details_name)).getText().toString());
        // The total is only checked to contain 5, so any text around the number is allowed.
        assertTrue(((TextView) screen.findViewById(R.id.tv_total)).getText().toString().contains("5"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_delivery_stop_time)).getText().toString().contains("2026-12-05 18:00:00"));
        // The list must be laid out before its first row exists as a view.
        layOut(goods);
        assertEquals("苹果", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());

        // The save is checked by its toast first, then by the file it wrote.
        screen.findViewById(R.id.btn_sava_imge).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The file name starts with the modifiedDate 2026-12-05 written as 20261205, followed by
        // the document's name. A file of length zero does not count.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "talrator").listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().startsWith("20261205总拣货单") && file.length() > 0;
            }
        });
        // Exactly one matching file means the save ran once and the name was built as expected.
        assertEquals(1, saved.length);
    }

    @Test
    public void aPickupPointsDocumentListsItsCustomers() throws Exception {
        signIn();
        // The document has one pickup point, with its parent shop, one goods item and one
        // customer.
        call("PUT", "/elt/distributions/send-detail/1", "{\"id\":\"P1\",\"modifiedDate\":\"2026-12-05 18:00:00\",\"total\":2,"
                + "\"selfMention\":{\"shopName\":\"东门自提点\",\"pshopName\":\"惠民超市\"},"
                + "\"batchGoodsList\":[{\"goodsId\":\"g1\",\"goodsName\":\"苹果\",\"num\":2}],"
                + "\"userMessage\":[{\"userName\":\"李四\",\"phone\":\"13700000000\",\"goodsName\":\"苹果\",\"num\":\"2\"}]}");
        final Activity screen = open(3, "P1");
        final TextView name = screen.findViewById(R.id.tv_details_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The pickup point's name appears once the document has loaded.
                return "东门自提点".equals(name.getText().toString());
            }
        });
        RecyclerView users = screen.findViewById(R.id.recyclerView_details_list);
        // The customers list gets one row for the single user message.
        assertEquals(1, users.getAdapter().getItemCount());
        assertEquals("惠民超市", ((TextView) screen.findViewById(R.id.tv_delivery_shop_name)).getText().toString());
    }
}
