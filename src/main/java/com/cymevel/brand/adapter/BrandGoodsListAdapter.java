/*
 * Shows the goods of one purchase log entry as rows of goods name and bought count;
 * BrandBuyingLogListAdapter creates one of these for each expanded entry and fills it with that
 * entry's goods.
 */
package com.cymevel.brand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;

import com.cymevel.brand.R;
import com.cymevel.brand.model.BrandBuyLogModel;

public class BrandGoodsListAdapter extends BaseRecyclerAdapter<BrandBuyLogModel.EmbeddedBean.ContentBean.GoodsInfosBean, BrandGoodsListAdapter.SelfMentionShoppingBeanViewHolder> {

    public BrandGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public SelfMentionShoppingBeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.brand_item_group_buying_good_list, parent, false);
        return new SelfMentionShoppingBeanViewHolder(view);
    }
    @Override
    protected void bindItemData(SelfMentionShoppingBeanViewHolder holder, final BrandBuyLogModel.EmbeddedBean.ContentBean.GoodsInfosBean data, int position) {
        // The count is prefixed with a plus sign, so a buyNum of 3 shows as +3.
        holder.tv_buy_mumber.setText("+"+String.valueOf(data.getBuyNum()));
        holder. tv_good_name.setText(data.getGoodsName());
    }


    /**
     * Holds the name and count views, found once per inflated row so that binding does not search
     * the layout again.
     */
    public class SelfMentionShoppingBeanViewHolder extends RecyclerView.ViewHolder {
        View item;
        TextView tv_good_name;
        TextView tv_buy_mumber;

        public SelfMentionShoppingBeanViewHolder(View item) {
            super(item);
            this.item = item;
            tv_good_name=(TextView) item.findViewById(R.id.tv_good_name);
            tv_buy_mumber=(TextView) item.findViewById(R.id.tv_buy_mumber);
        }
    }

}
