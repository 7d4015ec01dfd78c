/*
 * Lists group-buying purchase log entries. Each row shows a descending sequence number, the
 * buyer's round avatar and nickname, a summary built from the interval time and the total items
 * bought, and a nested list of the goods. Whether the goods list is open is stored on each entry's
 * expansion flag, so the state survives row recycling and rebinding. Tapping the row toggles the
 * nested list directly and flips that flag.
 */
package com.cymevel.brand.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.utils.glide.GlideApp;

import com.cymevel.brand.R;
import com.cymevel.brand.model.BrandBuyLogModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class BrandBuyingLogListAdapter extends BaseRecyclerAdapter<BrandBuyLogModel.EmbeddedBean.ContentBean, BrandBuyingLogListAdapter.SelfMentionShoppingBeanViewHolder> {
    /**
     * Total entry count across all pages, used to number rows from the top down; it stays 0 until
     * setTotalElements is called.
     */
    private int totalElements=0;
    public BrandBuyingLogListAdapter(Context context) {
        super(context);
    }
    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    @Override
    public SelfMentionShoppingBeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.brand_itme_group_buying_log_list, parent, false);
        return new SelfMentionShoppingBeanViewHolder(view);
    }
    @Override
    protected void bindItemData(final SelfMentionShoppingBeanViewHolder holder, final BrandBuyLogModel.EmbeddedBean.ContentBean data, final int position) {
        //设置序号
        holder.tv_sequence.setText(String.valueOf(totalElements-position));
        GlideApp.with(mContext).load(data. getHeadImg()).circleCrop().into(holder.iv_user_price);
        //设置名字
        holder.tv_suer_name.setText(data. getWxNickName());
        holder.tv_suer_buy_details.setText(mContext.getResources().getString(R.string.suer_buy_details,String.valueOf(data. getIntervalTime()),String.valueOf(getBuyNumber(data))));

        // The view is rebuilt from the stored flag on every bind, because a recycled holder may
        // still show another entry's open goods list.
        if (data.isExpansion()){
            //展开

            holder.guing_root_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh nested adapter is created on each bind of an expanded row and filled with
            // this entry's goods.
            BrandGoodsListAdapter collectCartListAdapter =new BrandGoodsListAdapter(mContext);
            holder.guing_root_recyclerView.setAdapter(collectCartListAdapter);
            collectCartListAdapter.insertData(data.getGoodsInfos());
            holder. guing_root_recyclerView.setVisibility(View.VISIBLE);
            holder. tv_show_goods.setImageResource(R.drawable.shanglashouqi);
        }else {
            //收起
            holder. tv_show_goods.setImageResource(R.drawable.xialaxiangqing);

            holder.guing_root_recyclerView.setVisibility(View.GONE);
        }

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The branch reads the flag before it is flipped at the end, so a closed entry is
                // opened here and an open one is closed.
                if (!data.isExpansion()) {
                    //展开
                    holder.guing_root_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    BrandGoodsListAdapter collectCartListAdapter =new BrandGoodsListAdapter(mContext);
                    holder.guing_root_recyclerView.setAdapter(collectCartListAdapter);
                    collectCartListAdapter.insertData(data.getGoodsInfos());
                    holder. guing_root_recyclerView.setVisibility(View.VISIBLE);
                    holder. tv_show_goods.setImageResource(R.drawable.shanglashouqi);

                } else {
                    //收起
                    holder. tv_show_goods.setImageResource(R.drawable.xialaxiangqing);
                    holder.guing_root_recyclerView.setVisibility(View.GONE);
                }
                // Flips the flag on the entry at the position captured when the row was bound, so
                // later binds redraw the same state.
                getDataSource().get(position).setExpansion(!data.isExpansion());
            }
        });
    }
    /**
     * Sums buyNum over the entry's goods; for example, goods bought 2 and 3 times give 5. A null
     * entry or a null goods list gives 0.
     */
    private int getBuyNumber(BrandBuyLogModel.EmbeddedBean.ContentBean data){
        int number=0;
        if (data==null||data.getGoodsInfos()==null){
            return number;
        }
        for (BrandBuyLogModel.EmbeddedBean.ContentBean.GoodsInfosBean   goodsInfosBean : data.getGoodsInfos() ) {
            number=number+goodsInfosBean.getBuyNum();
        }
        return number;
    }

    public class SelfMentionShoppingBeanViewHolder extends RecyclerView.ViewHolder {
        View item;
        TextView tv_sequence;
        QMUIRadiusImageView iv_user_price;
        TextView tv_suer_name;
        TextView tv_suer_buy_details;
        ImageView tv_show_goods;
        RecyclerView guing_root_recyclerView;
        LinearLayout ll_root;

        public SelfMentionShoppingBeanViewHolder(View item) {
            super(item);
            this.item = item;

            tv_sequence = (TextView) item.findViewById(R.id.tv_sequence);
            iv_user_price = (QMUIRadiusImageView) item.findViewById(R.id.iv_user_price);
            tv_suer_name = (TextView) item.findViewById(R.id.tv_suer_name);
            tv_suer_buy_details = (TextView) item.findViewById(R.id.tv_suer_buy_details);

            tv_show_goods = (ImageView) item.findViewById(R.id.tv_show_goods);

            guing_root_recyclerView = (RecyclerView) item.findViewById(R.id.guing_root_recyclerView);
            ll_root = (LinearLayout) item.findViewById(R.id.ll_root);
        }
    }

}
