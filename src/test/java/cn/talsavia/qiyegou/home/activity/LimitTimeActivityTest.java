package cn.talsavia.qiyegou.home.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.merchant.library.StandInTestBase;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.LimitTime;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * qygHome-08: the flash-sale sessions as tabs, each listing the goods of its session.
 */
public class LimitTimeActivityTest extends StandInTestBase {

    @Test
    public void listsTheGoodsOfTheRunningSession() throws Exception {
        call("POST", "/chn/store-limit-buy/home-page", "{\"id\":\"s1\",\"sketch\":\"10:00\",\"showTimeTpye\":2,\"startTime\":\"10:00:00\",\"endTime\":\"12:00:00\"}");
        call("POST", "/gds/store-goods-qygs/limit-time", "{\"id\":\"8\",\"limitTimeId\":\"s1\",\"title\":\"花生油\",\"discountPrice\":39.9,\"costPrice\":59,\"progressBar\":35}");
        call("POST", "/gds/store-goods-qygs/limit-time", "{\"id\":\"9\",\"limitTimeId\":\"s2\",\"title\":\"下一场的面粉\"}");
        LimitTime limitTime = new LimitTime();
        limitTime.setShopIds("5");
        limitTime.setStartTime("2026-12-17 10:00:00");
        limitTime.setEndTime("2026-12-17 12:00:00");
        limitTime.setCurrentTime("2026-12-17 11:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LimitTimeActivity.class);
        intent.putExtra("limitTime", limitTime);
        LimitTimeActivity activity = Robolectric.buildActivity(LimitTimeActivity.class, intent).setup().get();

        final ViewPager pager = activity.findViewById(R.id.view_pager);
        final RecyclerView[] goods = new RecyclerView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View page = pager.getChildCount() > 0 ? pager.getChildAt(0) : null;
                goods[0] = page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView1);
                return goods[0] != null && goods[0].getAdapter() != null && goods[0].getAdapter().getItemCount() > 0;
            }
        });
        assertEquals(1, pager.getAdapter().getCount());
        RecyclerView.ViewHolder holder = goods[0].getAdapter().createViewHolder(goods[0], goods[0].getAdapter().getItemViewType(0));
        goods[0].getAdapter().bindViewHolder(holder, 0);
        assertEquals("花生油", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥39.90", ((TextView) holder.itemView.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("35%", ((TextView) holder.itemView.findViewById(R.id.tv_progress)).getText().toString());
    }
}
