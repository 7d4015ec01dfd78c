/*
 * Feeds an AdapterView one text row per RegistShopCategory for picking shop types or main
 * categories. Rows whose select flag is true show in the main colour and the rest in black. The
 * list is kept by reference, so flipping select on an item and notifying the adapter recolours its
 * row.
 */
package cn.talrator.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talrator.login.R;
import cn.talrator.login.model.RegistShopCategory;

import java.util.List;

/**
 * 店铺类型、主营类目选择 适配器
 */
public class SelectedShopCategoryDialogAdapter extends BaseAdapter {
    private Context context;
    private List<RegistShopCategory> list;

    public SelectedShopCategoryDialogAdapter(Context context, List<RegistShopCategory> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not asked for any row.
        return list == null ? 0 : list.size();
    }

    @Override
    public RegistShopCategory getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows reuse their ViewHolder from the tag instead of inflating and searching
        // again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.login_item_rigist_selected_type, null);
            holder = new ViewHolder();
            holder.item_express_name = (TextView) convertView.findViewById(R.id.item_express_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //已选中的标为主色
        holder.item_express_name.setTextColor(context.getResources().getColor(list.get(position).select ? R.color.main_color : R.color.black));
        holder.item_express_name.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextView item_express_name;
    }
}
