/*
 * Lists the goods of an order in qyg_item_order_info_goods_supplier rows: name with optional SKU,
 * count, picture, price, an optional coin price line and an optional reduction line. Row taps open
 * the goods detail only while isClick is true. setIsClick changes that flag, and each click reads
 * it when it happens, so rows already bound follow the new value without rebinding.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.model.ItemGoods;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.order.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * @describle Order商品信息
 */

public class OrderGoodsAdapter extends BaseRecyclerAdapter<ItemGoods, OrderGoodsAdapter.OrderGoodsViewHolder> {

    /**
     * Defaults to false, so rows do nothing on tap until setIsClick(true) is called.
     */
    private boolean isClick = false;

    public OrderGoodsAdapter(Context context) {
        super(context);
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    @Override
    public OrderGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderGoodsViewHolder(inflater.inflate(R.layout.qyg_item_order_info_goods_supplier, parent, false));
    }


    @Override
    protected void bindItemData(OrderGoodsViewHolder holder, final ItemGoods goods, int position) {
        // Goods named 杯子 with sku_keyname 大号 show as 杯子 (大号). An empty or null sku_keyname leaves
        // the name alone.
        if (TextUtils.isEmpty(goods.sku_keyname)) {
            holder.orderInfoGoodsName.setText(goods.name);
        } else {
            holder.orderInfoGoodsName.setText(goods.name + " (" + goods.sku_keyname + ")");
        }
        // The count is turned into a string and passed into the qyg_number format resource.
        holder.orderInfoGoodsNumber.setText(mContext.getString(R.string.qyg_number, String.valueOf(goods.nums)));
        GlideUtils.loadImageView2(mContext, goods.img, holder.orderInfoGoodsIcon);
        holder.goodsPrice.setVisibility(ViewUtils.isGone(!"1".equals(goods.is_currency)));
        // The visibility set just above decides this, so the coin text is written only when that
        // line is visible. A hidden line keeps whatever text it had before.
        if (holder.goodsPrice.getVisibility() == View.VISIBLE) {
            holder.goodsPrice.setText(mContext.getString(R.string.qyg_purchase_price_, StringUtils.subZeroAndDot(goods.currency_price)));
        }
        // toFloat parses reducePrice. The line shows only for a positive amount, with the text
        // wrapped as 下单立减…元.
        if (TextFormat.toFloat(goods.reducePrice) > 0) {
            holder.mTvReducePrice.setVisibility(View.VISIBLE);
            holder.mTvReducePrice.setText("下单立减" + StringUtils.subZeroAndDot(goods.reducePrice) + "元");
        } else {
            holder.mTvReducePrice.setVisibility(View.GONE);
        }
        holder.orderInfoPrice.setText(StringUtils.formatPrice(goods.price));

        // The listener captures this item's gid, so a reused holder opens the goods it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    SystemUtils.jumpGoodsDetailsById(goods.gid);
                }
            }
        });
    }

    public class OrderGoodsViewHolder extends RecyclerView.ViewHolder {
        //商品icon
        QMUIRadiusImageView orderInfoGoodsIcon;
        //商品名字
        TextView orderInfoGoodsName;
        //商品价格
        TextView orderInfoPrice;
        //商品数量
        TextView orderInfoGoodsNumber;
        //商品金币价格
        TextView goodsPrice;

        TextView mTvReducePrice;

        public OrderGoodsViewHolder(View itemView) {
            super(itemView);
            goodsPrice = (TextView) itemView.findViewById(R.id.goods_price_);
            orderInfoGoodsIcon = (QMUIRadiusImageView) itemView.findViewById(R.id.orderinfo_goods_icon);
            orderInfoGoodsName = (TextView) itemView.findViewById(R.id.orderinfo_goods_name);
            orderInfoPrice = (TextView) itemView.findViewById(R.id.orderinfo_price);
            orderInfoGoodsNumber = (TextView) itemView.findViewById(R.id.orderinfo_goods_number);
            mTvReducePrice = (TextView) itemView.findViewById(R.id.reduce_price);
        }
    }
}
