/*
 * Binds a "today" goods card that shows up to three goods side by side. The header name,
 * description and icon come from adapter-wide setters. The goods come from each TodayGoods item,
 * which states how many of its three slots are filled. The "more" label opens
 * ModuleGoodsListActivity with the adapter's shop ids, sort, goods tag and title, plus type
 * "today". Those values are read when the label is tapped, not when the row is bound.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.activity.ModuleGoodsListActivity;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.model.TodayGoods;

import com.alibaba.android.vlayout.LayoutHelper;

public class MainTodayAdapter extends BaseRecyclerDelegateAdapter<TodayGoods, MainTodayAdapter.ViewHolder> {

    private MainStyle mMainStyle;

    public void setMainStyle(MainStyle mainStyle) {
        mMainStyle = mainStyle;
    }

    public MainTodayAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
    }

    /**
     * Shared by every row of this adapter. The "more" click reads these fields at tap time through
     * the adapter, so a setter called after binding still changes what the next tap sends.
     */
    private String mShopIds;
    private String mSort;
    private String mTitle;
    private String mContent;
    private String mIcon;
    private String mGoodsTag;

    @Override
    protected void bindItemData(ViewHolder holder, final TodayGoods mData, int position) {
        holder.tvName.setText(mTitle);
        holder.tvContent.setText(mContent);
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mIcon, holder.ivTitleIcon);
        // Slot i is filled only when getCount() > i. For example, a count of 2 fills slots 0 and 1
        // and clears slot 2.
        if (mData.getCount() > 0) {
            holder.tvTitle.setText(mData.getTitle());
            // The discount price is converted with Double.valueOf before formatting. The
            // price_format_1 string resource therefore needs a conversion that accepts a Double,
            // or String.format throws.
            holder.tvPrice.setText(String.format(mContext.getResources().getString(R.string.price_format_1), Double.valueOf(mData.getDiscountPrice())));
            QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon(), holder.ivToday);
            // Tapping the image passes this slot's own link to SystemUtils.jumpGoodsDetailsByUrl.
            // Each slot has its own listener and its own link getter.
            holder.ivToday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtils.jumpGoodsDetailsByUrl(mData.getLink());
                }
            });
        } else {
            // Holders are recycled, so an unused slot must be emptied. Otherwise a row with fewer
            // goods would keep the previous row's title, price, image and tap target.
            holder.tvTitle.setText(null);
            holder.tvPrice.setText(null);
            holder.ivToday.setImageDrawable(null);
            holder.ivToday.setOnClickListener(null);
        }
        // Same pattern as slot 0, using the items' "1" getters and views.
        if (mData.getCount() > 1) {
            holder.tvTitle1.setText(mData.getTitle1());
            holder.tvPrice1.setText(String.format(mContext.getResources().getString(R.string.price_format_1), Double.valueOf(mData.getDiscountPrice1())));
            QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon1(), holder.ivToday1);
            holder.ivToday1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtils.jumpGoodsDetailsByUrl(mData.getLink1());
                }
            });
        } else {
            holder.tvTitle1.setText(null);
            holder.tvPrice1.setText(null);
            holder.ivToday1.setImageDrawable(null);
            holder.ivToday1.setOnClickListener(null);
        }
        // Same pattern for the third slot. A count above 3 fills no more slots, because only three
        // exist.
        if (mData.getCount() > 2) {
            holder.tvTitle2.setText(mData.getTitle2());
            holder.tvPrice2.setText(String.format(mContext.getResources().getString(R.string.price_format_1), Double.valueOf(mData.getDiscountPrice2())));
            QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getIcon2(), holder.ivToday2);
            holder.ivToday2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtils.jumpGoodsDetailsByUrl(mData.getLink2());
                }
            });
        } else {
            holder.tvTitle2.setText(null);
            holder.tvPrice2.setText(null);
            holder.ivToday2.setImageDrawable(null);
            holder.ivToday2.setOnClickListener(null);
        }

        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Intent is built on every tap, so it always carries the current values of
                // the adapter fields.
                Intent intent = new Intent(mContext,ModuleGoodsListActivity.class);
                intent.putExtra("shopIds",mShopIds);
                intent.putExtra("sort",mSort);
                intent.putExtra("goodsTag",mGoodsTag);
                intent.putExtra("type","today");
                intent.putExtra("title",mTitle);
                mContext.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_today_adapter without attaching it; the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_today_adapter, parent, false));
    }

    public String getShopIds() {
        return mShopIds;
    }

    public void setShopIds(String shopIds) {
        mShopIds = shopIds;
    }

    public String getSort() {
        return mSort;
    }

    public void setSort(String sort) {
        mSort = sort;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public void setGoodsTag(String goodsTag) {
        mGoodsTag = goodsTag;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 2, which differs from the types returned by the title and
        // limited-time adapters.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these fields by id. R2 ids are used here
         * because annotation values must be compile-time constants.
         */
        @BindView(R2.id.tv_more)
        TextView tvMore;
        @BindView(R2.id.iv_title_icon)
        ImageView ivTitleIcon;
        @BindView(R2.id.iv_today)
        ImageView ivToday;
        @BindView(R2.id.iv_today_1)
        ImageView ivToday1;
        @BindView(R2.id.iv_today_2)
        ImageView ivToday2;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_title_1)
        TextView tvTitle1;
        @BindView(R2.id.tv_title_2)
        TextView tvTitle2;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.tv_price_1)
        TextView tvPrice1;
        @BindView(R2.id.tv_price_2)
        TextView tvPrice2;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_content)
        TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
