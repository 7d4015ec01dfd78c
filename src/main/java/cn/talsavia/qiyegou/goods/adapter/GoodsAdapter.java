/*
 * Binds Goods to a row layout holding two variants: a small one for a single-column list and a big
 * one for the grid. The variant is chosen at bind time from the layout manager's current span
 * count, so changing the span count and rebinding switches every row. Prices are shown only when
 * the user was logged in when the adapter was built; otherwise a login prompt appears instead.
 * Tapping a row opens GoodsDetailsActivity with the goods URL.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.activity.GoodsDetailsActivity;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;


public class GoodsAdapter extends BaseRecyclerAdapter<Goods, GoodsAdapter.ViewHolder> {

    /**
     * Read on each bind, not stored per item, so that the span count decides the layout.
     */
    private GridLayoutManager mLayoutManager;
    /**
     * A single params instance is shared by the image of every grid cell.
     */
    private RelativeLayout.LayoutParams lp;
    private boolean isLogin;

    public GoodsAdapter(Context context, GridLayoutManager layoutManager) {
        super(context);
        this.mLayoutManager = layoutManager;
        // Cell width is the screen width minus 36dp, halved for two columns; for example, a 1080px
        // screen at density 3 gives (1080 - 108) / 2 = 486, a 486x486 image.
        int width = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 36)) / 2;
        lp = new RelativeLayout.LayoutParams(width, width);
        // Read once here, so a later login or logout takes effect only when a new adapter is
        // created.
        isLogin = Preferences.getPreferences().getIsLogin();
    }

    @Override
    protected void bindItemData(ViewHolder holder, final Goods mData, int position) {
        // A span count of 1 means list mode; any other count uses the big grid variant.
        if (mLayoutManager.getSpanCount() == 1/*全部商品小图*/) {
            holder.mLayoutSmall.setVisibility(View.VISIBLE);
            holder.mLayoutBig.setVisibility(View.GONE);
            holder.mTvGoodsName1.setText(mData.getTitle());
            GlideUtils.loadImageView(mContext, mData.getIcon(), holder.mIvGoodsPic1);
            holder.mTvGoodsTitle1.setText(mData.getOutline());
            holder.mTvSellOut1.setVisibility(ViewUtils.isGone(mData.getStock() != 0));
            if (isLogin) {
                holder.mTvGoodsPrice1.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(mData.getDiscountPrice(), mData.getCostPrice())));
            } else {
                holder.mTvGoodsPrice1.setText("登录可见价格");
            }
            holder.mTvIsCurrency1.setVisibility(ViewUtils.isGone(mData.getIsUsedCoin() != 1));
        } else {
            holder.mLayoutBig.setVisibility(View.VISIBLE);
            holder.mLayoutSmall.setVisibility(View.GONE);
            holder.mIvGoodsPic.setLayoutParams(lp);
            holder.mTvGoodsName.setText(mData.getTitle());
            holder.mTvGoodsTitle.setText(mData.getOutline());
            GlideUtils.loadImageView(mContext, mData.getIcon(), holder.mIvGoodsPic);
            holder.mTvSellOut.setVisibility(ViewUtils.isGone(mData.getStock() != 0));
            if (isLogin) {
                holder.mTvGoodsPrice.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(mData.getDiscountPrice(), mData.getCostPrice())));
            } else {
                holder.mTvGoodsPrice.setText("登录可见价格");
                // This size is set only in the logged-out case; because isLogin is fixed for the
                // adapter's life, a recycled holder never needs it reset.
                holder.mTvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            }
            holder.mTvIsCurrency.setVisibility(ViewUtils.isGone(mData.getIsUsedCoin() != 1));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                // Uses the item's link field when it is non-null and non-empty, and otherwise the
                // href of its link with rel "self".
                intent.putExtra("goodsUrl", TextUtils.isEmpty(mData.link)? mData.getLinks().getLinkBy("self").get().getHref():mData.link);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the views of both variants once per holder, so binding never needs findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvGoodsTitle;
        ImageView mIvGoodsPic;
        View mTvIsCurrency;
        TextView mTvGoodsName;
        TextView mTvGoodsPrice;
        ImageView mTvSellOut;
        TextView mTvGoodsTitle1;
        ImageView mIvGoodsPic1;
        View mTvIsCurrency1;
        TextView mTvGoodsName1;
        TextView mTvGoodsPrice1;
        ImageView mTvSellOut1;
        View mLayoutSmall;
        View mLayoutBig;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvGoodsTitle = (TextView) itemView.findViewById(R.id.tv_goods_title);
            mIvGoodsPic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            mTvIsCurrency = itemView.findViewById(R.id.tv_is_currency);
            mTvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            mTvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            mTvSellOut = (ImageView) itemView.findViewById(R.id.iv_sell_out);
            mTvGoodsTitle1 = (TextView) itemView.findViewById(R.id.tv_goods_title1);
            mIvGoodsPic1 = (ImageView) itemView.findViewById(R.id.iv_goods_pic1);
            mTvIsCurrency1 = itemView.findViewById(R.id.tv_is_currency1);
            mTvGoodsName1 = (TextView) itemView.findViewById(R.id.tv_goods_name1);
            mTvGoodsPrice1 = (TextView) itemView.findViewById(R.id.tv_goods_price1);
            mTvSellOut1 = (ImageView) itemView.findViewById(R.id.iv_sell_out1);
            mLayoutSmall = itemView.findViewById(R.id.layout_small);
            mLayoutBig = itemView.findViewById(R.id.layout_big);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params, but not attached, because
        // RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_search_goods, parent, false));
    }
}
