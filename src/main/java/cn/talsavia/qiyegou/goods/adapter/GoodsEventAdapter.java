/*
 * Binds event goods into square-picture cards for a vlayout delegate, one card per element of
 * mDatas. The constructor fixes the picture size and reads the login flag once. bindItemData then
 * fills each card from a BottomCategoryGoodsListBean, shows either a formatted price or a login
 * prompt, and wires a tap that opens the goods link.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.model.NewGoodsList;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.goods.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class GoodsEventAdapter extends BaseRecyclerDelegateAdapter<NewGoodsList.BottomCategoryGoodsListBean, GoodsEventAdapter.ViewHolder> {
    private RelativeLayout.LayoutParams lp;
    private boolean isLogin;

    public GoodsEventAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
        // Each side is half the screen width after 30dp is taken off, so two square cards fit per
        // row; on a 1080px screen at density 3, 30dp is 90px and each side is (1080 - 90) / 2 =
        // 495px.
        int widthTmp = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 30)) / 2;
        lp = new RelativeLayout.LayoutParams(widthTmp, widthTmp);
        // Login state is read only here, so a login or logout after construction changes prices
        // only in adapters created later.
        isLogin = Preferences.getPreferences().getIsLogin();
    }

    @Override
    protected void bindItemData(GoodsEventAdapter.ViewHolder holder, final NewGoodsList.BottomCategoryGoodsListBean mData, int position) {
        // One params object is applied to every picture, so all cards get the same square size.
        holder.mIvGoodsPic.setLayoutParams(lp);
        holder.mTvGoodsName.setText(mData.getTitle());
        holder.mTvGoodsTitle.setText(mData.getOutline());
        GlideUtils.loadImageView(mContext, mData.getImages(), holder.mIvGoodsPic);
        if (isLogin) {
            // The discount price and the price are both passed to toPrice, and formatPrice turns
            // its result into the displayed text.
            holder.mTvGoodsPrice.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(mData.getDiscountPrice(), mData.getPrice())));
        } else {
            holder.mTvGoodsPrice.setText("登录可见价格");
        }
        // The currency marker shows only when isUsedCoin is exactly 1; any other value hides it.
        holder.mTvIsCurrency.setVisibility(ViewUtils.isGone(mData.getIsUsedCoin() != 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.jumpGoodsDetailsByUrl(mData.getGoodsLink());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_event_goods, parent, false));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 3, while GoodsEventHeaderAdapter reports 1.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvGoodsTitle;
        ImageView mIvGoodsPic;
        View mTvIsCurrency;
        TextView mTvGoodsName;
        TextView mTvGoodsPrice;
        ImageView mIvSellOut;
        ImageView mIvEvent;

        public ViewHolder(View view) {
            super(view);
            mTvGoodsTitle = view.findViewById(R.id.tv_goods_title);
            mIvGoodsPic = view.findViewById(R.id.iv_goods_pic);
            mTvIsCurrency = view.findViewById(R.id.tv_is_currency);
            mTvGoodsName = view.findViewById(R.id.tv_goods_name);
            mTvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            mIvSellOut = view.findViewById(R.id.iv_sell_out);
            mIvEvent = view.findViewById(R.id.iv_event);
        }
    }
}
