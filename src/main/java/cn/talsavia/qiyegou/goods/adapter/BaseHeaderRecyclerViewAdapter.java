/*
 * Splits a RecyclerView's positions into a leading block of headers and a trailing block of items.
 * Every position maps to one of two view types, and that type routes creation and binding to the
 * subclass's header or item methods. getItemCount adds the two abstract counts. isHeader alone
 * decides both the view type and the bind branch, so the two cannot disagree for a position.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter whose first getHeaderCount() positions are headers and the rest items. Both bind calls
 * get the adapter position. On a GridLayoutManager the headers span the full width.
 */
public abstract class BaseHeaderRecyclerViewAdapter<H extends RecyclerView.ViewHolder, I extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Only a GridLayoutManager gets a span lookup; any other manager is left as it is. The manager
     * must be passed here, because nothing looks it up later.
     */
    public BaseHeaderRecyclerViewAdapter(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new HeaderGridSpanSizeLookup(this, manager));
        }
    }

    protected abstract int getHeaderCount();

    public abstract int getItemCount1();

    protected abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract I onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderViewHolder(H holder, int headerPosition);

    protected abstract void onBindItemViewHolder(I holder, int itemPosition);

    /**
     * With 2 headers, positions 0 and 1 are headers and position 2 onward are items; with 0
     * headers every position is an item.
     */
    public boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getItemCount1();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed on unchanged, so subclasses receive 1 for headers and 2 for
        // items.
        if (viewType == TYPE_HEADER) return onCreateHeaderViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * The unchecked casts hold only if onCreateHeaderViewHolder returns an H and
     * onCreateItemViewHolder returns an I, since isHeader picks the same branch here as it did for
     * the view type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            onBindHeaderViewHolder((H) holder, position);
        } else {
            onBindItemViewHolder((I) holder, position);
        }
    }
}
