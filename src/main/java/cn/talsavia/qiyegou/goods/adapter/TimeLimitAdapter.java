/*
 * Renders time-limited sale goods rows whose button, progress bar and counters all follow one
 * status shared by every row and set through setStatus. Each bind fills in the title, image and
 * price (or a login notice), then picks one of three looks: ended, upcoming or on sale, where the
 * sold percentage comes from the sale count and the stock. Tapping a row hands the goods' link to
 * SystemUtils.jumpGoodsDetailsByUrl.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.goods.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;

public class TimeLimitAdapter extends BaseRecyclerAdapter<Goods, TimeLimitAdapter.ViewHolder> {
    /**
     * Applies to all rows at once; setStatus doesn't notify the adapter, so rows that are already
     * bound keep their old look until they are rebound.
     */
    private int mStatus;

    public TimeLimitAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bindItemData(ViewHolder holder, final Goods mData, int position) {
        holder.mTvGoodsName.setText(mData.getTitle());
        GlideUtils.loadImageView(mContext, mData.getIcon(), holder.mIvGoodsPic);
        if (Preferences.getPreferences().getIsLogin()) {
            holder.mtTvGoodsPrice.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(mData.getDiscountPrice(), mData.getCostPrice())));
            // The text size is set in both branches because a recycled holder may still carry the
            // size from the other branch.
            holder.mtTvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            holder.mtTvGoodsPrice.setText("登录可见价格");
            holder.mtTvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        // The visibility of the currency-price view follows whether getIsUsedCoin() differs from
        // 1.
        holder.mTvCurrencyPrice.setVisibility(ViewUtils.isGone(mData.getIsUsedCoin() != 1));
        holder.mTvGoodsNum.setText("限量" + mData.getStock() + "件");

        // 0: ended, 1: not started yet, 2: on sale
        if (mStatus == 0) {
            // Ended rows get a grey button and show the stock count in place of the progress bar.
            holder.shopButton.setText("已结束");
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mTvGoodsNum.setVisibility(View.VISIBLE);
            holder.mTvSpecial.setVisibility(View.GONE);
            holder.shopButton.setBackgroundColor(Color.parseColor("#cccccc"));
        } else if (mStatus == 2) {
            holder.shopButton.setText("立即抢购");
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.mTvSpecial.setVisibility(View.VISIBLE);
            holder.mTvGoodsNum.setVisibility(View.GONE);
            holder.shopButton.setBackgroundResource(R.drawable.bg_time_limit);
            // Zero stock overrides the on-sale text and background that were just set above.
            if (mData.getStock() == 0) {
                holder.shopButton.setText("已售罄");
                holder.shopButton.setBackgroundColor(Color.parseColor("#cccccc"));
            }
            // The float division keeps the fraction until the int cast truncates it: 30 sold and
            // 70 left give 30, and 1 sold and 2 left give 33. With both at zero the result is NaN,
            // and the cast turns that into 0.
            int soldPercent = (int) (mData.getSaleCount() * 100.0F / (mData.getSaleCount() + mData.getStock()));
            holder.mProgressBar.setProgress(soldPercent);
            holder.mTvSpecial.setText("已售" + soldPercent + "%");
        } else if (mStatus == 1) {
            holder.shopButton.setText("即将开始");
            holder.mTvGoodsNum.setVisibility(View.VISIBLE);
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mTvSpecial.setVisibility(View.GONE);
            holder.shopButton.setBackgroundResource(R.drawable.bg_time_limit);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.jumpGoodsDetailsByUrl(mData.link);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_time_limit_goods, parent, false));
    }

    @Override
    public int getItemCount() {
        // Counts every entry in the base class's mDatas, with no header or footer rows added.
        return mDatas.size();
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvGoodsPic;
        TextView mTvGoodsName;
        TextView mtTvGoodsPrice;
        /**
         * Held as a plain View because only its visibility is changed.
         */
        View mTvCurrencyPrice;
        TextView mTvSpecial;
        ProgressBar mProgressBar;
        TextView mTvGoodsNum;
        TextView shopButton;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvGoodsPic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            shopButton = (TextView) itemView.findViewById(R.id.shopButton);
            mTvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            mtTvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            mTvCurrencyPrice = itemView.findViewById(R.id.tv_currency_price);
            mTvSpecial = (TextView) itemView.findViewById(R.id.tv_special_);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.pb);
            mTvGoodsNum = (TextView) itemView.findViewById(R.id.tv_goods_num);
        }
    }
}
