/*
 * BaseAdapter for a list of GoodsSort names in which exactly the row at currentPosition gets a
 * drawable background and every other row is transparent. setList appends items to the adapter's
 * own list, and setSelectPosition moves the highlight; both redraw all rows. setDrawableId changes
 * which drawable marks the selected row.
 */
package cn.talrator.goods.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsSort;
import cn.talrator.utils.app.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSortAdapter extends BaseAdapter {


    /**
     * Owned by the adapter; setList copies items into it rather than keeping the caller's list.
     */
    private List<GoodsSort> list = new ArrayList<>();
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until setSelectPosition is called.
     */
    private int currentPosition;
    /**
     * Highlight drawable; a value of 0 falls back to goods_panel_blue_select in BindData.
     */
    @DrawableRes
    private int drawableId = R.drawable.goods_panel_blue_select;

    public SelectSortAdapter(Context context) {
        this.context = context;
    }

    public void setDrawableId(@DrawableRes int drawableId) {
        this.drawableId = drawableId;
    }

    public void setSelectPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    public void setList(List<GoodsSort> list) {
        // Appends rather than replaces, so two calls with 3 items each show 6 rows; null or empty
        // input changes nothing and skips the redraw.
        if (list != null && list.size() != 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodsSort getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order, not items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        // Only inflates when there is no view to reuse; a recycled view brings back its holder
        // through the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.goods_item_sort_select_add, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.BindData(list.get(position), position);

        return convertView;
    }

    private class ViewHolder {
        TextView text;
        View parent_layout;

        public ViewHolder(View convertView) {
            text = (TextView) convertView.findViewById(R.id.item_sort_name);
            parent_layout = convertView.findViewById(R.id.parent_layout);
            // Stores the holder on the view so getView can recover it without finding the child
            // views again.
            convertView.setTag(this);
        }

        void BindData(GoodsSort item, int position) {

            // A position outside the list, such as -1, leaves every row transparent.
            if(position == currentPosition){
                if(drawableId!=0){
                    parent_layout.setBackgroundDrawable(context.getResources().getDrawable(drawableId));
                }else{
                    parent_layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.goods_panel_blue_select));
                }
            }else {
                parent_layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }


            // A null item or empty name clears the text so a recycled view does not keep an old
            // name.
            if (item != null && !StringUtils.isEmpty(item.name)) {
                text.setText(item.name);
            } else {
                text.setText("");
            }
        }
    }
}
