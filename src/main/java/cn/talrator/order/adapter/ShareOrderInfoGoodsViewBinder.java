/*
 * Binds one refunded goods line of a shared order into a RecyclerView row through MultiType. The
 * row shows the goods image, name, refund count, price and SKU. onCreateViewHolder inflates the
 * row, and the ViewHolder looks up its child views once. onBindViewHolder then fills those views
 * from the bean each time the row is shown.
 */
package cn.talrator.order.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.order.R;
import cn.talrator.order.model.OrderRefund;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import me.drakeet.multitype.ItemViewBinder;

public class ShareOrderInfoGoodsViewBinder extends ItemViewBinder<OrderRefund.OrderInfoBean.OrderItemListBean, ShareOrderInfoGoodsViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ShareOrderInfoGoodsViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false applies the layout's size rules but lets
        // RecyclerView attach the view itself.
        final View root = inflater.inflate(R.layout.order_item_refund_info_goods, parent, false);
        return new ShareOrderInfoGoodsViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ShareOrderInfoGoodsViewBinder.ViewHolder holder, @NonNull OrderRefund.OrderInfoBean.OrderItemListBean orderItemListBean) {
        GlideUtils.loadImageView(holder.itemView.getContext(),orderItemListBean.getGoodsImg(),holder.mIvGoodsImg);
        holder.mTvGoodsName.setText(orderItemListBean.getGoodsName());
        // The refund count follows a multiplication sign, so a count of 2 shows as "×2".
        holder.mTvGoodsNum.setText("×"+orderItemListBean.getRefundCount());
        // A non-empty discount price wins over the list price. With price "30" and discount "25"
        // the row shows "¥25"; with a null or "" discount it shows "¥30".
        if (TextUtils.isEmpty(orderItemListBean.getDiscountPrice())){
            holder.mTvGoodsPrice.setText("¥" + orderItemListBean.getPrice());
        }else{
            holder.mTvGoodsPrice.setText("¥" + orderItemListBean.getDiscountPrice());
        }
        holder.mTvGoodsSku.setText(orderItemListBean.getSkuName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView mIvGoodsImg;
        TextView mTvGoodsName;
        TextView mTvGoodsPrice;
        TextView mTvGoodsSku;
        TextView mTvGoodsNum;
        ViewHolder(View itemView) {
            super(itemView);
            mIvGoodsImg = itemView.findViewById(R.id.iv_goods_img);
            mTvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            mTvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            mTvGoodsSku = itemView.findViewById(R.id.tv_goods_sku);
            mTvGoodsNum = itemView.findViewById(R.id.tv_goods_num);

        }
    }

}
