/*
 * Shows large goods cards for one vlayout section, sized from half the screen width less margins.
 * Each card has a square picture, title, outline, login-dependent price and coin marker. The
 * constructor derives the card size once, and bindItemData applies the same layout params objects
 * to the picture and the content block of every card. A tap opens the goods page from the item's
 * link. Colors come from the MainStyle, which setMainStyle must supply before binding because
 * bindItemData reads it without a check.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 首页采购商品列表adapter
 */
public class PurchaseGoodsAdapter1 extends BaseRecyclerDelegateAdapter<MainGoods, PurchaseGoodsAdapter1.ViewHolder> {

    private MainStyle mMainStyle;
    /**
     * Square params for the picture, with both sides equal to the computed card width.
     */
    private RelativeLayout.LayoutParams lp;
    /**
     * Content block params: card width, with height wrapping the content.
     */
    private LinearLayout.LayoutParams lp1;

    public void setMainStyle(MainStyle mainStyle) {
        this.mMainStyle = mainStyle;
    }

    public PurchaseGoodsAdapter1(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
        // Screen width minus 2 × 15 dp, halved. At 1080 px and density 3 this gives (1080 - 90) /
        // 2 = 495 px, which is used for both sides of the picture.
        int screenWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 15 * 2)) / 2;
        lp = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        lp1 = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindItemData(ViewHolder holder, final MainGoods mData, int i) {
        // The params are reassigned on every bind, so each card takes the computed size instead of
        // its layout's own size.
        holder.mIvGoodsPic.setLayoutParams(lp);
        holder.mTvGoodsName.setText(mData.getTitle());
        holder.mLlContent.setLayoutParams(lp1);
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getImages(), holder.mIvGoodsPic);
        holder.mTvGoodsTitle.setText(mData.getOutline());
        if (Preferences.getPreferences().getIsLogin()) {
            // Discount and regular price both go to TextFormat.toPrice before formatting.
            // Logged-out users see a fixed message instead.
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_goods_big, parent, false));
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 9, apart from the 2 used by PurchaseGoodsAdapter.
        // RecyclerView reuses holders only within one view type, so this keeps the two holder
        // classes from being swapped in a shared pool.
        return 9;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvGoodsPic;
        TextView mTvGoodsName;
        LinearLayout mLlContent;
        TextView mTvGoodsPrice;
        View mTvIsCurrency;
        TextView mTvGoodsTitle;

        /**
         * These ids have no 1 suffix, unlike PurchaseGoodsAdapter, and match the
         * qyg_item_main_goods_big layout. bindItemData expects each view to be present.
         */
        public ViewHolder(View v) {
            super(v);
            mTvGoodsTitle = v.findViewById(R.id.tv_goods_title);
            mIvGoodsPic = v.findViewById(R.id.iv_goods_pic);
            mTvIsCurrency = v.findViewById(R.id.tv_is_currency);
            mTvGoodsName = v.findViewById(R.id.tv_goods_name);
            mTvGoodsPrice = v.findViewById(R.id.tv_goods_price);
            mLlContent = v.findViewById(R.id.ll_content);
        }
    }
}
