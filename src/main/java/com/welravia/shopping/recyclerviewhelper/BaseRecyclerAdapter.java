/*
 * RecyclerView adapter over a plain list, mDatas, that it changes in place and follows with
 * matching notify calls. Inserts either append and notify the new range or, when DiffUtil is
 * enabled, go through setItems. setItems diffs old against new on the calling thread, dispatches
 * the updates, then copies the new items into the same mDatas object. Click listeners are attached
 * during bind and report the position captured at that bind.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseAdapter<T, VH> {

    /**
     * The list constructor replaces this with the caller's list itself, so the adapter's changes
     * also show up in that list.
     */
    protected List<T> mDatas = new ArrayList<T>();
    /**
     * Chooses the diff path in insertData(List, boolean); setDiffCallback turns it on, and a
     * default callback is created lazily when none was set.
     */
    private boolean mDiffUtilEnabled = false;
    protected Context mContext;
    protected LayoutInflater inflater;
    private DiffCallback<T> mDiffCallback;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(List<T> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            bindItemData(holder, getItem(position), position, payloads);
            setupOnItemClick(holder, position);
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
                    // position is the one captured at bind, so a row shifted by an insert without
                    // a rebind reports its old index; delDate's range change makes later rows
                    // rebind and capture their new positions.
                    getOnItemClickListener().onItemClick(null, viewHolder.itemView, position, position);
                }
            });
        }
    }

    public void enableDiffUtil() {
        mDiffUtilEnabled = true;
    }

    public void disableDiffUtil() {
        mDiffUtilEnabled = false;
    }

    public void setDiffCallback(@NonNull DiffCallback<T> diffCallback) {
        this.mDiffCallback = diffCallback;
        enableDiffUtil();
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Math.max turns a negative position such as -1 into 0, so the call returns the first item
        // instead of throwing; an empty list still throws.
        return mDatas.get(Math.max(0, position));
    }

    @Override
    public List<T> getDataSource() {
        return mDatas;
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    @Override
    public void clearAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    /**
     * 计算差异
     *
     * @param data
     * @param replace
     */
    public void setItems(@NonNull List<T> data, @NonNull DiffCallback<T> diffCallback, boolean replace) {
        List<T> oldData = mDatas; //保存旧数据
        List<T> newData = new ArrayList<>(); //新数据
        if (replace) {
            newData.addAll(data);
        } else {
            newData.addAll(oldData);
            newData.addAll(data);
        }

        diffCallback.setItems(oldData, newData); // 传入新老数据
        // calculateDiff runs on the calling thread, so a large list is fully diffed there before
        // any notify goes out.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                // getItemCount still reports the old size while updates are dispatched, because
                // mDatas is refilled only afterwards; for example, an empty old list and 3 new
                // items give onInserted(0, 3) with a count of 0, so a full refresh is sent.
                if (getItemCount() == 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(position, count);
                }
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count, payload);
            }
        });
        // Refilling oldData keeps mDatas the same object, so a list handed to the constructor is
        // updated too.
        oldData.clear();
        oldData.addAll(newData);
    }

    /**
     * 只插入一条数据
     *
     * @param model
     */
    @Override
    public void insertData(T model) {
        mDatas.add(model);
        // After the add, the new item sits at size-1; for example, at index 4 in a list that grew
        // from 4 to 5 items.
        notifyItemRangeInserted(getItemCount() - 1, 1);
    }

    /**
     * 插入一组数据
     *
     * @param datas
     */
    @Override
    public void insertData(List<T> datas) {
        // Read before addAll, so it is the first new index; an empty start gets a full refresh
        // instead.
        int position = getItemCount();
        mDatas.addAll(datas);
        if (position == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, datas.size());
        }
    }

    /**
     * 插入一组数据
     *
     * @param newList
     * @param replace
     */
    @Override
    public void insertData(List<T> newList, boolean replace) {
        if (mDiffUtilEnabled) {
            if (mDiffCallback == null) {
                mDiffCallback = new DefaultDiffCallback<>();
            }
            setItems(newList, mDiffCallback, replace);
        } else {
            if (replace) {
                // clearAll notifies a full refresh, then insertData on the now empty list sends a
                // second one.
                clearAll();
            }
            insertData(newList);
        }
    }

    /**
     * 删除
     */
    @Override
    public void delDate(int pos) {
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        //加这一行不然后面的会移动上去数据没有刷新
        if (pos != mDatas.size()) {
            // For example, with 5 items and pos 1, 4 remain and rows 1 to 3 are rebound, so their
            // click listeners capture the shifted positions.
            notifyItemRangeChanged(pos, mDatas.size() - pos);
        }
    }

    /**
     * 清空数据集
     */
    public void clearData() {
        // No notify is sent, and afterwards mDatas is a new empty list, so getItemCount reports 0.
        mDatas.clear();
        mDatas = new ArrayList<T>();
    }

}
