/*
 * Supplies blank spacer rows from qyg_item_cart_space; each String item is ignored and nothing is
 * bound.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talsavia.qiyegou.cart.R;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 购物车间距adapter
 */
public class CartSpaceAdapter extends BaseRecyclerDelegateAdapter<String, CartSpaceAdapter.ViewHolder> {

    public CartSpaceAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
    }

    @Override
    public CartSpaceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_cart_space, parent, false));
    }

    /**
     * There is nothing to bind, because the inflated layout is the whole row.
     */
    @Override
    protected void bindItemData(ViewHolder holder, String item, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Type 4 keeps spacer rows apart from the shop (1), goods (2) and failure (3) rows.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no views, since the spacer has no content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
