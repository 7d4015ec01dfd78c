/*
 * Lists delivery lines, each row holding its own nested RecyclerView of pickup points and a
 * summary of goods count and total. Tapping the title opens DeliveryDetailsActivity through the
 * router with type 2 and the line's batch id. The divider below a row is hidden only on the last
 * row.
 */
package cn.talrator.shop.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.talrator.shop.R;
import cn.talrator.shop.model.DeliveryLineModel;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 配送 线路列表
 */
public class DeliveryLineListAdapter extends BaseQuickAdapter<DeliveryLineModel, BaseViewHolder> {

    public DeliveryLineListAdapter(int layoutResId, @Nullable List<DeliveryLineModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeliveryLineModel item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_line);
        // indexOf uses equals and returns the first match, so the last position is found only if
        // no earlier item equals this one.
        if (getData().indexOf(item) == getData().size()-1){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }

        //设置标题
        helper.setText(R.id.tv_line_name,item.getLines().get(0).getLineName());

        // The title set just above reads getLines().get(0), so an item with an empty lines list
        // throws before this listener is set.
        helper.getView(R.id.ll_line_name_root).setOnClickListener(v -> {
            //去往详情页
            RouterCommonUtils.getARouter("/ShopModule/activity/DeliveryDetailsActivity")
                    .withInt("type",2)
                    .withString("ids",item.getBatchId())
                    .navigation();
        });

        //设置店铺列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // A fresh layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous line's shop list.
        DeliveryShopListAdapter deliveryShopListAdapter = new DeliveryShopListAdapter(R.layout.item_delivery_shop_list, item.getDeliveryPickUpPointModel());
        recyclerView.setAdapter(deliveryShopListAdapter);
        // Fills the two slots of delivery_details_infro with the goods count and the total as
        // strings; 3 goods and a total of 120 pass "3" and "120".
        helper.setText(R.id.tv_line_infor,mContext.getResources().getString(R.string.delivery_details_infro, String.valueOf(item.getGoods().size()),String.valueOf(item.getTotal())));
    }
}
