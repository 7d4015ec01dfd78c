/*
 * Shows one monthly reward record per row. The row holds the balance after the reward, the amount
 * added, the record's creation time and a title built from the month.
 */
package cn.talrator.sharemoney.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.moudle.ShareMoneyMonth;

import me.drakeet.multitype.ItemViewBinder;

public class ShareMoneyMonthBinderViewBinder extends ItemViewBinder<ShareMoneyMonth.EmbeddedBean.ContentBean, ShareMoneyMonthBinderViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
        return new ViewHolder(inflater.inflate(R.layout.sharemoney_month_list_item, group, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShareMoneyMonth.EmbeddedBean.ContentBean contentBean) {
        // The getter values are joined straight into the text, so a null value shows as "null".
        holder.mItemPrice.setText("余额：¥ " + contentBean.getCurrentMoney());
        holder.mItemPriceIn.setText("+ ¥ " + contentBean.getMonthShareBonus());
        holder.mItemTime.setText(contentBean.getCreateTime());
        // For example, month 3 gives "3 月度奖励".
        holder.mItemTitle.setText(contentBean.getMonth() + " 月度奖励");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mItemPrice;
        TextView mItemPriceIn;
        TextView mItemTitle;
        TextView mItemTime;
        ViewHolder(View itemView) {
            super(itemView);
            mItemPrice = itemView.findViewById(R.id.tv_price);
            mItemPriceIn = itemView.findViewById(R.id.tv_price_in);
            mItemTitle = itemView.findViewById(R.id.tv_title);
            mItemTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
