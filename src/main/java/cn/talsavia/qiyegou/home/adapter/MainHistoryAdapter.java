/*
 * Renders each HistoryGoods item as a row of up to four goods slots inside a layout-helper based
 * RecyclerView adapter. Each item carries four fixed sets of title, count, price, icon and goods
 * id, and getCount decides how many slots are filled and shown. Tapping a slot's image opens that
 * goods' detail page. Tapping the more label starts HistoryGoodsListActivity with the shop ids
 * passed through setShopIds.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.activity.HistoryGoodsListActivity;
import cn.talsavia.qiyegou.home.model.HistoryGoods;
import cn.talsavia.qiyegou.home.model.MainStyle;

import com.alibaba.android.vlayout.LayoutHelper;

public class MainHistoryAdapter extends BaseRecyclerDelegateAdapter<HistoryGoods, MainHistoryAdapter.ViewHolder> {
    private MainStyle mMainStyle;
    /**
     * Read when the more label is clicked, not when the item is bound, so a value set later still
     * reaches the list screen. It stays null if setShopIds is never called.
     */
    private String mShopIds;
    private String mSort;

    public void setMainStyle(MainStyle mainStyle) {
        this.mMainStyle = mainStyle;
    }

    public MainHistoryAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
    }

    /**
     * Slot k is filled only when getCount() is greater than k. For example, count 2 fills slots 0
     * and 1 and leaves slots 2 and 3 holding whatever a recycled holder showed before; the
     * visibility pass at the end hides them. mData is final because the click listeners read it
     * later.
     */
    @Override
    protected void bindItemData(ViewHolder holder, final HistoryGoods mData, int position) {
        if (mData.getCount() > 0) {
            holder.tvTitle.setText(mData.getTitle());
            holder.tvNum.setText(mData.getNum() + "次");
            // The price text is the price_format_1 resource applied to the discount price, and all
            // four slots use the same format.
            holder.tvPrice.setText(String.format(mContext.getResources().getString(R.string.price_format_1), mData.getDiscountPrice()));
            QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon(), holder.ivToday);
            // A new listener replaces any earlier one on this recycled view, so a tap opens the
            // goods id of the item bound most recently.
            holder.ivToday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemUtils.jumpGoodsDetailsById(mData.getGoodsId());
                }
            });
        }

        if (mData.getCount() > 1) {
            holder.tvTitle1.setText(mData.getTitle1());
            holder.tvNum1.setText(mData.getNum1() + "次");
            holder.tvPrice1.setText(String.format(mContext.getResources().getString(R.string.price_format_1), mData.getDiscountPrice1()));
            QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon1(), holder.ivToday1);
            holder.ivToday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemUtils.jumpGoodsDetailsById(mData.getGoodsId1());
                }
            });
        }

        if (mData.getCount() > 2) {
            holder.tvTitle2.setText(mData.getTitle2());
            holder.tvNum2.setText(mData.getNum2() + "次");
            holder.tvPrice2.setText(String.format(mContext.getResources().getString(R.string.price_format_1), mData.getDiscountPrice2()));
            QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon2(), holder.ivToday2);
            holder.ivToday2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemUtils.jumpGoodsDetailsById(mData.getGoodsId2());
                }
            });
        }

        if (mData.getCount() > 3) {
            holder.tvTitle3.setText(mData.getTitle3());
            holder.tvNum3.setText(mData.getNum3() + "次");
            holder.tvPrice3.setText(String.format(mContext.getResources().getString(R.string.price_format_1), mData.getDiscountPrice3()));
            QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon3(), holder.ivToday3);
            holder.ivToday3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemUtils.jumpGoodsDetailsById(mData.getGoodsId3());
                }
            });
        }

        // This is set on every bind, whatever the count, so the label responds even when no slot
        // is shown.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HistoryGoodsListActivity.class);
                intent.putExtra("title", "您经常买");
                intent.putExtra("shopIds", mShopIds);
                mContext.startActivity(intent);
            }
        });

        // All four slots are reset to visible first, because a recycled holder may still have
        // slots hidden from an earlier item with a smaller count.
        holder.llHistory.setVisibility(View.VISIBLE);
        holder.llHistory1.setVisibility(View.VISIBLE);
        holder.llHistory2.setVisibility(View.VISIBLE);
        holder.llHistory3.setVisibility(View.VISIBLE);
        // Falls through on purpose: every slot from the item count onwards is hidden
        switch (mData.getCount()) {
            // With count 2, case 2 hides llHistory2 and falls into case 3 to hide llHistory3. A
            // count of 4 or more, or a negative one, matches no case and leaves all four visible.
            // INVISIBLE keeps each slot's space, so the filled slots stay in place.
            case 0:
                holder.llHistory.setVisibility(View.INVISIBLE);
            case 1:
                holder.llHistory1.setVisibility(View.INVISIBLE);
            case 2:
                holder.llHistory2.setVisibility(View.INVISIBLE);
            case 3:
                holder.llHistory3.setVisibility(View.INVISIBLE);
                break;

        }
    }

    /**
     * Inflates item_history_adapter against the parent for layout params but does not attach it,
     * since RecyclerView adds the item view itself. viewType is ignored, which matches the single
     * type from getItemViewType.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_history_adapter, parent, false));
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter. The annotations use R2 ids,
     * which are constants usable in annotations, while the binding looks up the same names in R.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_more)
        TextView tvMore;
        @BindView(R2.id.iv_today)
        ImageView ivToday;
        @BindView(R2.id.iv_today_1)
        ImageView ivToday1;
        @BindView(R2.id.iv_today_2)
        ImageView ivToday2;
        @BindView(R2.id.iv_today_3)
        ImageView ivToday3;
        @BindView(R2.id.tv_num)
        TextView tvNum;
        @BindView(R2.id.tv_num_1)
        TextView tvNum1;
        @BindView(R2.id.tv_num_2)
        TextView tvNum2;
        @BindView(R2.id.tv_num_3)
        TextView tvNum3;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_title_1)
        TextView tvTitle1;
        @BindView(R2.id.tv_title_2)
        TextView tvTitle2;
        @BindView(R2.id.tv_title_3)
        TextView tvTitle3;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.tv_price_1)
        TextView tvPrice1;
        @BindView(R2.id.tv_price_2)
        TextView tvPrice2;
        @BindView(R2.id.tv_price_3)
        TextView tvPrice3;
        @BindView(R2.id.ll_history)
        LinearLayout llHistory;
        @BindView(R2.id.ll_history_1)
        LinearLayout llHistory1;
        @BindView(R2.id.ll_history_2)
        LinearLayout llHistory2;
        @BindView(R2.id.ll_history_3)
        LinearLayout llHistory3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds all annotated fields during construction, so they are non-null before
            // bindItemData runs; a layout missing any of them throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    public String getShopIds() {
        return mShopIds;
    }

    public void setShopIds(String shopIds) {
        this.mShopIds = shopIds;
    }

    public String getSort() {
        return mSort;
    }

    public void setSort(String sort) {
        this.mSort = sort;
    }

    /**
     * Every position reports view type 4, so all items share one view type and one pool of
     * recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        return 4;
    }
}
