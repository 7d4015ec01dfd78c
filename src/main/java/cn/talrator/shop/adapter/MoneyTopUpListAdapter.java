/*
 * Binds top-up records into a RecyclerView through BaseRecyclerAdapter. The base class calls
 * bindItemData for each position, which passes the model to the holder. The holder fills in the
 * payment type name, a plus-signed amount, the formatted time and a fixed status text.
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
import cn.talrator.shop.model.TopUpListModel;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.app.TimeUtil;

public class MoneyTopUpListAdapter extends BaseRecyclerAdapter<TopUpListModel, MoneyTopUpListAdapter.MoneyTopUpListViewHolder> {


    public MoneyTopUpListAdapter(Context context) {
        super(context);

    }

    @Override
    protected void bindItemData(MoneyTopUpListViewHolder holder, TopUpListModel topUpListModel, int position) {
        holder.bindData(topUpListModel);
    }

    @Override
    public MoneyTopUpListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, as RecyclerView
        // requires.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_topup_list, parent, false);
        return new MoneyTopUpListViewHolder(view);
    }

    class MoneyTopUpListViewHolder extends RecyclerView.ViewHolder {
        TextView
                item_name,
                item_price,
                item_time,
                item_step;

        public MoneyTopUpListViewHolder(View itemView) {
            super(itemView);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
            item_price = (TextView) itemView.findViewById(R.id.item_price);
            item_time = (TextView) itemView.findViewById(R.id.item_time);
            item_step = (TextView) itemView.findViewById(R.id.item_step);

            itemView.setTag(this);
        }

        void bindData(TopUpListModel topUpListModel) {
            item_name.setText(topUpListModel.pay_type.name);
            // TextUtils.concat joins the sign and price as a CharSequence, so a price of 50 shows
            // as "+50".
            item_price.setText(TextUtils.concat("+", topUpListModel.price));
            // add_time is in seconds
            item_time.setText(TimeUtil.getDateTimeForLong(StringUtils.toLong(topUpListModel.add_time + "000")));
            // Every record shows the same status string, whatever its data holds.
            item_step.setText(R.string.have_to_account);
        }
        
    }

    
}
