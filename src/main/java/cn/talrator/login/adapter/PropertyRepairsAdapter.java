/*
 * Backs a grid of at most eight image slots for a report upload form. Each entry in mDatas is
 * either an image path, shown with a delete button, or a placeholder string "Add", "Add1", "Add2"
 * or "Add3", shown as an add icon without one. Taps go to OnItemViewClickListener: onAdd gets the
 * slot index and onDelete gets the entry's string. The adapter never edits mDatas itself, so new
 * contents arrive only through setMDatas.
 */
package cn.talrator.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.talrator.base.utils.MyImageView;
import cn.talrator.login.R;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

/**
 * 申请报事上报适配器
 */
public class PropertyRepairsAdapter extends BaseAdapter {
    /**
     * Side length in pixels of each square slot, computed once in the constructor.
     */
    private int width;
    private Context mContext;
    private ArrayList<String> mDatas;

    private Boolean show;//暂时没用到

    private LayoutInflater mInflater;
    private OnItemViewClickListener mOnItemViewClickListener;

    public PropertyRepairsAdapter(Context mContext, ArrayList<String> mDatas, Boolean show) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.show = show;
        // The screen width minus 70dp of spacing is split among four columns. A 1080px screen at
        // density 3 loses 210px, leaving 870 / 4 = 217px per slot after integer division.
        width = (QMUIDisplayHelper.getScreenWidth(this.mContext) - QMUIDisplayHelper.dp2px(this.mContext, 70)) / 4;
    }

    /**
     * A null list is ignored and the current one stays.
     */
    public void setMDatas(ArrayList<String> mDatas) {
        if (mDatas != null) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (mDatas == null) {
            return 0;
        } else if (mDatas.size() > 8) {
            // Entries past the eighth are never shown; with 10 entries, positions 8 and 9 are
            // never bound.
            return 8;
        } else {
            return mDatas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.login_item_property_repairs, parent, false);
            holder = new ViewHolder();
            holder.upLoadImage = (MyImageView) convertView.findViewById(R.id.upLoad_property_repairs);
            holder.deleteUpLoadImage = (ImageView) convertView.findViewById(R.id.delete_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every slot, recycled or new, gets the same width and height, which keeps the grid
        // square.
        ViewGroup.LayoutParams params = holder.upLoadImage.getLayoutParams();
        params.width = params.height = width;
        holder.upLoadImage.setLayoutParams(params);
        //判断如果是添加图标设置加号并且隐藏删除按钮
        if ("Add".equals(mDatas.get(index))) {
            // Each placeholder picks its icon: Add uses ic_addpic, Add1 uses ic_addpic1, and both
            // Add2 and Add3 use ic_addpic2.
            GlideUtils.loadImageViewDefault(mContext, R.drawable.ic_addpic, holder.upLoadImage);
            holder.deleteUpLoadImage.setVisibility(View.GONE);
        }
        if ("Add1".equals(mDatas.get(index))) {
            GlideUtils.loadImageViewDefault(mContext, R.drawable.ic_addpic1, holder.upLoadImage);
            holder.deleteUpLoadImage.setVisibility(View.GONE);
        }
        if ("Add2".equals(mDatas.get(index))) {
            GlideUtils.loadImageViewDefault(mContext, R.drawable.ic_addpic2, holder.upLoadImage);
            holder.deleteUpLoadImage.setVisibility(View.GONE);
        }
        if ("Add3".equals(mDatas.get(index))) {
            GlideUtils.loadImageViewDefault(mContext, R.drawable.ic_addpic2, holder.upLoadImage);
            holder.deleteUpLoadImage.setVisibility(View.GONE);
        } else {
            // This else branch runs for every entry except "Add3", so it repeats the placeholder
            // test before loading an entry as an image path.
            if (mDatas.get(index).equals("Add1")||mDatas.get(index).equals("Add2")||mDatas.get(index).equals("Add3")||mDatas.get(index).equals("Add")) {
                //如果是占位符不处理
            } else {
                //如果是图片进行显示
                GlideUtils.loadImageViewDefault(mContext, mDatas.get(index), holder.upLoadImage);
                holder.deleteUpLoadImage.setVisibility(View.VISIBLE);
                holder.deleteUpLoadImage.setImageResource(R.drawable.close);
            }
        }
        // This final test decides the delete button's visibility in every case and overrides the
        // settings made above.
        if ("Add".equals(mDatas.get(index)) || "Add1".equals(mDatas.get(index)) || "Add2".equals(mDatas.get(index)) || "Add3".equals(mDatas.get(index))) {
            holder.deleteUpLoadImage.setVisibility(View.GONE);
        } else {
            holder.deleteUpLoadImage.setVisibility(View.VISIBLE);
        }
        //图片或者加号的点击事件
        holder.upLoadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read at tap time from whatever list is current then; empty strings
                // fire no callback.
                if (!TextUtils.isEmpty(mDatas.get(index))) {
                    if (mOnItemViewClickListener != null) {
                        // Fires for image slots as well as placeholders, so the host tells them
                        // apart by the index.
                        mOnItemViewClickListener.onAdd(index);
                    }
                }
            }
        });
        // 删除按钮的点击事件
        holder.deleteUpLoadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mDatas.get(index))) {
                    if (mOnItemViewClickListener != null) {
                        // Passes the entry's string rather than its index.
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

        void onDelete(String imagePath);
    }

    private class ViewHolder {
        private MyImageView upLoadImage;
        private ImageView deleteUpLoadImage;
    }
}
