/*
 * Feeds merchant photo beans to a list-style widget, one image cell per bean, loading each bean's
 * image URL with Glide into a reused cell. The list is supplied at construction or swapped with
 * setDatas. At most nine cells are ever shown.
 */
package com.cymevel.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.talrator.base.utils.MvpView.MyImageView;
import cn.talrator.utils.glide.GlideUtils;

import com.cymevel.brand.R;
import com.cymevel.brand.model.BrandMerchantPhotoBean;

import java.util.List;

public class BrandAddPiceNewAdapter extends BaseAdapter {
    protected Context mContext;
    /**
     * 布局装载器对象
     */
    protected LayoutInflater mInflater;
    /**
     * 数据集合
     */
    protected List<BrandMerchantPhotoBean> mDatas;
    private boolean mIsOperation=true;
    public BrandAddPiceNewAdapter(Context context, List<BrandMerchantPhotoBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mDatas == null||mDatas.size()==0) {
            return 0;
        }
        // Caps the count at nine: a list of 12 photos yields 9 cells, and the beans after index 8
        // are never drawn.
        if(mDatas!=null&&mDatas.size()>9){
            return 9;
        }
        return mDatas.size();
    }
    /**
     * Only replaces the list and the flag; the caller must still call notifyDataSetChanged for the
     * widget to redraw.
     */
    public void setDatas(List<BrandMerchantPhotoBean> mDatas,boolean isOperation) {
        this.mDatas = mDatas;
        mIsOperation=isOperation;
    }



    @Override
    public BrandMerchantPhotoBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.brand_item_add_price_new, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The placeholder background is set once when the cell is inflated, and recycled cells
            // keep it.
            viewHolder.iv_pcie.setBackgroundResource(R.drawable.icon_add_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getItem does not check bounds, which holds here because getCount never exceeds the list
        // size.
        GlideUtils.loadImageView(mContext, getItem(position).imgerUrl,viewHolder.iv_pcie);


        return convertView;
    }
    private class ViewHolder {
        private MyImageView iv_pcie;

        ViewHolder(View view) {
            iv_pcie = (MyImageView) view.findViewById(R.id.iv_pcie);
        }
    }
}
