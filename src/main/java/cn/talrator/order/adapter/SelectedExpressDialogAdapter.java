/*
 * Shows the express companies already chosen, one row per ExpressInfo with its name and icon, as a
 * BaseAdapter for an AdapterView. getCount and getView read the list held in the field on every
 * call, so the caller's list is used directly and a later setList swaps it and redraws. Each new
 * row stores a ViewHolder in its tag, so a recycled row is reused without another findViewById.
 */
package cn.talrator.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.utils.myInterface.OnDeleteClickListener;
import cn.talrator.order.R;
import cn.talrator.order.model.ExpressInfo;
import cn.talrator.utils.glide.GlideUtils;

import java.util.List;

/**
 * 已经选择的快递
 *
 */

public class SelectedExpressDialogAdapter extends BaseAdapter {

    private List<ExpressInfo> list;
    private Context context;
    private OnDeleteClickListener deleteClickListener;

    /**
     * The list must be non-null here, because getCount calls size() on it before setList has any
     * chance to replace it.
     */
    public SelectedExpressDialogAdapter(Context context,List<ExpressInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<ExpressInfo> list) {
        // A null argument is ignored, so the adapter keeps showing the previous list and getCount
        // never meets a null list through this path.
        if (list !=null){
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ExpressInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row's place in the list rather than
        // the express entry itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means the AdapterView has no recycled row to offer, so a row is
        // inflated and its holder is created and attached once.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_item_selected_express, null);
            viewHolder = new ViewHolder();
            viewHolder.item_express_icon = convertView.findViewById(R.id.item_express_icon);
            viewHolder.item_express_name = convertView.findViewById(R.id.item_express_name);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set by setTag above, so only the text and
            // icon are rebound below.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_express_name.setText(list.get(position).getName());
        GlideUtils.loadImageView(context,list.get(position).getIcon(),viewHolder.item_express_icon);
        return convertView;
    }

    private class ViewHolder {
        ImageView item_express_icon;
        TextView item_express_name;
    }
}
