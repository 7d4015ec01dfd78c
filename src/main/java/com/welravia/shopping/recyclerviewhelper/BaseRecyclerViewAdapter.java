/*
 * RecyclerView adapter that inflates every row from getLayoutId into a RecyclerViewHolder and
 * keeps its items in mDatas, which may be null until the first insert. A change can replace the
 * list reference with setNewData or append with a range notify. With DiffUtil enabled, a change
 * goes through setItems, which diffs on the calling thread and then refills the same list object.
 * Click listeners are attached on each bind and report the position captured at that time.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends BaseAdapter<T, RecyclerViewHolder> {

    protected List<T> mDatas;
    protected Context mContext;

    /**
     * This leaves mDatas null. getItemCount, getItem, clearAll, clearData, setItems and
     * insertData check for that.
     */
    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public BaseRecyclerViewAdapter(List<T> datas, Context context) {
        // A null list becomes a new empty one; otherwise the caller's list is kept, and later
        // changes happen in it.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.mContext = context;
    }


    public void setNewData(List<T> data) {
        // Swaps the reference instead of copying, so the adapter then shares its data with the
        // caller; null gives an empty list.
        this.mDatas = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    protected abstract int getLayoutId();

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A layout id of 0 throws IllegalStateException before inflation.
        if (getLayoutId() == 0) {
            throw new IllegalStateException("The layout id must not be 0");
        }
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // adds the view itself.
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(this.getLayoutId(), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            bindItemData(holder, getItem(position), position, payloads);
            setupOnItemClick(holder, position);
        } else {
            this.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder viewHolder, final int position) {
        bindItemData(viewHolder, getItem(position), position);
        setupOnItemClick(viewHolder, position);
    }

    private void setupOnItemClick(final RecyclerViewHolder viewHolder, final int position) {
        if (getOnItemClickListener() != null) {// 设置点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, in both the position and id
                    // arguments of onItemClick.
                    getOnItemClickListener().onItemClick(null, viewHolder.itemView, position, position);
                }
            });
        }
    }

    private boolean mDiffUtilEnabled = false;
    private DiffCallback<T> mDiffCallback;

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
        // A null mDatas gives null; otherwise a negative position such as -1 is clamped to 0 and
        // returns the first item.
        return mDatas != null ? mDatas.get(Math.max(0, position)) : null;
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
        if (mDatas != null) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * 计算差异
     *
     * @param data
     * @param replace
     */
    public void setItems(@NonNull List<T> data, @NonNull DiffCallback<T> diffCallback, boolean replace) {
        // Creating the list first lets setItems run even after clearData or the context-only
        // constructor.
        if (mDatas == null) mDatas = new ArrayList<>();
        List<T> oldData = mDatas; //保存旧数据
        List<T> newData = new ArrayList<>(); //新数据
        if (replace) {
            newData.addAll(data);
        } else {
            newData.addAll(oldData);
            newData.addAll(data);
        }

        diffCallback.setItems(oldData, newData); // 传入新老数据
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                // mDatas still holds the old items here, so this counts the old size; an empty old
                // list gets a full refresh instead of a range insert.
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
        // clear and addAll keep the same list object, so a caller's list passed in at construction
        // is refilled as well.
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
        if (mDatas == null) mDatas = new ArrayList<>();
        mDatas.add(model);
        notifyItemRangeInserted(getItemCount() - 1, 1);
    }

    /**
     * 插入一组数据
     *
     * @param datas
     */
    @Override
    public void insertData(List<T> datas) {
        // Taken before the null check, so a null mDatas counts as 0 and leads to a full refresh.
        int position = getItemCount();
        if (mDatas == null) mDatas = new ArrayList<>();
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
                // clearAll empties the current list in place and notifies, then setNewData points
                // mDatas at newList and notifies again.
                clearAll();
                setNewData(newList);
            } else {
                insertData(newList);
            }
        }
    }

    /**
     * 删除
     */
    @Override
    public void delDate(int pos) {
        // mDatas must be non-null and pos must be in 0 to size-1, or this line throws.
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        //加这一行不然后面的会移动上去数据没有刷新
        if (pos != mDatas.size()) {
            // For example, with 4 items and pos 0, 3 remain and rows 0 to 2 rebind, renewing the
            // positions their click listeners captured.
            notifyItemRangeChanged(pos, mDatas.size() - pos);
        }
    }

    /**
     * 清空数据集
     */
    public void clearData() {
        if (mDatas != null) {
            mDatas.clear();
            // No notify is sent; with mDatas null, getItemCount reports 0 and the next insert
            // creates a new list.
            mDatas = null;
        }
    }

}
