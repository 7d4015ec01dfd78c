/*
 * Shows one shared order per row. It uses the first goods item of the order for the image, name,
 * prices and count. The order status picks between a cancelled look and a reward line. The type
 * given at construction decides whether that reward is shown as received (type 1) or pending (any
 * other value).
 */
package cn.talrator.sharemoney.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.moudle.ShareMoneyOrder;
import cn.talrator.utils.glide.GlideUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ShareMoneyOrderBinderViewBinder extends ItemViewBinder<ShareMoneyOrder.EmbeddedBean.OrderInfoesBean, ShareMoneyOrderBinderViewBinder.ViewHolder> {
    /**
     * Fixed for the life of the binder, so lists of received and pending rewards each need their
     * own instance.
     */
    private int type;
    public ShareMoneyOrderBinderViewBinder(int type){
        this.type = type;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.sharemoney_goods_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull ShareMoneyOrder.EmbeddedBean.OrderInfoesBean shareMoenyListInfo) {

        // Only the first order item is shown. The order must hold at least one item, because
        // get(0) on an empty list throws IndexOutOfBoundsException.
        ShareMoneyOrder.EmbeddedBean.OrderInfoesBean.OrderItemListBean bean = shareMoenyListInfo.getOrderItemList().get(0);

        GlideUtils.loadImageView(holder.mItemGoodsIcon.getContext(),bean.getGoodsImg(),holder.mItemGoodsIcon);

        holder.mItemGoodsName.setText(bean.getGoodsName());
        // Both prices present shows the discount as the main price and the original price beside
        // it. Unlike the goods list, no strike-through is applied here.
        if (!TextUtils.isEmpty(bean.getPrice())&&!TextUtils.isEmpty(bean.getDiscountPrice())){
            holder.mItemGoodsPrice.setText("¥ "+ bean.getDiscountPrice());
            holder.mItemGoodsMprice.setText("¥ "+bean.getPrice());
            holder.mItemGoodsMprice.setVisibility(View.VISIBLE);
        }
        // A missing discount shows the plain price and hides the second price view.
        if (TextUtils.isEmpty(bean.getDiscountPrice())){
            holder.mItemGoodsPrice.setText("¥ "+ bean.getPrice());
            holder.mItemGoodsMprice.setVisibility(View.GONE);
        }

        holder.mItemGoodsNum.setText("x"+bean.getGoodsCount());

        // This is a substring test, so any status containing "1-" anywhere is treated as
        // cancelled. Such an order shows the hint icon and a no-reward label, and the time view
        // shows the cancellation text in place of the date.
        if (shareMoenyListInfo.getStatus().contains("1-")){
            holder.mItemGoodsHint.setVisibility(View.VISIBLE);
            holder.mTv.setText("无奖励");
            holder.mTv.setTextColor(Color.parseColor("#333333"));
            holder.mItemTime.setText("订单取消");
        }else {
            holder.mItemGoodsHint.setVisibility(View.GONE);
            // Type 1 labels the commission as received and any other type as pending, each in its
            // own color. The amount shown is the first item's share commission.
            if (type==1){
                holder.mTv.setTextColor(Color.parseColor("#FE6F3D"));
                holder.mTv.setText("已收奖励 ¥ "+bean.getShareCommission());
            }else {
                holder.mTv.setTextColor(Color.parseColor("#0db8f6"));
                holder.mTv.setText("待收奖励 ¥ "+bean.getShareCommission());
            }

            // The date is set again here because a recycled holder may still show the cancellation
            // text.
            holder.mItemTime.setText(shareMoenyListInfo.getCreateDate());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemGoodsIcon;
        ImageView mItemGoodsHint;
        TextView mItemGoodsName, mTv;
        TextView mItemGoodsPrice, mItemGoodsMprice;
        TextView mItemGoodsNum, mItemTime;

        ViewHolder(View itemView) {
            super(itemView);
            mItemGoodsIcon = itemView.findViewById(R.id.item_goods_icon);
            mItemGoodsHint = itemView.findViewById(R.id.item_goods_hint);
            mItemGoodsName = itemView.findViewById(R.id.item_goods_name);
            mTv = itemView.findViewById(R.id.tv);
            mItemGoodsPrice = itemView.findViewById(R.id.item_goods_price);
            mItemGoodsMprice = itemView.findViewById(R.id.item_goods_mprice);
            mItemGoodsNum = itemView.findViewById(R.id.item_goods_num);
            mItemTime = itemView.findViewById(R.id.merchant_item_time);
        }
    }
}
