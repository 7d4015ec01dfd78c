/*
 * Binds parallel lists of names and image URLs to grid cells. The name is always set; the logo at
 * the same index is loaded through Glide when the cell layout has one. The count follows the names
 * only, so the image list may be null or shorter.
 */
package cn.talrator.shop.activity.selectCity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.shop.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid adapter of names with an optional logo per name (the hot banks or hot cities above a
 * picker list).
 */
public class CityAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This layout must contain R.id.tv_city; R.id.iv_city is optional.
     */
    private int mLayout;
    private List<String> mNames;
    private List<String> mImages;

    public CityAdapter(Context context, int layout, List<String> names, List<String> images) {
        this.mContext = context;
        this.mLayout = layout;
        this.mNames = names;
        this.mImages = images;
    }

    @Override
    public int getCount() {
        return mNames.size();
    }

    @Override
    public Object getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_city);
        name.setText(mNames.get(position));
        ImageView logo = (ImageView) convertView.findViewById(R.id.iv_city);
        // A logo loads only when the cell has an ImageView and a non-null URL exists at this
        // index. For example, 8 names and 5 images leave cells 5 to 7 without a logo.
        if (logo != null && mImages != null && position < mImages.size() && mImages.get(position) != null) {
            Glide.with(mContext).load(mImages.get(position)).into(logo);
        } else if (logo != null) {
            // Loading null replaces whatever image a recycled cell showed before, so a reused cell
            // does not keep another entry's logo.
            Glide.with(mContext).load((String) null).into(logo);
        }
        return convertView;
    }
}
