/*
 * Lists commission log entries, one row each, showing the creation time, the brokerage with a
 * leading "+" and the goods count followed by "件". Rows come from shop_item_commission_log and are
 * filled by bindItemData from the data held in BaseRecyclerAdapter.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.shop.R;
import cn.talrator.shop.model.CommissionLog;

public class CommissionLogAdapter extends BaseRecyclerAdapter<CommissionLog, CommissionLogAdapter.BankAccountViewHolder> {

    public CommissionLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(BankAccountViewHolder holder, CommissionLog bankAccount, int position) {
        holder.text_time.setText(bankAccount.getCreateTime());
        // TextUtils.concat joins "+" with the brokerage, so "12.00" shows "+12.00".
        holder.text_money_in.setText(TextUtils.concat("+",bankAccount.getBrokerage()));
        // String concatenation, so a count of 3 shows "3件".
        holder.text_num.setText(bankAccount.getGoodsCount()+"件");
    }

    public class BankAccountViewHolder extends RecyclerView.ViewHolder {
        TextView text_time;
        TextView text_num;
        TextView text_money_in;

        /**
         * The three text views are found once per holder and reused on every bind.
         */
        public BankAccountViewHolder(View view) {
            super(view);
            text_time = (TextView) view.findViewById(R.id.text_time);
            text_num = (TextView) view.findViewById(R.id.text_num);
            text_money_in = (TextView) view.findViewById(R.id.text_money_in);
        }
    }

    @Override
    public BankAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_commission_log, parent, false);
        return new BankAccountViewHolder(view);
    }
}
