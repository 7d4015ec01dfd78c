/*
 * Shows header images for a vlayout delegate. Each String item is an image URL that bindItemData
 * loads into the single header ImageView through GlideUtils.loadImageViewDefault.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.goods.R;

import com.alibaba.android.vlayout.LayoutHelper;

public class GoodsEventHeaderAdapter extends BaseRecyclerDelegateAdapter<String, GoodsEventHeaderAdapter.ViewHolder> {

    public GoodsEventHeaderAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
    }

    @Override
    protected void bindItemData(GoodsEventHeaderAdapter.ViewHolder holder, String mImageUrl, int position) {
        GlideUtils.loadImageViewDefault(mContext, mImageUrl, holder.mIvHeader);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates qyg_item_event_header without attaching it to the parent, so the
        // RecyclerView adds it itself.
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_event_header, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every header position reports view type 1, which differs from the 3 that
        // GoodsEventAdapter reports.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHeader;

        public ViewHolder(View view) {
            super(view);
            mIvHeader = view.findViewById(R.id.iv_event_header);
        }
    }
}
