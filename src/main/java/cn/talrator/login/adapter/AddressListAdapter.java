/*
 * Shows a list of addresses in a RecyclerView, one row per AddressBean with its name as the text.
 * onCreateViewHolder inflates each row and wraps it in an AddressViewHolder, and bindItemData then
 * fills that holder's text view.
 */
package cn.talrator.login.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.login.R;
import cn.talrator.login.model.AddressBean;
import cn.talrator.merchant.library.BaseRecyclerAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressBean, RecyclerView.ViewHolder> {

    public AddressListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(RecyclerView.ViewHolder holder, AddressBean data, int position) {
        // The cast holds because onCreateViewHolder only ever creates AddressViewHolder, whatever
        // the view type.
        AddressViewHolder mHolder = (AddressViewHolder) holder;
        mHolder.tvAddress.setText(data.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the parent,
        // while leaving the RecyclerView to attach the row itself.
        return new AddressViewHolder(inflater.inflate(R.layout.item_address_list, parent, false));
    }

    public class AddressViewHolder extends BaseViewHolder {
        TextView tvAddress;
        ImageView ivArrow;

        public AddressViewHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_address);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
