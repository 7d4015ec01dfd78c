/*
 * Binds the same category tiles as HomeCategoryAdapter, but as a plain RecyclerView adapter with
 * no LayoutHelper. Each tile shows a name and a rounded image. Tapping a tile posts its
 * CategoryContent on the default EventBus under "getCategoryJumpShop" for type "1" or under
 * "getCategoryParameter" otherwise.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.CategoryContent;

import org.simple.eventbus.EventBus;

public class HomeCategoryAdapterNew extends BaseRecyclerAdapter<CategoryContent, HomeCategoryAdapterNew.ViewHolder> {

    public HomeCategoryAdapterNew(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(ViewHolder holder, final CategoryContent mData, int position) {
        holder.mTvGoodsName.setText(mData.getName());
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getImage(), holder.mIvGoodsPic);
        // A null image makes the tile INVISIBLE, keeping its cell in the grid, and attaches no
        // listener.
        if (mData.getImage() == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null type fails the literal-first equals and falls to
                    // "getCategoryParameter".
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
    public HomeCategoryAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_category, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from mDatas held by the base class.
        return mDatas.size();
    }


    /**
     * Finds the image and name views once per holder.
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
