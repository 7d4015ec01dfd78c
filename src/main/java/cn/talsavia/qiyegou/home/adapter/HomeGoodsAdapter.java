/*
 * Shows goods entries as fixed-size cards in a vlayout delegate adapter, passing its LayoutHelper
 * to the base class. The constructor computes one card width from the screen. onCreateViewHolder
 * inflates a card, and the ViewHolder caches its child views. bindItemData then fills a card from
 * a NewGoodsContent item, reading the shared style, the shared layout params and the current login
 * state. setMainStyle has to be called before items are bound; the add-cart listener is optional.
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
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;

import com.alibaba.android.vlayout.LayoutHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeGoodsAdapter extends BaseRecyclerDelegateAdapter<NewGoodsContent, HomeGoodsAdapter.ViewHolder> {
    /**
     * Receives add-cart taps; while it is null the cart icon click does nothing.
     */
    private GoodsListAdapter.OnAddCartClickListener listener;
    /**
     * bindItemData reads both colors from this with Color.parseColor, so it must be set before the
     * first bind and hold strings that method accepts, such as "#333333".
     */
    private MainStyle mMainStyle;

    public void setMainStyle(MainStyle mainStyle) {
        this.mMainStyle = mainStyle;
    }

    /**
     * These two params are created once and given to every card, so all cards share the same
     * instances and any change to them affects every bound item.
     */
    private RelativeLayout.LayoutParams lp;
    private LinearLayout.LayoutParams lp1;

    public HomeGoodsAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
        // Half of the screen width minus 30dp, in pixels, with integer division: a 1080px screen
        // at density 3 gives (1080 - 90) / 2 = 495, so pictures are 495x495 and the content column
        // is 495 wide.
        int width = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 30)) / 2;
        lp = new RelativeLayout.LayoutParams(width, width);
        lp1 = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindItemData(final ViewHolder holder, final NewGoodsContent mData, int position) {
        holder.mIvGoodsPic.setLayoutParams(lp);
        holder.mTvGoodsName.setText(mData.getTitle());
        holder.mTvOutline.setText(mData.getOutline());
        // Zero shows the closed label; both branches set visibility because a recycled holder
        // keeps the previous item's state.
        if (mData.getIsSell() == 0) {
            holder.mTvClose.setVisibility(View.VISIBLE);
        } else {
            holder.mTvClose.setVisibility(View.GONE);
        }
        holder.mLlContent.setLayoutParams(lp1);
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon(), holder.mIvGoodsPic);
        // Login state is read on every bind, so cards rebound after logging in switch from the
        // placeholder text to the price built from the discount and cost prices.
        if (Preferences.getPreferences().getIsLogin()) {
            holder.mTvGoodsPrice.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(String.valueOf(mData.getDiscountPrice()), String.valueOf(mData.getCostPrice()))));
        } else {
            holder.mTvGoodsPrice.setText("登录可见价格");
        }
        holder.mTvGoodsPrice.setTypeface(ViewUtils.getTypeface1(mContext));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens goods details from the item's self link href; the item captured here is
                // the one bound now, and the next bind replaces this listener.
                SystemUtils.jumpGoodsDetailsByUrl(mData.get_links().getSelf().getHref());
            }
        });
        holder.mTvGoodsName.setTextColor(Color.parseColor(mMainStyle.getGoodsTitleColor()));
        holder.mTvGoodsPrice.setTextColor(Color.parseColor(mMainStyle.getGoodsPriceColor()));

        holder.mIvAddCart.setVisibility(cn.talrator.utils.app.ViewUtils.isGone(mData.getStock() == 0));
        holder.mIvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets a fresh object holding only the id and shop id, not the
                    // bound item, together with the card's picture view.
                    NewGoodsContent bean = new NewGoodsContent();
                    bean.setId(mData.getId());
                    bean.setShopId(mData.getShopId());
                    listener.add(bean, holder.mIvGoodsPic);
                }
            }
        });
        // Tags are matched as exact comma-separated entries: "1,3" shows badges 1 and 3 and hides
        // the other four, while "1, 3" shows only badge 1 because " 3" does not equal "3".
        if (mData.getGoodsTag() != null) {
            String[] tagArr = mData.getGoodsTag().split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, tagArr);
            if (list.contains("1")) {
                holder.iv_tag_1.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tag_1.setVisibility(View.GONE);
            }
            if (list.contains("2")) {
                holder.iv_tag_2.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tag_2.setVisibility(View.GONE);
            }
            if (list.contains("3")) {
                holder.iv_tag_3.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tag_3.setVisibility(View.GONE);
            }
            if (list.contains("4")) {
                holder.iv_tag_4.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tag_4.setVisibility(View.GONE);
            }
            if (list.contains("5")) {
                holder.iv_tag_5.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tag_5.setVisibility(View.GONE);
            }
            if (list.contains("6")) {
                holder.iv_tag_6.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tag_6.setVisibility(View.GONE);
            }
        } else {
            // With no tag string every badge is hidden, clearing any left visible on a recycled
            // holder.
            holder.iv_tag_1.setVisibility(View.GONE);
            holder.iv_tag_2.setVisibility(View.GONE);
            holder.iv_tag_3.setVisibility(View.GONE);
            holder.iv_tag_4.setVisibility(View.GONE);
            holder.iv_tag_5.setVisibility(View.GONE);
            holder.iv_tag_6.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same card layout; attaching is left to RecyclerView, which
        // is why attachToRoot is false.
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_goods_big_1, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView mIvGoodsPic;
        ImageView mIvAddCart;
        TextView mTvGoodsName;
        TextView mTvOutline;
        TextView mTvClose;
        TextView mTvGoodsPrice;
        LinearLayout mLlContent;
        ImageView iv_tag_1;
        ImageView iv_tag_2;
        ImageView iv_tag_3;
        ImageView iv_tag_4;
        ImageView iv_tag_5;
        ImageView iv_tag_6;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvGoodsPic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            mIvAddCart = (ImageView) itemView.findViewById(R.id.iv_add_cart);
            mTvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            mTvOutline = (TextView) itemView.findViewById(R.id.tv_outline_content);
            mTvClose = (TextView) itemView.findViewById(R.id.tv_close);
            mTvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            mLlContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            iv_tag_1 = (ImageView) itemView.findViewById(R.id.iv_tag_1);
            iv_tag_2 = (ImageView) itemView.findViewById(R.id.iv_tag_2);
            iv_tag_3 = (ImageView) itemView.findViewById(R.id.iv_tag_3);
            iv_tag_4 = (ImageView) itemView.findViewById(R.id.iv_tag_4);
            iv_tag_5 = (ImageView) itemView.findViewById(R.id.iv_tag_5);
            iv_tag_6 = (ImageView) itemView.findViewById(R.id.iv_tag_6);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the data list, with no extra header or footer rows.
        return mDatas.size();
    }

    public void setOnAddCartClickListener(GoodsListAdapter.OnAddCartClickListener listener) {
        this.listener = listener;
    }

    public interface OnAddCartClickListener {
        void add(NewGoodsContent bean, ImageView view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all cards come from one layout and share
        // one recycling pool.
        return 5;
    }
}
