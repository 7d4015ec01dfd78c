/*
 * Adds the heading row above recommended goods in a vlayout section; the row's only data is a
 * string, and the row is hidden when that string is null or empty.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talsavia.qiyegou.order.R;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 推荐商品标题
 */
public class RecommendGoodsTitleAdapter extends BaseRecyclerDelegateAdapter<String, RecommendGoodsTitleAdapter.ViewHolder> {

    public RecommendGoodsTitleAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
    }

    @Override
    protected void bindItemData(ViewHolder holder, String mData, int position) {
        // No text is set on the row; the string only decides visibility, through ViewUtils.isGone.
        holder.itemView.setVisibility(ViewUtils.isGone(TextUtils.isEmpty(mData)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_recommend_goods_title, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
