/*
 * Shows home-page category tiles as one section of a vlayout delegate adapter, placed by the
 * LayoutHelper passed in. Each tile binds a name and a rounded image. Tapping a tile posts its
 * CategoryContent on the default EventBus under one of two tags, and the subscribers of those tags
 * decide what happens.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.CategoryContent;
import cn.talsavia.qiyegou.home.model.MainStyle;

import com.alibaba.android.vlayout.LayoutHelper;

import org.simple.eventbus.EventBus;

public class HomeCategoryAdapter extends BaseRecyclerDelegateAdapter<CategoryContent, HomeCategoryAdapter.ViewHolder> {

    private MainStyle mMainStyle;

    public void setMainStyle(MainStyle style) {
        this.mMainStyle = style;
    }

    public HomeCategoryAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
    }

    @Override
    protected void bindItemData(ViewHolder holder, final CategoryContent mData, int position) {
        holder.mTvGoodsName.setText(mData.getName());
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getImage(), holder.mIvGoodsPic);
        // A null image makes the tile INVISIBLE, which keeps its cell so the other tiles keep
        // their places, and attaches no listener.
        if (mData.getImage() == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "1" goes to "getCategoryJumpShop" and any other type, null included,
                    // goes to "getCategoryParameter"; calling equals on the literal avoids a
                    // NullPointerException on a null type.
                    if ("1".equals(mData.getType())) {
                        EventBus.getDefault().post(mData, "getCategoryJumpShop");
                    } else {
                        EventBus.getDefault().post(mData, "getCategoryParameter");
                    }
                }
            });
        }
    }

    @Override
    public HomeCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_category, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from mDatas held by the base class.
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 1, so all rows share one holder type.
        return 1;
    }

    /**
     * Looks up the image and name views once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvGoodsPic;
        TextView mTvGoodsName;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvGoodsPic = (ImageView) itemView.findViewById(R.id.iv_category_image);
            mTvGoodsName = (TextView) itemView.findViewById(R.id.tv_category_name);
        }


    }
}
