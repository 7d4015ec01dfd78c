/*
 * Binds one category title row in a vlayout home list. Colors come from a MainStyle that is set
 * beforehand, and the category name and image come from the MainRecommends item. An image set
 * through setImage replaces the item's own image URL. The "more" label opens a goods event route
 * carrying the item's id and category name. The final steps of binding leave only a fixed
 * recommended icon visible.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainRecommends;
import cn.talsavia.qiyegou.home.model.MainStyle;

import com.alibaba.android.vlayout.LayoutHelper;

public class MainTitleAdapter extends BaseRecyclerDelegateAdapter<MainRecommends, MainTitleAdapter.ViewHolder> {

    /**
     * Fixed at construction. It chooses a left-aligned name with image and "more" shown, or a
     * centered name with both hidden, before the last visibility calls take over.
     */
    private boolean showImageAndMore;

    /**
     * Must be set through setMainStyle before the first bind, because bindItemData reads its
     * colors with no null check.
     */
    private MainStyle mMainStyle;

    public void setMainStyle(MainStyle mainStyle) {
        mMainStyle = mainStyle;
    }

    public MainTitleAdapter(Context context, boolean showImageAndMore, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
        this.showImageAndMore = showImageAndMore;
    }

    /**
     * Adapter-wide override. When it is non-empty, every row loads this image instead of the
     * item's home page image URL.
     */
    private String image;

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    protected void bindItemData(ViewHolder holder, final MainRecommends mData, int position) {
        // Any background string that contains "ffffff" counts as white. For example, "#ffffff"
        // paints the title strip white and leaves the item transparent. "#f5f5f5" makes the strip
        // transparent and paints the whole item #f5f5f5. Color.parseColor throws
        // IllegalArgumentException on an unparsable string.
        if(!mMainStyle.getGoodsBgColor().contains("ffffff")){
            holder.mLlTitle.setBackgroundColor(Color.parseColor("#00ffffff"));
            holder.itemView.setBackgroundColor(Color.parseColor(mMainStyle.getGoodsBgColor()));
        }else{
            holder.mLlTitle.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.itemView.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
        holder.mTvName.setTextColor(Color.parseColor(mMainStyle.getGoodsTitleColor()));
        // A title color containing "404040" gives the "more" label a fixed green. Any other title
        // color is reused for the label, so it matches the name text.
        if(mMainStyle.getGoodsTitleColor().contains("404040")){
            holder.mTvMore.setTextColor(Color.parseColor("#8FB740"));
        }else{
            holder.mTvMore.setTextColor(Color.parseColor(mMainStyle.getGoodsTitleColor()));
        }
        holder.mTvName.setText(mData.getCategoryName());
        holder.mImageView.setVisibility(ViewUtils.isGone(!showImageAndMore));
        holder.mTvMore.setVisibility(ViewUtils.isGone(!showImageAndMore));
        if (showImageAndMore) {
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the item's own
            // image URL.
            if(TextUtils.isEmpty(image)) {
                GlideUtils.loadImageViewDefault(mContext, mData.getHomePageImageUrl(), holder.mImageView);
            }else {
                GlideUtils.loadImageViewDefault(mContext, image, holder.mImageView);
            }
            holder.mTvName.setGravity(Gravity.LEFT);
        } else {
            holder.mTvName.setGravity(Gravity.CENTER);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route receives the row's item id as "id" and its category name as "title",
                // both captured from the final mData parameter.
                RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/goodsEvent").withString("id", mData.getId()).withString("title", mData.getCategoryName()).navigation();
            }
        });
        //只显示标题图片
        holder.mImageView.setVisibility(View.GONE);
        // These visibility calls, with the one above, run after the showImageAndMore-based ones, so they win.
        // Only the title icon stays visible, whatever showImageAndMore is.
        holder.mTvName.setVisibility(View.GONE);
        holder.mTvMore.setVisibility(View.GONE);
        holder.mIvTitle.setVisibility(View.VISIBLE);
        GlideUtils.loadImageView(mContext,R.drawable.icon_recommended,holder.mIvTitle);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because the RecyclerView attaches the row
        // itself.
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_title, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 4, which differs from the 2 and 8 returned by the other
        // adapters in this package.
        return 4;
    }

    /**
     * Looks up all five views once, when the holder is created, so rebinding a recycled holder
     * does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        ImageView mIvTitle;
        TextView mTvName;
        TextView mTvMore;
        LinearLayout mLlTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_new_img);
            mTvName = (TextView) itemView.findViewById(R.id.tv_new_name);
            mTvMore = (TextView) itemView.findViewById(R.id.tv_new_more);
            mLlTitle = itemView.findViewById(R.id.ll_title);
            mIvTitle = itemView.findViewById(R.id.iv_title);
        }
    }
}
