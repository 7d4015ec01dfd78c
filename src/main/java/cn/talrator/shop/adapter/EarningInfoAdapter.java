/*
 * Shows earning records in a RecyclerView, inflating one shop_item_earing_info row per record.
 * onCreateViewHolder builds a holder that looks its text views up once. bindItemData hands each
 * record to that holder. The holder formats code, date and price through string resources and
 * writes the name and address as they are.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.shop.R;
import cn.talrator.shop.model.EarningInfo;

public class EarningInfoAdapter extends BaseRecyclerAdapter<EarningInfo,EarningInfoAdapter.EarningInfoViewHolder> {
    /**
     * Read by the inner holder to load string resources.
     */
    Context context;
    public EarningInfoAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void bindItemData(EarningInfoViewHolder holder, EarningInfo dataItem, int position) {
        holder.bindData(dataItem);
    }

    @Override
    public EarningInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_earing_info,parent,false);
        return new EarningInfoViewHolder(view);
    }

    /**
     * Non-static inner class, so each holder can reach the adapter's context field.
     */
    class EarningInfoViewHolder extends RecyclerView.ViewHolder{
        TextView text_order_number;
        TextView text_order_price;
        TextView text_order_name;
        TextView text_order_tel;
        TextView text_order_time;
        public EarningInfoViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every later bind.
            text_order_number=(TextView) itemView.findViewById(R.id.text_order_number);
            text_order_price=(TextView) itemView.findViewById(R.id.text_order_price);
            text_order_name=(TextView) itemView.findViewById(R.id.text_order_name);
            text_order_tel=(TextView) itemView.findViewById(R.id.text_order_tel);
            text_order_time=(TextView) itemView.findViewById(R.id.text_order_time);
        }
        void bindData(EarningInfo earningInfo){
            // A null record leaves the views unchanged, so a reused holder keeps the text of the
            // row it last showed.
            if(earningInfo!=null){
                String orderNumberText=context.getResources().getString(R.string.order_number,earningInfo.code);
                String addTimeText=context.getResources().getString(R.string.add_time,earningInfo.date);
                String moneyText=context.getResources().getString(R.string.money,earningInfo.price);
                text_order_number.setText(orderNumberText);
                text_order_price.setText(moneyText);
                text_order_name.setText(earningInfo.name);
                // The tel view is given the record's address field.
                text_order_tel.setText(earningInfo.address);
                text_order_time.setText(addTimeText);
            }
        }
    }

}
