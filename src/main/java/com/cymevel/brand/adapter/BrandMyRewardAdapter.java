/*
 * Binds one row per day of rewards. Each row shows the date and the day's total reward, and holds
 * a nested vertical list of that day's goods, built by BrandMyRewardGoodsAdapter. The type given
 * to setType is copied into each nested adapter when a row is bound. Rows that are already bound
 * keep the old type until they are bound again.
 */
package com.cymevel.brand.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevel.brand.R;
import com.cymevel.brand.model.BrandGetRewardBean;

import java.util.List;

public class BrandMyRewardAdapter extends BaseQuickAdapter<BrandGetRewardBean.DataBean, BaseViewHolder> {

    /**
     * Defaults to 0, which makes the goods adapter use its plain "奖励" label, until setType gives
     * it 1 or 2.
     */
    private int mType;

    public BrandMyRewardAdapter(int layoutResId, @Nullable List<BrandGetRewardBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BrandGetRewardBean.DataBean item) {

        TextView tvTime = holder.getView(R.id.tv_my_reward_time);
        TextView tvPrice = holder.getView(R.id.tv_my_reward_price);
        RecyclerView rvGoods = holder.getView(R.id.rv_my_reward_goods);
        tvTime.setText(item.getDay());
        tvPrice.setText(item.getDayTotalRewardMoney());

        BrandMyRewardGoodsAdapter goodsAdapter;
        // A new layout manager and goods adapter are made on every bind, so a recycled row never
        // keeps the previous day's goods list or type.
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new BrandMyRewardGoodsAdapter(R.layout.brand_item_my_reward_goods, item.getList());
        goodsAdapter.setType(mType);
        rvGoods.setAdapter(goodsAdapter);
    }
}
