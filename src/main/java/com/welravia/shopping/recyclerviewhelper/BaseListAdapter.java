/*
 * RecyclerView adapter whose items live in an AsyncListDiffer. Every change builds a new list and
 * submits it, and the differ computes the differences off the main thread and reports them to this
 * adapter through AdapterListUpdateCallback. Reads such as getItem and getItemCount use the
 * differ's current list, which can lag behind the last submitted list until the diff finishes.
 * mSubmittedList holds that last submission, so inserts build on it rather than on the lagging
 * current list.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.AdapterListUpdateCallback;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseAdapter<T, VH> {

    protected Context mContext;
    protected LayoutInflater inflater;

    private final AsyncListDiffer<T> mHelper;

    /**
     * Last list passed to submitList, and null after clearAll; inserts copy it, so quick
     * successive inserts keep items that the differ has not applied yet.
     */
    private List<T> mSubmittedList;

    protected BaseListAdapter(final Context context, @NonNull DiffUtil.ItemCallback<T> diffCallback) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mHelper = new AsyncListDiffer<>(new AdapterListUpdateCallback(BaseListAdapter.this),
                new AsyncDifferConfig.Builder<>(diffCallback).build());
    }

    protected BaseListAdapter(final Context context, @NonNull AsyncDifferConfig<T> config) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mHelper = new AsyncListDiffer<>(new AdapterListUpdateCallback(BaseListAdapter.this), config);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            // Payload binds skip setupOnItemClick; the listener set by the last full bind stays on
            // the item view and reads the position only when clicked.
            bindItemData(holder, getItem(position), position, payloads);
        } else {
            this.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(final VH viewHolder, final int position) {
        bindItemData(viewHolder, getItem(position), position);
        setupOnItemClick(viewHolder, position);
    }

    private void setupOnItemClick(final VH viewHolder, final int position) {
        if (getOnItemClickListener() != null) {// 设置点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a row that moved after binding
                    // reports its current index, and a row that is being removed reports nothing.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        getOnItemClickListener().onItemClick(null, viewHolder.itemView, adapterPosition, adapterPosition);
                    }
                }
            });
        }
    }

    public void submitList(@Nullable final List<T> list) {
        mSubmittedList = list;
        mHelper.submitList(list);
    }

    private List<T> copyOfSubmittedList() {
        return mSubmittedList == null ? new ArrayList<T>() : new ArrayList<>(mSubmittedList);
    }

    @Override
    public void insertData(T data) {
        // The latest submitted list is copied because AsyncListDiffer's current list is read-only.
        // Submitting that same instance would also be ignored as unchanged.
        List<T> itemList = copyOfSubmittedList();
        itemList.add(data);
        submitList(itemList);
    }

    @Override
    public void insertData(List<T> data) {
        List<T> itemList = copyOfSubmittedList();
        itemList.addAll(data);
        submitList(itemList);
    }

    @Override
    public void insertData(List<T> data, boolean replace) {
        if (replace) {
            // The caller's list is submitted as is and becomes the base for later inserts, which
            // copy it rather than change it.
            submitList(data);
        } else {
            insertData(data);
        }
    }

    /**
     * 删除
     */
    @Override
    public void delDate(int pos) {
        // Copies the differ's current list, not mSubmittedList; a pos outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        List<T> itemList = new ArrayList<>(getDataSource());
        itemList.remove(pos);
        submitList(itemList);
    }

    @Override
    public void clearAll() {
        // AsyncListDiffer shows null as an empty list, and copyOfSubmittedList then starts the
        // next insert from an empty list.
        submitList(null);
    }

    @Override
    public T getItem(int position) {
        return mHelper.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        return mHelper.getCurrentList().size();
    }

    @Override
    public List<T> getDataSource() {
        return mHelper.getCurrentList();
    }
}
