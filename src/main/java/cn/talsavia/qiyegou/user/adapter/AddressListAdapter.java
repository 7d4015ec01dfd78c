/*
 * Lists AddressBean entries in a RecyclerView, showing each entry's name in a row inflated from
 * item_address_list. Every view type gets the same AddressViewHolder, whose two views are looked
 * up once when the row is created; only the text is set on bind.
 */
package cn.talsavia.qiyegou.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.model.AddressBean;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressBean,RecyclerView.ViewHolder>{

    public AddressListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(RecyclerView.ViewHolder holder, AddressBean item, int position) {
        // The cast holds because onCreateViewHolder returns an AddressViewHolder for every view
        // type.
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        addressViewHolder.tvAddress.setText(item.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(inflater.inflate(R.layout.item_address_list, parent, false));
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder{
        TextView tvAddress;
        ImageView ivArrow;

        public AddressViewHolder(View itemView) {
            super(itemView);
            // Looked up once per row, so rebinding a recycled row needs no further searches.
            tvAddress = itemView.findViewById(R.id.tv_address);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
