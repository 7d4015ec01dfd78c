/*
 * Binds cart entries (GoodsCart) to qyg_item_cart_goods rows for display only, with no click
 * handling. The holder finds its own views. bindItemData writes the price, picture, name, quantity
 * and size text, plus an optional reduction line and an optional coin-deduction line.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.database.GoodsCart;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.order.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;

/**
 * 商品信息Adapter
 */

public class CartGoodsAdapter extends BaseRecyclerAdapter<GoodsCart, CartGoodsAdapter.ViewHolder> {

    public CartGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_cart_goods, parent, false));
    }

    @Override
    protected void bindItemData(ViewHolder holder, GoodsCart mData, int position) {
        holder.mTvOrderPrice.setText(TextFormat.formatPrice(mContext, mData.getPrice()));
        GlideUtils.loadImageView2(mContext, mData.getImg(), holder.mIvGoodsPic);
        holder.mTvGoodsName.setText(mData.getName());
        // A quantity of 4 shows as x4.
        holder.mTvOrderNum.setText(TextUtils.concat("x", String.valueOf(mData.getNums())));
        // Only a minimum above one is mentioned. A key_name of 红色 with min_buy_nums 5 gives
        // 红色(5件起购), while a minimum of 1 or 0 shows the key name alone.
        if (mData.getMin_buy_nums() > 1) {
            holder.mTvGoodsSize.setText(mData.getKey_name() + "(" + mData.getMin_buy_nums() + "件起购)");
        } else {
            holder.mTvGoodsSize.setText(mData.getKey_name());
        }
        // The reduction line shows only when the parsed amount is above zero. The amount passes
        // through StringUtils.subZeroAndDot before 立减 and 元 are placed around it.
        if (TextFormat.toFloat(mData.getReducePrice()) > 0) {
            holder.mTvReducePrice.setVisibility(View.VISIBLE);
            holder.mTvReducePrice.setText("立减" + StringUtils.subZeroAndDot(mData.getReducePrice()) + "元");
        } else {
            holder.mTvReducePrice.setVisibility(View.GONE);
        }
        // On every bind, name and quantity are forced visible and the size line is shown or hidden
        // by whether key_name is empty. This matters because a reused holder keeps whatever
        // visibility it had before.
        holder.mTvGoodsName.setVisibility(View.VISIBLE);
        holder.mTvOrderNum.setVisibility(View.VISIBLE);
        holder.mTvGoodsSize.setVisibility(ViewUtils.isGone(TextUtils.isEmpty(mData.getKey_name())));
        holder.mTvCurrencyPrice.setText("金币可抵扣" + StringUtils.subZeroAndDot(mData.getCurrency_price()) + "元");
        // "1".equals is null-safe, so a missing is_currency counts as not "1". The coin line's
        // visibility comes from that test, while its text is set either way.
        holder.mTvCurrencyPrice.setVisibility(ViewUtils.isGone(!"1".equals(mData.getIs_currency())));
        // Clears any background on each bind, so no drawable shows behind the row.
        holder.itemView.setBackground(null);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvGoodsPic;
        TextView mTvOrderNum;
        TextView mTvOrderPrice;
        TextView mTvGoodsName;
        TextView mTvGoodsSize;
        TextView mTvCurrencyPrice;
        TextView mTvReducePrice;

        ViewHolder(View view) {
            super(view);
            mIvGoodsPic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            mTvOrderNum = (TextView) view.findViewById(R.id.tv_order_num);
            mTvOrderPrice = (TextView) view.findViewById(R.id.tv_order_price);
            mTvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            mTvCurrencyPrice = (TextView) view.findViewById(R.id.tv_currency_price);
            mTvGoodsSize = (TextView) view.findViewById(R.id.tv_goods_size);
            mTvReducePrice = (TextView) view.findViewById(R.id.tv_reduction_price);
        }
    }
}
