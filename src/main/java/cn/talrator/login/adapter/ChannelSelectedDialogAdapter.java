/*
 * Supplies channel (business type) entries to an AdapterView, one text row per entry showing its
 * name. setList swaps in a new list and refreshes the view. getView reuses recycled rows through a
 * ViewHolder stored as the row's tag.
 */
package cn.talrator.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talrator.login.R;
import cn.talrator.login.model.ChannelContentBean;

import java.util.List;

/**
 * 业务类型选择 适配器
 */
public class ChannelSelectedDialogAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null when passed to the constructor; getCount then reports zero rows, so the view
     * never asks getItem or getView for a position.
     */
    private List<ChannelContentBean.EmbeddedBean.ChannelBean> list;

    public ChannelSelectedDialogAdapter(Context context, List<ChannelContentBean.EmbeddedBean.ChannelBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A null argument is ignored and the old list stays, so this method cannot clear the rows.
     */
    public void setList(List<ChannelContentBean.EmbeddedBean.ChannelBean> list) {
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ChannelContentBean.EmbeddedBean.ChannelBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // On first use the row is inflated and its TextView is cached in the tag, so later
            // calls skip findViewById.
            convertView = View.inflate(context, R.layout.login_item_rigist_selected_type, null);
            holder = new ViewHolder();
            holder.item_express_name = (TextView) convertView.findViewById(R.id.item_express_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The colour is set on every bind, so a recycled row always shows black text.
        holder.item_express_name.setTextColor(context.getResources().getColor(R.color.black));
        holder.item_express_name.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextView item_express_name;
    }
}
