/*
 * Abstract base for the RecyclerView adapters in this package: it fixes the item access and
 * list-changing operations that subclasses implement, and it stores one
 * AdapterView.OnItemClickListener that subclasses attach to item views while binding.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import java.util.List;

/**
 *功能;列表适配器的基类
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected abstract void bindItemData(VH viewHolder, T itemData, int position);

    /**
     * The shown subclasses call this overload instead of the full bind when payloads are present,
     * so leaving it empty keeps a payload rebind from changing the row.
     */
    protected void bindItemData(VH viewHolder, T itemData, int position, List<Object> payloads) {

    }

    public abstract T getItem(int position);

    public abstract List<T> getDataSource();

    public abstract void insertData(T t);

    public abstract void insertData(List<T> list);

    public abstract void insertData(List<T> list, boolean replace);

    public abstract void delDate(int position);

    public abstract void clearAll();

    private AdapterView.OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return this.mItemClickListener;
    }

}
