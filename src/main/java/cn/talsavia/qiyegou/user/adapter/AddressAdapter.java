/*
 * Shows a user's saved addresses in a RecyclerView, one row per UserAddress, and lets each row
 * open AddressEditActivity for that address. Rows are inflated from qyg_item_address and their
 * views are filled through ButterKnife in ViewHolder. bindItemData writes the name, phone and full
 * address and a read-only check mark, then attaches the edit click handler. The isSel flag is only
 * stored and returned here, for callers to use.
 */
package cn.talsavia.qiyegou.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.model.UserAddress;
import cn.talrator.qiyegou.utils.view.SmoothCheckBox;
import cn.talsavia.qiyegou.user.R;
import cn.talsavia.qiyegou.user.activity.AddressEditActivity;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;

public class AddressAdapter extends BaseRecyclerAdapter<UserAddress, AddressAdapter.ViewHolder> {
    private boolean isSel;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_address, parent, false));
    }



    @Override
    protected void bindItemData(ViewHolder holder, final UserAddress item, int position) {
        // The check box only displays state; disabling it stops taps from toggling it.
        holder.mCbIsSel.setEnabled(false);
        // Checked when isDefault is 0; any other value leaves it unchecked.
        holder.mCbIsSel.setChecked(item.getIsDefault() == 0);
        holder.mTvAddressName.setText(item.getName());
        holder.mTvAddressrTel.setText(item.getPhone());
        // The region text and the detail text are joined with no separator between them.
        holder.mTvAddressAddress.setText(item.getAddress() + item.getAddressDetails());
        holder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddressEditActivity.class);
                // The edit screen receives the whole address as "data" and isAdd set to false;
                // item is final so that this listener can capture it.
                intent.putExtra("data",item);
                intent.putExtra("isAdd",false);
                mContext.startActivity(intent);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_name)
        TextView mTvAddressName;
        @BindView(R.id.tv_addressr_tel)
        TextView mTvAddressrTel;
        @BindView(R.id.tv_address_address)
        TextView mTvAddressAddress;
        @BindView(R.id.cb_isSel)
        SmoothCheckBox mCbIsSel;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_default_address)
        TextView mTvDefaultAddress;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view through
            // AddressAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
