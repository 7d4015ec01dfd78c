/*
 * Generic RecyclerView adapter over a list, leaving subclasses to bind one item to one view
 * holder. Each bind goes through bindItemData, using the payload overload when payloads are
 * present, and then re-attaches the click listener with that bind's position. The insert and
 * delete helpers change mDatas first and then send the matching notifications. Changes made to the
 * list directly show only after refresh or another notify call.
 */
package cn.talrator.merchant.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The list constructor keeps the caller's list itself, and getDataSource hands out this same
     * list; onDestroy sets it to null.
     */
    protected List<T> mDatas = new ArrayList<T>();


    protected Context mContext;

    protected LayoutInflater inflater;

    private AdapterView.OnItemClickListener mItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public BaseRecyclerAdapter(List<T> listDatas, Context context) {
        this.mDatas = listDatas;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 绑定数据的接口
     */
    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Non-empty payloads, such as the 0 that refreshItem sends, go to the payload overload,
        // which does nothing unless a subclass overrides it.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindItemData(holder, getItem(position), position, payloads);
            setupOnItemClick(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        bindItemData(holder, getItem(position), position);
        setupOnItemClick(holder, position);
    }

    /**
     * The listener is attached only if it was set before this bind. It reports the bound position
     * as both position and id, with a null parent.
     */
    private void setupOnItemClick(final VH holder, final int position) {
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(null, holder.itemView, position, position);
                }
            });
        }
    }

    protected void bindItemData(VH holder, T item, int position, List<Object> payloads) {
        // override this
    }

    abstract protected void bindItemData(VH holder, T item, int position);


    @Override
    public int getItemCount() {
        return null != mDatas ? mDatas.size() : 0;
    }

    public T getItem(int index) {
        // A negative index reads element 0; an index at or past the size throws.
        return this.mDatas.get(Math.max(0, index));
    }

    public List<T> getDataSource() {
        return this.mDatas;
    }

    public void refresh() {

        notifyDataSetChanged();
    }

    public void clearAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void refreshItem(int index) {
        if (index == -1) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(index, 0);
        }
    }

    public void insertData(T data) {
        mDatas.add(data);
        notifyItemRangeInserted(this.getItemCount() - 1, 1);// 局部刷新  （开始位置、个数）
    }

    public void insertData(List<T> listDatas) {
        int pos = this.getItemCount();
        mDatas.addAll(listDatas);
        // An empty list gets a full refresh. Otherwise, 3 existing items plus 2 new ones announce
        // notifyItemRangeInserted(3, 2).
        if (pos == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(pos, listDatas.size());// 局部刷新  （开始位置、个数）
        }
    }
    public void insertDataX(List<T> listDatas) {
        int pos = this.getItemCount();
        mDatas.addAll(listDatas);
        if (pos == 0) {
            notifyDataSetChanged();
        } else {
            // Positions are announced one past the list index, so 3 existing items plus 2 new ones
            // give notifyItemRangeInserted(4, 2).
            notifyItemRangeInserted(pos+1, listDatas.size());// 局部刷新  （开始位置、个数）
        }
    }
    public void delDate(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        // The following rows are rebound so their click listeners capture the shifted positions.
        // Removing index 1 from 5 items rebinds positions 1 to 3, while removing the last item
        // skips this step.
        if (position != mDatas.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, mDatas.size() - position);
        }
    }


    public void delDateDefaule(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void delDateX(int position) {
        mDatas.remove(position);
        // Notifications use the list index plus one: removing index 1 from 5 items reports a
        // removal at 2 and changes at 2 for 3 rows.
        notifyItemRemoved(1+position);
        if (position != mDatas.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(1+position, mDatas.size()-position);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Afterwards only getItemCount tolerates the null list; getItem and the mutators would throw
     * NullPointerException.
     */
    public void onDestroy() {
        this.mDatas.clear();
        this.mDatas = null;
    }

}
