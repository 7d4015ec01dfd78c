/*
 * Grid adapter for repair photos, where each string is an image source or the sentinel "Add" that
 * shows an add-picture tile. No more than eight entries are ever shown. Tapping the Add tile calls
 * onAdd with its index, and tapping a delete icon calls onDelete with that entry's string, in both
 * cases only when the entry is non-empty and a listener is set. The show flag decides whether
 * delete icons appear.
 */
package cn.talrator.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.talrator.shop.R;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.GlideUtils;

import java.util.ArrayList;

public class PropertyRepairsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<String> mDatas;
    private Context mContext;
    private OnItemViewClickListener mOnItemViewClickListener;
    /**
     * Unboxed in getView, so it must be non-null.
     */
    private Boolean show;

    public PropertyRepairsAdapter(Context context, ArrayList<String> data, Boolean show) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = data;
        this.show = show;
    }

    //动态刷新
    public void setMDatas(ArrayList<String> data) {
        // A null list is ignored and the current list stays in place.
        if (data != null) {
            this.mDatas = data;
            notifyDataSetChanged();
        }

    }

    /**
     * Caps the count at eight: a list of 10 entries reports 8, so entries at index 8 and later are
     * never drawn.
     */
    public int getCount() {
        if (mDatas == null) {
            return 0;
        } else {
            if (mDatas.size() > 8) {
                return 8;
            } else {
                return mDatas.size();
            }
        }
    }

    public Object getItem(int position) {
        return mDatas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        private ImageView upLoadImage;
        private ImageView deleteUpLoadImage;//删除上传的有关图片
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A recycled view reuses the holder stored in its tag, and a new view gets one created and
        // stored.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shop_item_property_repairs_layout, parent, false);
            holder = new ViewHolder();
            holder.upLoadImage = (ImageView) convertView.findViewById(R.id.upLoad_property_repairs);
            holder.deleteUpLoadImage = (ImageView) convertView.findViewById(R.id.delete_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The literal "Add" marks the add tile, which shows the add-picture drawable and never a
        // delete icon.
        if ("Add".equals(mDatas.get(index))) {
            GlideApp.with(mContext).load(R.drawable.ic_addpic).into(holder.upLoadImage);
            holder.deleteUpLoadImage.setVisibility(View.GONE);
        } else {
            // Any other string is handed to GlideUtils as the image source, and its delete icon is
            // shown for the check below to adjust.
            GlideUtils.loadImageView2(mContext, mDatas.get(index), holder.upLoadImage);
            holder.deleteUpLoadImage.setVisibility(View.VISIBLE);
            holder.deleteUpLoadImage.setImageResource(R.drawable.close);
        }

        // When show is false this hides the delete button on every tile; the "Add" tile never
        // shows it.
        if (!show) {
            holder.deleteUpLoadImage.setVisibility(View.GONE);
        } else if (!"Add".equals(mDatas.get(index))) {
            holder.deleteUpLoadImage.setVisibility(View.VISIBLE);
        }
        holder.upLoadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty entries ignore taps, and taps on a real image do nothing; only the Add
                // tile reacts.
                if (TextUtils.isEmpty(mDatas.get(index))) {
                    return;
                } else {
                    if ("Add".equals(mDatas.get(index))) {
                        if (mOnItemViewClickListener != null) {
                            mOnItemViewClickListener.onAdd(index);
                        }
                    }
                }
            }
        });

        holder.deleteUpLoadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mDatas.get(index))) {
                    return;
                } else {
                    if (mOnItemViewClickListener != null) {
                        // The entry's string is passed rather than its index, so the listener
                        // finds what to remove by value.
                        mOnItemViewClickListener.onDelete(mDatas.get(index));
                    }

                }
            }
        });
        return convertView;
    }


    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.mOnItemViewClickListener = listener;
    }

    public interface OnItemViewClickListener {

        void onAdd(int index);

        void onDelete(String url);
    }
}
