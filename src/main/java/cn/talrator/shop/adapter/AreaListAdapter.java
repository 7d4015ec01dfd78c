/*
 * Shows shop entries in a RecyclerView, each with name, address, distance and a bind switch.
 * Flipping the switch writes the new bind status into that row's ShopBannerBinds. The same object
 * is then posted on the default EventBus under the tag "checked_changed", so a subscriber
 * elsewhere can act on the change. Holders are created from item_area_list and cast back in
 * bindItemData.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.shop.R;
import cn.talrator.shop.model.ShopBannerBinds;

import com.chad.library.adapter.base.BaseViewHolder;

import org.simple.eventbus.EventBus;

public class AreaListAdapter extends BaseRecyclerAdapter<ShopBannerBinds, RecyclerView.ViewHolder> {
    public AreaListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(RecyclerView.ViewHolder holder, ShopBannerBinds mData, int position) {
        // The cast holds because onCreateViewHolder only ever returns AreaViewHolder.
        AreaViewHolder areaHolder = (AreaViewHolder) holder;
        areaHolder.tvShopName.setText(mData.getShopName());
        areaHolder.tvAddress.setText(mData.getAddress());
        // Distance is divided by 1000 and shown with two decimals, so 1534 becomes "1.53km".
        areaHolder.tvDistance.setText(String.format("%.2fkm", mData.getDistance() / 1000d));
        // Detach the recycled listener so setChecked does not update the previous item
        areaHolder.switchBInd.setOnCheckedChangeListener(null);
        // A bind status of 0 shows the switch on; any other value shows it off.
        areaHolder.switchBInd.setChecked(mData.getBindStatus() == 0);
        areaHolder.switchBInd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On maps to 0 and off to -1; the list's own object is changed before posting, so
                // the subscriber receives the updated item.
                mData.setBindStatus(isChecked ? 0 : -1);
                EventBus.getDefault().post(mData, "checked_changed");
            }
        });
    }

    public static class AreaViewHolder extends BaseViewHolder {

        TextView tvShopName;
        TextView tvAddress;
        TextView tvDistance;
        Switch switchBInd;

        /**
         * Each view is looked up once here and reused on every later bind of this holder.
         */
        public AreaViewHolder(View view) {
            super(view);
            tvShopName = view.findViewById(R.id.tv_shop_name);
            tvAddress = view.findViewById(R.id.tv_address);
            tvDistance = view.findViewById(R.id.tv_distance);
            switchBInd = view.findViewById(R.id.switch_bind);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflater comes from BaseRecyclerAdapter; attachToRoot false leaves adding the row to the
        // RecyclerView.
        return new AreaViewHolder(inflater.inflate(R.layout.item_area_list, parent, false));
    }

}
