/*
 * Base for vlayout delegate adapters. It holds the item list, the LayoutHelper that vlayout asks
 * for, and an inflater. Every bind looks up the item by position, hands it to the subclass's
 * bindItemData, and then wires the optional item click listener. A bind with payloads goes to the
 * four-argument overload, and an empty payload list falls back to a full bind. Each data helper
 * changes mDatas and then sends the matching RecyclerView notify call.
 */
package cn.talrator.qiyegou.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import cn.talrator.merchant.library.MyApplication;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：用于vlayout布局的相关adapter，vlayout无法使用BaseAdapter
 * 因为 onCreate 与onBind中，一个不需要item数据，一个需要；因此无法在onCreate就创建ViewHolder；
 * 需要把所有逻辑转移到onBind
 */
public abstract class BaseRecyclerDelegateAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    private LayoutHelper mLayoutHelper;
    protected Context mContext;
    protected LayoutInflater inflater;
    /**
     * The list-taking constructor replaces this empty list with its argument, which may be null;
     * getItemCount returns 0 for null.
     */
    protected List<T> mDatas = new ArrayList<>();
    private AdapterView.OnItemClickListener mItemClickListener;

    public BaseRecyclerDelegateAdapter(List<T> data, Context context, LayoutHelper layoutHelper) {
        this.mDatas = data;
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        inflater = LayoutInflater.from(mContext);
    }

    public BaseRecyclerDelegateAdapter(Context context, LayoutHelper layoutHelper) {
        this.mLayoutHelper = layoutHelper;
        // A null context falls back to the application instance for both the context and the
        // inflater.
        if (context == null) {
            mContext = MyApplication.getInstance();
            inflater = LayoutInflater.from(MyApplication.getInstance());
        } else {
            mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * 带payloads的绑定，实现局部刷新
     */
    @Override
    public void onBindViewHolder(final VH holder, final int position, final List<Object> payloads) {
        if (payloads.isEmpty()) {
            //执行全部刷新
            onBindViewHolder(holder, position);
        } else {
            // The four-argument bindItemData does nothing by default, so a subclass that does not
            // override it makes no change on a partial refresh.
            final T itemData = getItem(position);

            //绑定itemData和局部刷新的payloads
            bindItemData(holder, itemData, position, payloads);
            //点击事件
            setupOnItemClick(holder, position);
        }

    }

    /**
     * 全部刷新时的绑定
     */
    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final T itemData = getItem(position);

        //绑定itemData
        bindItemData(holder, itemData, position);
        //点击事件
        setupOnItemClick(holder, position);


    }

    /**
     * 子类在次处更新视图
     *
     * @param holder
     * @param itemData
     * @param position
     */
    protected abstract void bindItemData(final VH holder, final T itemData, final int position);

    //带有payloads的  暴露给外面的刷新
    protected void bindItemData(final VH holder, final T itemData, final int position, final List<Object> payloads) {

    }

    /**
     * 添加点击事件
     *
     * @param viewHolder
     * @param position
     */
    private void setupOnItemClick(final VH viewHolder, final int position) {
        if (mItemClickListener != null) {
            // The listener is read at bind time, so rows bound before setOnItemClickListener get
            // no click handler until they are bound again. The parent passed is null, and the id
            // equals the position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(null, viewHolder.itemView, position, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * 根据实际列表中的position ，返回对应的数据源
     *
     * @param i
     * @return
     */
    public T getItem(int i) {
        // A negative index is clamped to 0; for example, -1 returns the first item.
        return mDatas.get(Math.max(0, i));
    }

    /**
     * 获取data数据源
     *
     * @return
     */
    public List<T> getDataSource() {
        return mDatas;
    }


    /**
     * 列表全部更新
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 清空
     */
    public void clearAll() {
        mDatas.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 刷新列表 -1全刷新 ，指定刷新
     */
    public void refreshItem(int position) {
        if (position == -1) {
            this.notifyDataSetChanged();
        } else {
            // The payload 0 makes the payload list non-empty, so this row is bound through the
            // partial bindItemData overload.
            notifyItemChanged(position, 0);
        }
    }


    /**
     * 加载数据
     */
    public void insertData(T datas) {
        // The size before the add is the new item's index; with 3 items, the item goes in at 3.
        int insertPosition = getItemCount();
        mDatas.add(datas);
        notifyItemRangeInserted(insertPosition, 1);
    }

    /**
     * 数据替换
     */
    public void newData(List<T> datas) {
        // The caller's list becomes the adapter's data itself, so later helpers change that same
        // list.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void insertData(List<T> datas) {
        int startPosition = getItemCount();
        mDatas.addAll(datas);
        // Starting from an empty list, a full refresh is used. Otherwise only the new range is
        // notified; for example, 5 old items and 3 new ones give (5, 3).
        if (startPosition == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPosition, datas.size());
        }
    }

    /**
     * 删除条目
     *
     * @param positon 列表的位置
     */
    public void delDate(int positon){
        mDatas.remove(positon);
        // Rows after the removed one shift down, and their click listeners hold their old
        // positions, so they are rebound. For example, removing 2 of 6 leaves 5 and notifies (2,
        // 3). Removing the last row skips this.
        notifyItemRemoved(positon);
        if(positon!=mDatas.size()){//但是后面的数据的下标会重新设置的，```
            notifyItemRangeChanged(positon,mDatas.size()-positon);
        }
    }

    /**
     * item的点击事件
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


}
