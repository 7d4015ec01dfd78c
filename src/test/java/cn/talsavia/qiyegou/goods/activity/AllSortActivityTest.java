package cn.talsavia.qiyegou.goods.activity;

import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.goods.R;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * qygGoods-07: all categories by its route asks the catalogue for the first-level sorts of the
 * city. (The server stand-in answers a POST with the record it stored, not a sort list, so the
 * list itself cannot be shown from it.)
 */
public class AllSortActivityTest extends StandInTestBase {

    @Test
    public void asksForTheFirstLevelSorts() throws Exception {
        signIn("{\"shopId\":\"7\",\"status\":1,\"data_supplement_step\":3}");

        RouterCommonUtils.startNoParameterActivity("/QYG_Goods_Module/activity/allSort");
        final AllSortActivity activity = (AllSortActivity) startNext();
        assertEquals("全部分类", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().contains("POST /index.php/api/replenish/supplier_goods_all_first_sort");
            }
        });
    }
}
