package cn.talsavia.qiyegou.goods.activity;

import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talsavia.qiyegou.goods.R;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * qygGoods-01: the goods detail page opened by its route shows the goods and its shop, and the
 * favourite button saves the goods on the server.
 */
public class GoodsDetailsActivityTest extends StandInTestBase {

    @Test
    public void showsTheGoodsAndSavesItAsFavourite() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");
        call("PUT", "/gds/goods-qygs/8", "{\"id\":\"8\",\"title\":\"花生油\",\"outline\":\"5L装\",\"discountPrice\":\"39.9\",\"costPrice\":\"59\","
                + "\"stock\":12,\"saleCount\":3,\"shop\":{\"id\":\"5\",\"name\":\"粮油供应商\",\"sendPriceTypeQyg\":1},"
                + "\"_embedded\":{\"category\":{\"idX\":\"31\"}}}");

        SystemUtils.jumpGoodsDetailsByUrl("gds/goods-qygs/8");
        final GoodsDetailsActivity activity = (GoodsDetailsActivity) startNext();
        final TextView name = activity.findViewById(R.id.tv_goods_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "花生油".equals(name.getText().toString());
            }
        });
        assertEquals("5L装", ((TextView) activity.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("粮油供应商", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_goods_price)).getText().toString().contains("39.9"));

        final TextView favourite = activity.findViewById(R.id.tv_enshrine);
        favourite.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已收藏".equals(favourite.getText().toString());
            }
        });
        assertTrue(call("GET", "/fav/favorate-goods", null).contains("\"goodsId\":\"8\""));
    }
}
