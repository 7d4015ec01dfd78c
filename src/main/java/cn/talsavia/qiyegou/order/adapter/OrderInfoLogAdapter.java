/*
 * Feeds a ListView-style BaseAdapter with order log entries, one qyg_item_order_info_log row each,
 * showing the entry's text and creation date. The first row uses the main color, the first round
 * icon and a hidden connector line. Every other row uses the gray color and the second icon. Views
 * are recycled through the tag set on each new row, and setList swaps the backing list and
 * redraws.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.model.OrderInfoLog;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoLogAdapter extends BaseAdapter {

    private Context context;

    /**
     * Starts empty rather than null, so getCount returns 0 before any setList call.
     */
    private List<OrderInfoLog> list = new ArrayList<>();

    public OrderInfoLogAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the previously passed list is
     * emptied unless it is the same list, and the new one is kept by reference, not copied. Later changes by the caller show
     * after the next notifyDataSetChanged.
     */
    public void setList(List<OrderInfoLog> list) {
        if (list != null) {
            if (this.list != list) {
                this.list.clear();
            }
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry. getItemId below uses the position itself as the id.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated without a parent and its holder is stored as the tag. A recycled
        // row gets its holder back from that tag instead of searching for its views again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.qyg_item_order_info_log, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(list.get(position), position);
        return convertView;
    }

    private class ViewHolder {
        View infoLogLine;
        View infoRound;
        TextView infoLogName, infoLogTime;

        public ViewHolder(View v) {
            infoLogLine = v.findViewById(R.id.info_log_line);
            infoRound = v.findViewById(R.id.info_round);
            infoLogName = (TextView) v.findViewById(R.id.info_log_name);
            infoLogTime = (TextView) v.findViewById(R.id.info_log_time);
        }

        void bindData(OrderInfoLog log, int position) {
            // Both branches set all four properties, because a recycled row may have been the
            // first row before. INVISIBLE keeps the line's space, so the first row takes the same
            // layout as the rest.
            if (position == 0) {
                infoLogLine.setVisibility(View.INVISIBLE);
                infoRound.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_info_round_1));
                infoLogName.setTextColor(ContextCompat.getColor(context, R.color.qyg_main_color));
                infoLogTime.setTextColor(ContextCompat.getColor(context, R.color.qyg_main_color));
            } else {
                infoLogLine.setVisibility(View.VISIBLE);
                infoRound.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_info_round_2));
                infoLogName.setTextColor(ContextCompat.getColor(context, R.color.qyg_gray_auxiliary));
                infoLogTime.setTextColor(ContextCompat.getColor(context, R.color.qyg_gray_auxiliary));
            }
            infoLogName.setText(log.getInfo());
            infoLogTime.setText(log.getCreateDate());
        }
    }
}
