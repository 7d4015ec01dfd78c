/*
 * BaseAdapter that lists selected GoodsInfoSearch items, each with a name, a price after "¥", an
 * image loaded through GlideUtils and a delete button. The delete button only reports its row
 * position to an OnDeleteClickListener; taking the item out is left to the caller, who can call
 * removeItem. setList keeps the caller's list by reference, so both sides see the same items.
 */
package cn.talrator.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.utils.myInterface.OnDeleteClickListener;
import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsInfoSearch;
import cn.talrator.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectedGoodsDialogAdapter extends BaseAdapter {

    /**
     * Starts empty and is replaced, not copied, by setList, so removeItem also removes from the
     * list the caller passed in.
     */
    private List<GoodsInfoSearch> list = new ArrayList<>();
    private Context context;
    private OnDeleteClickListener deleteClickListener;


    public SelectedGoodsDialogAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<GoodsInfoSearch> list) {
        // A null list is ignored and the current items stay.
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void removeItem(int positition) {
        // An index at or past the end is ignored; with 3 items, removeItem(3) does nothing.
        if (positition < list.size()) {
            list.remove(positition);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodsInfoSearch getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        // Only inflates when there is no view to reuse; otherwise the holder comes back from the
        // view's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.merchant_item_selected_add_goods, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.BindData(list.get(position), position);

        return convertView;
    }

    private class ViewHolder {
        TextView item_goods_name;
        TextView item_goods_price;
        ImageView item_goods_icon;
        ImageButton button_delete;

        public ViewHolder(View convertView) {
            item_goods_name = (TextView) convertView.findViewById(R.id.item_goods_name);
            item_goods_price = (TextView) convertView.findViewById(R.id.item_goods_price);
            item_goods_icon = (ImageView) convertView.findViewById(R.id.item_goods_icon);
            button_delete = (ImageButton) convertView.findViewById(R.id.button_delete);
            // Stores the holder on the view so getView can recover it when the view is recycled.
            convertView.setTag(this);
        }

        void BindData(GoodsInfoSearch item, final int position) {

            item_goods_name.setText(item.name);
            // Shows "¥" followed by the value's string form, e.g. 12.5 gives ¥12.5.
            item_goods_price.setText("¥" + item.price);

            GlideUtils.loadImageView(context, item.img, item_goods_icon);

            // A new listener is set on every bind, capturing this bind's position, so a recycled
            // row reports the index it shows now.
            button_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteClickListener != null) {
                        deleteClickListener.onDeleteClick(position);
                    }
                }
            });

        }
    }

    /**
     * The listener is read at click time, so it can be set after the list is shown.
     */
    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }
}
