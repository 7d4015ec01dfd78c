/*
 * Binds each CurrencyDetail record to one row of the coin-record list. onCreateViewHolder inflates
 * the row layout, and each holder looks up its three text views once. bindItemData then copies the
 * name, creation time and coin amount into those views as given, with no formatting.
 */
package cn.talrator.currency.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.currency.R;
import cn.talrator.currency.model.CurrencyDetail;
import cn.talrator.merchant.library.BaseRecyclerAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the coin records: name, time and amount.
 */
public class CurrencyDetailAdapter extends BaseRecyclerAdapter<CurrencyDetail, CurrencyDetailAdapter.DetailViewHolder> {

    public CurrencyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemData(DetailViewHolder holder, CurrencyDetail mData, int i) {
        // A null field is passed straight to setText, which leaves that view showing empty text.
        holder.tvName.setText(mData.getName());
        holder.tvTime.setText(mData.getCreateTime());
        holder.tvCoin.setText(mData.getCoin());
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout params.
        View view = inflater.inflate(R.layout.currency_item_detail, parent, false);
        return new DetailViewHolder(view);
    }

    public class DetailViewHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvCoin;

        public DetailViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_currency_name);
            tvTime = itemView.findViewById(R.id.tv_currency_time);
            tvCoin = itemView.findViewById(R.id.tv_currency_coin);
        }
    }
}
