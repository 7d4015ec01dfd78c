/*
 * Binds the users of a pick-up point, each row showing user name and phone, goods name and
 * quantity, on backgrounds that alternate by row position.
 */
package cn.talrator.shop.adapter;

import android.support.annotation.Nullable;

import cn.talrator.shop.R;
import cn.talrator.shop.model.DeliveryPickUpPointModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *
 * 自提点用户封装适配器
 */
public class DeliverySelfListAdapter extends BaseQuickAdapter<DeliveryPickUpPointModel.UserMessage, BaseViewHolder> {
    public DeliverySelfListAdapter(int layoutResId, @Nullable List<DeliveryPickUpPointModel.UserMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryPickUpPointModel.UserMessage item) {
        // Position comes from indexOf, which returns the first equal item, so equal entries share
        // a shade. Even indexes use bg_0 and odd ones bg_1, so rows 0, 1 and 2 get bg_0, bg_1 and
        // bg_0.
        int pos = getData().indexOf(item);
        int pie = pos % 2;
        if(pie == 0)
        {
            helper.getView(R.id.delivery_detalis_self_root).setBackgroundResource(R.color.delivery_details_goods_bg_0);
        }else {
            helper.getView(R.id.delivery_detalis_self_root).setBackgroundResource(R.color.delivery_details_goods_bg_1);
        }
        helper.setText(R.id.tv_user_infor,mContext.getResources().getString(R.string.delivery_details_user_infor,item.getUserName(),item.getPhone()));
        helper.setText(R.id.tv_user_goods_name,item.getGoodsName());
        helper.setText(R.id.tv_user_goods_number,item.getNum());
    }
}
