/*
 * Recycler adapter that shows ShopInfo entries, each in a SupplierDescItem view built in code
 * rather than inflated from XML. Binding simply passes the entry to that view's setData, and the
 * view renders it.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.talrator.qiyegou.utils.model.ShopInfo;
import cn.talsavia.qiyegou.goods.view.SupplierDescItem;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;

public class EnshrineSupplierAdapter extends BaseRecyclerAdapter<ShopInfo, EnshrineSupplierAdapter.EnshrineSupplierViewHolder> {

    public EnshrineSupplierAdapter(Context context) {
        super(context);
    }

    @Override
    public EnshrineSupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item view is created with the parent's context, so it picks up the host's theme.
        return new EnshrineSupplierViewHolder(new SupplierDescItem(parent.getContext()));
    }

    @Override
    protected void bindItemData(EnshrineSupplierViewHolder holder, ShopInfo mData, int position) {
        holder.supplierItem.setData(mData);
    }

    public class EnshrineSupplierViewHolder extends RecyclerView.ViewHolder {
        /**
         * A typed reference, so that binding can call setData without a cast.
         */
        SupplierDescItem supplierItem;
        public EnshrineSupplierViewHolder(SupplierDescItem itemView) {
            super(itemView);
            supplierItem = itemView;

        }
    }
}
