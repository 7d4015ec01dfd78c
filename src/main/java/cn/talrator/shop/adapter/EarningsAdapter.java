/*
 * Backs a ListView of earnings entries, each showing date, title and price, with the price colored
 * by its sign. The adapter keeps its own list, which setList replaces and clearList empties; both
 * refresh the view. getView inflates a row only when there is none to reuse and finds its holder
 * through the view tag.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.model.EarningsModel;
import cn.talrator.utils.app.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EarningsAdapter extends BaseAdapter {
    private List<EarningsModel.ListBean> list;
    private Context context;

    public EarningsAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * appear. The argument must be non-null for addAll.
     */
    public void setList(List<EarningsModel.ListBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EarningsModel.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.shop_item_earings, null);
            holder = new ViewHolder(convertView);
        } else {
            // The holder's constructor stored it in the tag, so reused rows skip the view lookups.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(list.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView date, price, merchant_item_earings_title;

        public ViewHolder(View r) {
            date = (TextView) r.findViewById(R.id.earings_date);
            price = (TextView) r.findViewById(R.id.earings_price);
            merchant_item_earings_title = (TextView) r.findViewById(R.id.merchant_item_earings_title);
            r.setTag(this);
        }

        void bindData(EarningsModel.ListBean item) {
            date.setText(item.date);
            price.setText(item.price);
            merchant_item_earings_title.setText(item.title);
            // Negative prices use the main_tabs color and zero or positive ones green; for example
            // "-5.00" is drawn in main_tabs and "12" in green.
            if (StringUtils.toDouble(item.price) < 0) {
                price.setTextColor(context.getResources().getColor(R.color.main_tabs));
            } else {
                price.setTextColor(context.getResources().getColor(R.color.green));
            }
        }
    }

}
