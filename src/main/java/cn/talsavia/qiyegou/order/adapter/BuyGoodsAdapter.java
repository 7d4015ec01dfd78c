/*
 * Shows purchased goods in a vlayout-backed list, where each BuyGoodsList item fills one
 * qyg_item_buy_goods row with name, size, price, purchase count and picture. Tapping the row opens
 * the goods detail by id. Tapping the cart icon hands the item to the listener set through
 * setOnAddCartClickListener. ButterKnife binds the holder's views when the holder is built, so
 * bindItemData can use them directly.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.R2;
import cn.talsavia.qiyegou.order.model.BuyGoodsList;

import com.alibaba.android.vlayout.LayoutHelper;

public class BuyGoodsAdapter extends BaseRecyclerDelegateAdapter<BuyGoodsList, BuyGoodsAdapter.ViewHolder> {

    private OnAddCartClickListener listener;

    public BuyGoodsAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
    }

    @Override
    protected void bindItemData(ViewHolder holder, final BuyGoodsList mData, int position) {
        holder.mTvGoodsName.setText(mData.getGoodsName());
        // Both visibility branches run on every bind because holders are reused. Without the
        // VISIBLE branch, a row that once lacked a size would keep its cart icon hidden. The cart
        // icon appears only for items with a non-empty SKU name.
        if (mData.getSkuName() == null || TextUtils.isEmpty(mData.getSkuName())) {
            holder.mIvAddCart.setVisibility(View.GONE);
            holder.mTvGoodsSize.setVisibility(View.GONE);
        } else {
            holder.mIvAddCart.setVisibility(View.VISIBLE);
            holder.mTvGoodsSize.setVisibility(View.VISIBLE);
            holder.mTvGoodsSize.setText(mData.getSkuName());
        }
        holder.mTvGoodsPrice.setText(TextFormat.formatPrice(mContext,
                TextFormat.toPrice(mData.getDiscountPrice(), mData.getPrice())));
        // A buy count of 3 reads 已购3次.
        holder.mTvGoodsNum.setText("已购" + mData.getBuyNum() + "次");
        GlideUtils.loadImageView2(mContext, mData.getGoodsImg(), holder.mIvGoodsPic);
        // Both listeners are replaced on each bind, so they capture the current item and not the
        // one the holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.jumpGoodsDetailsById(mData.getGoodsId());
            }
        });
        holder.mIvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after rows are bound. If
                // none is set, the tap does nothing.
                if (listener != null)
                    listener.add(mData);
            }
        });
    }

    public void setOnAddCartClickListener(OnAddCartClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports type 2, while BuyListTitleAdapter reports 1.
        return 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_buy_goods, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_goods_pic)
        ImageView mIvGoodsPic;
        @BindView(R2.id.tv_goods_price)
        TextView mTvGoodsPrice;
        @BindView(R2.id.tv_goods_num)
        TextView mTvGoodsNum;
        @BindView(R2.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R2.id.tv_goods_size)
        TextView mTvGoodsSize;
        @BindView(R2.id.iv_add_cart)
        ImageView mIvAddCart;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAddCartClickListener {
        void add(BuyGoodsList goodsList);
    }
}
