/*
 * Lists nearby pickup cabinets, one row per cabinet, showing its address and a distance label.
 * onCreateViewHolder inflates brand_item_self_mention into a holder that caches both text views.
 * BaseRecyclerAdapter then passes each item and its position to bindItemData, which fills the
 * holder.
 */
package com.cymevel.brand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.utils.app.NumberUtils;

import com.cymevel.brand.R;
import com.cymevel.brand.model.BrandSelfMentionShoppingBean;

public class BrandSelfMentionAdapter extends BaseRecyclerAdapter<BrandSelfMentionShoppingBean.EmbeddedBean.CabinetNearByViewsBean, BrandSelfMentionAdapter.SelfMentionShoppingBeanViewHolder> {
    private int mType = 1;
    private ReleaseGtoupBuyingItmeOnClickListener mGtoupBuyingItmeOnClickListener;

    interface ReleaseGtoupBuyingItmeOnClickListener {
        void commodityChange();
    }

    public BrandSelfMentionAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public SelfMentionShoppingBeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itmeView = LayoutInflater.from(mContext).inflate(R.layout.brand_item_self_mention, parent, false);
        return new SelfMentionShoppingBeanViewHolder(itmeView);
    }


    @Override
    protected void bindItemData(final SelfMentionShoppingBeanViewHolder holder, BrandSelfMentionShoppingBean.EmbeddedBean.CabinetNearByViewsBean releaseGroupBuyingBean, final int position) {

        holder.t_address.setText(releaseGroupBuyingBean.getAddress());
        // The distance comes in as a string. A null or empty value becomes 0.0, while a
        // non-numeric string makes parseDouble throw NumberFormatException.
        double distance = Double.parseDouble(TextUtils.isEmpty(releaseGroupBuyingBean.getDistance()) ? "0.0" : releaseGroupBuyingBean.getDistance());
        // The raw value is divided by 1000 to get kilometres, and that result decides which unit
        // to show.
        double kmDistance = distance / 1000;
        // "850" gives 0.85, so the raw 850 goes to NumberUtils with the metre suffix. "2350" gives
        // 2.35, which goes with the km suffix. Both calls pass 1 as the decimal places.
        if (kmDistance < 1) {
            holder.t_distance.setText("距离" + NumberUtils.keepDecimalPlacesByDouble(distance, 1) + "m");
        } else {
            holder.t_distance.setText("距离" + NumberUtils.keepDecimalPlacesByDouble(kmDistance, 1) + "km");
        }
    }

    public void setReleaseGtoupBuyingItmeOnClickListener(ReleaseGtoupBuyingItmeOnClickListener gtoupBuyingItmeOnClickListener) {
        mGtoupBuyingItmeOnClickListener = gtoupBuyingItmeOnClickListener;
    }

    /**
     * Looks the views up once when the holder is created, so each bind only sets text.
     */
    public class SelfMentionShoppingBeanViewHolder extends RecyclerView.ViewHolder {
        View item;
        TextView t_address;
        TextView t_distance;

        public SelfMentionShoppingBeanViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            t_address = itemView.findViewById(R.id.t_address);
            t_distance = itemView.findViewById(R.id.t_distance);
        }
    }

}
