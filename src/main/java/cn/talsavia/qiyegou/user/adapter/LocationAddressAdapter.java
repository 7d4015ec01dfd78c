/*
 * Feeds a ListView with Location entries, showing each address and a check mark for the selected
 * ones. The list stays null, and the adapter empty, until dataChange supplies it and refreshes the
 * view. Rows reuse a HolderView kept in their tag.
 */
package cn.talsavia.qiyegou.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.model.Location;
import cn.talsavia.qiyegou.user.R;

import java.util.List;

public class LocationAddressAdapter extends BaseCustAdapter {

    private Context context;
    /**
     * Stored by reference, so getLocations hands back the caller's own list.
     */
    private List<Location> locations;

    public LocationAddressAdapter(Context context) {
        this.context = context;
    }

    public List<Location> getLocations() {
        return locations;
    }

    @Override
    public int getCount() {
        return locations == null ? 0 :locations.size();
    }

    @Override
    public Location getItem(int position) {
        // Only reached for positions below getCount, which is 0 while the list is null.
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        if (convertView == null) {
            holder = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.qyg_list_item_location, parent, false);
            // The tag holds a HolderView, so the inherited get() helper, which expects a
            // SparseArray tag, must not be used on these rows.
            convertView.setTag(holder);
            holder.address =  convertView.findViewById(R.id.location_item_text2);
            holder.check = convertView.findViewById(R.id.location_item_check);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        Location locationItem = getItem(position);
        holder.address.setText(locationItem.getAddress());
        // INVISIBLE rather than GONE keeps the check mark's space, so unselected rows keep the
        // same layout.
        holder.check.setVisibility(locationItem.isSelected() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public void dataChange(List<Location> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }

    private static class HolderView {
        TextView address;
        ImageView check;
    }
}
