/*
 * Shows goods rows for one vlayout section: picture, title, outline, a login-dependent price and a
 * coin marker. The LayoutHelper given to the constructor goes to the base delegate adapter, which
 * decides how the section is arranged. This class only inflates and fills the rows. Tapping a row
 * opens the goods page from the item's link. Text colors come from the MainStyle, which must be
 * set before the first bind because bindItemData reads it without a check.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainGoods;
import cn.talsavia.qiyegou.home.model.MainStyle;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 首页采购商品列表adapter
 */
public class PurchaseGoodsAdapter extends BaseRecyclerDelegateAdapter<MainGoods, PurchaseGoodsAdapter.ViewHolder> {
    private MainStyle mMainStyle;

    public PurchaseGoodsAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
    }

    public void setMainStyle(MainStyle mainStyle) {
        this.mMainStyle = mainStyle;
    }

    @Override
    protected void bindItemData(ViewHolder holder, final MainGoods mData, int i) {
        holder.mTvGoodsName.setText(mData.getTitle());
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getImages(), holder.mIvGoodsPic);
        holder.mTvGoodsTitle.setText(mData.getOutline());
        if (Preferences.getPreferences().getIsLogin()) {
            // Discount and regular price both go to TextFormat.toPrice, whose result is formatted
            // for display. Logged-out users see a fixed message instead.
            holder.mTvGoodsPrice.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(mData.getDiscountPrice(), mData.getPrice())));
        } else {
            holder.mTvGoodsPrice.setText("登录可见价格");
        }
        TextView tv = holder.mTvGoodsPrice;
        tv.setTypeface(ViewUtils.getTypeface1(mContext));
        // The coin marker's visibility is derived from whether isUsedCoin differs from 1.
        holder.mTvIsCurrency.setVisibility(cn.talrator.utils.app.ViewUtils.isGone(mData.getIsUsedCoin() != 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转方法
                SystemUtils.jumpGoodsDetailsByUrl(mData.getLinks());
            }
        });

        holder.mTvGoodsName.setTextColor(Color.parseColor(mMainStyle.getGoodsTitleColor()));
        holder.mTvGoodsPrice.setTextColor(Color.parseColor(mMainStyle.getGoodsPriceColor()));
        holder.mTvGoodsTitle.setTextColor(Color.parseColor(mMainStyle.getGoodsIntroduceColor()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_goods_new, parent, false));
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 2. RecyclerView reuses holders only within one view type, so
        // this value must stay distinct from the types of other adapters that share a recycled
        // view pool but build other holder classes.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvGoodsPic;
        TextView mTvGoodsName;
        TextView mTvGoodsPrice;
        View mTvIsCurrency;
        TextView mTvGoodsTitle;

        /**
         * Looks up views from the qyg_item_main_goods_new layout by ids ending in 1. bindItemData
         * expects each of them to be present.
         */
        public ViewHolder(View v) {
            super(v);
            mIvGoodsPic = v.findViewById(R.id.iv_goods_pic1);
            mTvIsCurrency = v.findViewById(R.id.tv_is_currency1);
            mTvGoodsName = v.findViewById(R.id.tv_goods_name1);
            mTvGoodsPrice = v.findViewById(R.id.tv_goods_price1);
            mTvGoodsTitle = v.findViewById(R.id.tv_goods_title1);
        }
    }
}
