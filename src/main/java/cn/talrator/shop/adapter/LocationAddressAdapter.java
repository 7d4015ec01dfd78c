/*
 * Lists location addresses with a check mark on the selected entries. dataChange stores the given
 * list and refreshes the view. getView reuses row views through a holder kept in the view tag and
 * shows each location's address and selected flag.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.merchant.library.mvp.model.bean.Location;
import cn.talrator.shop.R;

import java.util.List;

public class LocationAddressAdapter extends CustBaseAdapter {
    private String TAG = this.getClass().getSimpleName();

    private List<Location> locations;
    private Context context;

    public LocationAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the stored list itself, so edits made through it appear after the next refresh.
     */
    public List<Location> getLocations() { return locations; }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so no rows show before dataChange.
        return locations == null ? 0 : locations.size();
    }

    @Override
    public Location getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View alterView, ViewGroup parent) {
        HolderView holderView;
        View view;
        if (null == alterView){
            holderView = new HolderView();
            alterView = LayoutInflater.from(context).inflate(R.layout.shop_item_location, parent,false);
            alterView.setTag(holderView);
            view = alterView;
            holderView.address = (TextView) view.findViewById(R.id.location_item_text2);
            holderView.check = (ImageView) view.findViewById(R.id.location_item_check);
        } else {
            view = alterView;
            holderView = (HolderView) view.getTag();
        }
        Location location = getItem(position);
        holderView.address.setText(location.getAddress());
        // INVISIBLE keeps the check's space, so addresses stay aligned whether selected or not.
        holderView.check.setVisibility(location.isSelected() ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
    public void dataChange(List<Location> locations) {
        // Keeps the reference rather than a copy; passing null makes the list count as empty.
        this.locations = locations;
        notifyDataSetChanged();
    }

    private static class HolderView {
        TextView address;
        ImageView check;
    }
}
