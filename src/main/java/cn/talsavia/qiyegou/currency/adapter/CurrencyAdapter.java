/*
 * Binds merchant coin records to list rows. The base adapter holds the list and inflater,
 * onCreateViewHolder inflates a row and looks up its three text views once, and bindItemData
 * copies each record's name, time and amount into them as given. The clickable flag fixed at
 * construction is applied to every row on each bind, so it decides whether taps on rows register.
 */
package cn.talsavia.qiyegou.currency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talsavia.qiyegou.currency.R;
import cn.talsavia.qiyegou.currency.model.CurrencyItem;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;

/**
 * Coin records: what for, when, and the amount. clickable says whether a tap on a row is passed on.
 */
public class CurrencyAdapter extends BaseRecyclerAdapter<CurrencyItem, CurrencyAdapter.CurrencyHolder> {
    private boolean clickable;

    public CurrencyAdapter(Context context, boolean clickable) {
        super(context);
        this.clickable = clickable;
    }

    @Override
    public CurrencyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which
        // requires it.
        return new CurrencyHolder(inflater.inflate(R.layout.qyg_item_currency, parent, false));
    }

    @Override
    protected void bindItemData(CurrencyHolder holder, CurrencyItem item, int position) {
        holder.tvName.setText(item.getName());
        holder.tvTime.setText(item.getCreateTime());
        holder.tvCoin.setText(item.getCoin());
        // Set on every bind because rows are recycled, so each reused view ends up with this
        // adapter's single flag.
        holder.itemView.setClickable(clickable);
    }

    public class CurrencyHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvCoin;

        public CurrencyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_currency_name);
            tvTime = itemView.findViewById(R.id.tv_currency_time);
            tvCoin = itemView.findViewById(R.id.tv_currency_coin);
        }
    }
}
