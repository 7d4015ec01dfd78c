/*
 * Presents goods entries as fixed-size cards through a plain RecyclerView adapter, with extra
 * handling for staggered grids. The constructor derives one card width from the screen.
 * onCreateViewHolder inflates a card whose child views the ViewHolder caches, and bindItemData
 * fills it from a NewGoodsContent item using the shared style, the shared layout params and the
 * current login state. When a card is attached under a StaggeredGridLayoutManager,
 * onViewAttachedToWindow checks whether its position is one past the last data item and, if so,
 * makes it span every column. setMainStyle must run before the first bind.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.NewGoodsContent;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeGoodsAdapterNew extends BaseRecyclerAdapter<NewGoodsContent, HomeGoodsAdapterNew.ViewHolder> {
    /**
     * Optional add-cart callback; clicks on the cart icon are ignored while it is null.
     */
    private GoodsListAdapter.OnAddCartClickListener listener;
    /**
     * Dereferenced on every bind for the title and price colors, so a null style or a color string
     * that Color.parseColor rejects makes binding throw.
     */
    private MainStyle mMainStyle;

    public void setMainStyle(MainStyle mainStyle) {
        this.mMainStyle = mainStyle;
    }

    /**
     * Built once in the constructor and reused for every card, so all pictures share one square
     * size object.
     */
    private RelativeLayout.LayoutParams lp;
    private LinearLayout.LayoutParams lp1;

    public HomeGoodsAdapterNew(Context context) {
        super(context);
        // (screen width - 30dp) / 2 in pixels; for example a 720px screen at density 2 gives (720
        // - 60) / 2 = 330, so each picture is 330x330.
        int width = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 30)) / 2;
        lp = new RelativeLayout.LayoutParams(width, width);
        lp1 = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered-grid params carry a span flag, so the cast in
        // handleLayoutIfStaggeredGridLayout relies on this check having passed.
        if (isStaggeredGridLayout(holder)) {
            handleLayoutIfStaggeredGridLayout(holder, holder.getLayoutPosition());
        }
    }

    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    /**
     * Callers must pass a holder whose params are StaggeredGridLayoutManager.LayoutParams, or the
     * cast throws ClassCastException; only the footer position is changed here.
     */
    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }

    private boolean isFooter(int position) {
        // The footer sits one past the data: with 10 items, data occupy positions 0 to 9 and
        // position 10 counts as the footer.
        return position == getDataSource().size();
    }

    @Override
    protected void bindItemData(final ViewHolder holder, final NewGoodsContent mData, int position) {
        holder.mIvGoodsPic.setLayoutParams(lp);
        holder.mTvGoodsName.setText(mData.getTitle());
        holder.mTvOutline.setText(mData.getOutline());
        // Zero shows the closed label; setting both states matters because holders are reused
        // across items.
        if (mData.getIsSell() == 0) {
            holder.mTvClose.setVisibility(View.VISIBLE);
        } else {
            holder.mTvClose.setVisibility(View.GONE);
        }
        holder.mLlContent.setLayoutParams(lp1);
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon(), holder.mIvGoodsPic);
        // Checked at bind time, so login changes take effect as soon as cards are rebound.
        if (Preferences.getPreferences().getIsLogin()) {
            holder.mTvGoodsPrice.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(String.valueOf(mData.getDiscountPrice()), String.valueOf(mData.getCostPrice()))));
        } else {
            holder.mTvGoodsPrice.setText("登录可见价格");
        }
        holder.mTvGoodsPrice.setTypeface(ViewUtils.getTypeface1(mContext));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the details page by the item's self link; the anonymous listener
                // captures this bind's item.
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
                    // Only id and shop id are copied into the new object handed to the listener,
                    // along with the picture view.
                    NewGoodsContent bean = new NewGoodsContent();
                    bean.setId(mData.getId());
                    bean.setShopId(mData.getShopId());
                    listener.add(bean, holder.mIvGoodsPic);
                }
            }
        });
        // Exact entry matching after splitting on commas: "2,6" shows badges 2 and 6 and hides 1,
        // 3, 4 and 5, while an empty tag string splits into one empty entry and hides all six.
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
            // A null tag string hides all six badges so none carry over from a recycled card.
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
        // viewType is ignored; every card inflates the same layout without attaching it to parent.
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
        // Returns the size of mDatas, while isFooter compares against getDataSource() instead.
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
        // All positions share view type 5, matching the single layout in onCreateViewHolder.
        return 5;
    }
}
