/*
 * Binds one monthly reward detail row. The description, income, creation time and running balance
 * go from the bean into four text views without rounding or other formatting.
 */
package com.cymevel.brand.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevel.brand.R;
import com.cymevel.brand.model.BrandGetRewardMonthBean;

import java.util.List;

public class BrandMyRewardMonthAdapter extends BaseQuickAdapter<BrandGetRewardMonthBean.EmbeddedBean.MonthRewardDetailViewsBean, BaseViewHolder> {

    public BrandMyRewardMonthAdapter(int layoutResId, @Nullable List<BrandGetRewardMonthBean.EmbeddedBean.MonthRewardDetailViewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrandGetRewardMonthBean.EmbeddedBean.MonthRewardDetailViewsBean item) {

        TextView tvContent = holder.getView(R.id.tv_my_reward_month_content);
        TextView tvIncome = holder.getView(R.id.tv_my_reward_month_income);
        TextView tvTime = holder.getView(R.id.tv_my_reward_month_time);
        TextView tvBalance = holder.getView(R.id.tv_my_reward_month_current_balance);

        tvContent.setText(item.getInfo());
        // The "+" is always prefixed, and the balance gets the "余额：" label. For example, income
        // "8.00" shows "+8.00" and balance "120" shows "余额：120".
        tvIncome.setText("+" + item.getIncome());
        tvTime.setText(item.getCreateTime());
        tvBalance.setText("余额：" + item.getCurrentBalance());
    }
}
