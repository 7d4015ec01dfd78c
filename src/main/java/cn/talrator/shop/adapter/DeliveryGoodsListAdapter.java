/*
 * Shows delivery goods as numbered rows with alternating background colours, filling each row from
 * the item's name and quantity. A row's index comes from looking its item up in the adapter's
 * data.
 */
package cn.talrator.shop.adapter;

import android.support.annotation.Nullable;

import cn.talrator.shop.R;
import cn.talrator.shop.model.DeliveryGoods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 配送详情 商品列表 adapter
 */
public class DeliveryGoodsListAdapter extends BaseQuickAdapter<DeliveryGoods, BaseViewHolder> {

    public DeliveryGoodsListAdapter(int layoutResId, @Nullable List<DeliveryGoods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryGoods item) {
        // indexOf uses equals and returns the first match, so equal items share one index; even
        // indexes get bg_0 and odd ones bg_1.
        if (getData().indexOf(item) % 2 == 0) {
            helper.getView(R.id.delivery_details_goods_root).setBackgroundResource(R.color.delivery_details_goods_bg_0);
        } else {
            helper.getView(R.id.delivery_details_goods_root).setBackgroundResource(R.color.delivery_details_goods_bg_1);
        }
        // Index 0 shows "1", so numbering starts at one.
        helper.setText(R.id.tv_no,String.valueOf(getData().indexOf(item)+1));
        helper.setText(R.id.tv_goods_name,item.getGoodsName());
        helper.setText(R.id.tv_goods_number,String.valueOf(item.getNum()));
    }
}
