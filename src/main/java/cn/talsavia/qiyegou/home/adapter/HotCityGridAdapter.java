/*
 * Adapts a list of City objects to a grid of name cells, reusing inflated cells through a holder
 * stored in each view's tag.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.City;

import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<City> locationVillages;

    public HotCityGridAdapter(Context mContext, List<City> locationVillages) {
        this.locationVillages = locationVillages;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no cells.
        return locationVillages == null ? 0 : locationVillages.size();
    }

    @Override
    public City getItem(int position) {
        return locationVillages == null ? null : locationVillages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityViewHolder holder;
        // A new cell is inflated only when there is none to recycle; the holder kept in its tag
        // saves repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.qyg_item_hot_city_gridview, parent, false);
            holder = new HotCityViewHolder();
            holder.name = convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (HotCityViewHolder) convertView.getTag();
        }
        holder.name.setText(locationVillages.get(position).getCityName());
        return convertView;
    }

    public static class HotCityViewHolder {
        TextView name;
    }
}
