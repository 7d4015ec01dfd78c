/*
 * Shows recommended goods as cells in a vlayout section, each with a square picture, outline,
 * title and price, and opens the goods page on tap.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.model.NewGoodsList;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.order.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 推荐商品
 */
public class RecommendGoodsAdapter extends BaseRecyclerDelegateAdapter<NewGoodsList.BottomCategoryGoodsListBean, RecommendGoodsAdapter.ViewHolder> {

    /**
     * One square size is computed once and shared by every picture in the list.
     */
    private LinearLayout.LayoutParams lp;

    public RecommendGoodsAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
        // The side is half of what remains after 60dp is taken off the screen width: a 1080px
        // screen at density 3 gives (1080 - 180) / 2 = 450px.
        int width = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 60)) / 2;
        lp = new LinearLayout.LayoutParams(width, width);
    }

    @Override
    protected void bindItemData(ViewHolder holder, final NewGoodsList.BottomCategoryGoodsListBean mData, int position) {
        holder.mIvGoodsPic.setLayoutParams(lp);

        holder.mTvGoods.setText(mData.getOutline());
        holder.mTvGoodsName.setText(mData.getTitle());
        // The shown price comes from TextFormat.toPrice, which is given both the discount price
        // and the regular price.
        String price = TextFormat.toPrice(mData.getDiscountPrice(), mData.getPrice());
        holder.mTvGoodsPrice.setText(TextFormat.formatPrice(mContext, price));
        GlideUtils.loadImageView2(mContext, mData.getImages(), holder.mIvGoodsPic);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.jumpGoodsDetailsByUrl(mData.getGoodsLink());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_recommend_goods, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods_pic)
        ImageView mIvGoodsPic;
        @BindView(R.id.tv_goods_)
        TextView mTvGoods;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView mTvGoodsPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated
            // RecommendGoodsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
