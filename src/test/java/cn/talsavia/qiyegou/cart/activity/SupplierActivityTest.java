package cn.talsavia.qiyegou.cart.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.utils.GoodsAnimUtil;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.cart.R;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The supplier page by its route shows the shop (a resting one marked so), and the
 * star saves it as a favourite shop on the server; the star is marked only for a shop the server
 * holds as a favourite. The add-to-cart flight over the page calls its end listener when it ends.
 */
public class SupplierActivityTest extends StandInTestBase {

    @Test
    public void showsTheShopAndSavesItAsFavourite() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("PUT", "/shp/shops/5", "{\"id\":\"5\",\"name\":\"粮油供应商\",\"business_status\":0,\"sendPriceTypeQyg\":1}");

        RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier").withString("shopId", "5").navigation();
        final SupplierActivity activity = (SupplierActivity) startNext();
        final TextView name = activity.findViewById(R.id.title_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().length() > 0;
            }
        });
        assertEquals("粮油供应商(休息中)", name.getText().toString());
        final ImageView star = activity.findViewById(R.id.title_record);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("GET /fav/favorate-shop/5");
            }
        });
        assertEquals(R.drawable.icon_qyg_star, shadowOf(star.getDrawable()).getCreatedFromResId());

        star.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("POST /fav/favorate-shop");
            }
        });
        String saved = call("GET", "/fav/favorate-shop", null);
        assertTrue(saved.contains("5"));
        assertTrue(saved, saved.contains("\"action\":\"1\"")); // a first tap saves the favourite (1), not a cancel (0)

        // the server holds the shop as a favourite: reopened, the page marks the star
        call("PUT", "/fav/favorate-shop/5", "{\"platformId\":\"102\",\"shopId\":\"5\"}");
        RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier").withString("shopId", "5").navigation();
        final ImageView favourite = startNext().findViewById(R.id.title_record);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.icon_qyg_star1;
            }
        });
    }

    @Test
    public void theCartFlightCallsItsEndListenerWhenItEnds() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier").withString("shopId", "5").navigation();
        SupplierActivity activity = (SupplierActivity) startNext();
        final int[] ended = new int[1];
        GoodsAnimUtil anim = new GoodsAnimUtil();
        anim.setOnEndAnimListener(new GoodsAnimUtil.OnEndAnimListener() {
            @Override
            public void onEndAnim() {
                ended[0]++;
            }
        });
        anim.setAnim(activity, activity.findViewById(R.id.title_name), activity.findViewById(R.id.title_record));
        idle(Duration.ofSeconds(2));
        assertEquals(1, ended[0]);
    }
}
