/*
 * Each position is mapped from outer to inner by subtracting the header count, and so is each
 * inner change reported by the data observer. When inner rows arrive, the observer also clears a
 * loading StateLayout hint row. Header, footer and hint holders are fresh frame wrappers of the
 * private ViewHolder type, which is how bind and attach tell them apart from inner rows.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter so header views come before its items, and footer views and one hint view
 * (the load-more/state row) after them. Changes of the inner adapter are passed on at their
 * shifted positions.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Types are taken from the bottom of the int range, because inner adapter types pass through
     * unchanged and must stay out of these ranges. Header i gets MIN_VALUE + i and footer j gets
     * MIN_VALUE + 100000 + j; for example, with 3 headers the types run from MIN_VALUE to
     * MIN_VALUE + 2.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 100000;
    private static final int TYPE_HINT = Integer.MIN_VALUE + 200000;

    private RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private View mHintView;

    /**
     * Registered on the inner adapter in setAdapter; each callback reports the change again on
     * this adapter, at positions shifted past the headers.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
            // A full change may have brought rows, so the loading row is cleared after notifying.
            rowsCame();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with 2 headers, a change to inner rows 0..4 (count 5) is reported here as
            // rows 2..6.
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
            rowsCame();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves are reported one item at a time: item i goes from fromPosition + headers + i
            // to toPosition + headers + i.
            int headers = getHeaderViewsCount();
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
            }
        }
    };

    /**
     * Rows have come: a loading state row shows nothing (a next page sets it loading again).
     */
    private void rowsCame() {
        // Acts only when the hint row is a StateLayout, the inner list has rows and the state is
        // loading; an error, empty or no-more row is left as is.
        if (mHintView instanceof StateLayout && innerCount() > 0
                && ((StateLayout) mHintView).getState() == StateLayout.STATE_LOADING) {
            ((StateLayout) mHintView).setNormalState();
        }
    }

    public HeaderAndFooterRecyclerViewAdapter() {
    }

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        setAdapter(innerAdapter);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old rows are reported as removed and the observer is dropped before the new adapter
        // is taken, so the list never holds positions from both.
        if (mInnerAdapter != null) {
            notifyItemRangeRemoved(getHeaderViewsCount(), mInnerAdapter.getItemCount());
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        this.mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
        // The new rows are reported at their shifted positions; from here on the observer forwards
        // the new adapter's changes.
        notifyItemRangeInserted(getHeaderViewsCount(), mInnerAdapter.getItemCount());
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Repeated calls keep the current views instead of swapping this adapter in again.
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    public void addHeaderView(View header) {
        if (header == null) {
            // Null is refused here because wrap would dereference the view later.
            throw new RuntimeException("header is null");
        }
        mHeaderViews.add(header);
        // A full refresh, because every inner, footer and hint position moves down by one.
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (mHeaderViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        if (footer == null) {
            throw new RuntimeException("footer is null");
        }
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (mFooterViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    /**
     * The state row shown after the footers (a {@link StateLayout} for loading, empty, error).
     */
    public void setHintView(View hintView) {
        // The StateLayout gets a link to this adapter so its empty state can check whether rows
        // exist.
        this.mHintView = hintView;
        if (hintView instanceof StateLayout) {
            ((StateLayout) hintView).setList(this);
        }
        notifyDataSetChanged();
    }

    public View getHintView() {
        return mHintView;
    }

    public View getFooterView() {
        // Returns only the first of possibly several footers, and null when there are none.
        return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
    }

    public View getHeaderView() {
        // Returns only the first header, and null when there are none.
        return mHeaderViews.isEmpty() ? null : mHeaderViews.get(0);
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        // Counts the hint row as a footer, so isFooter and the grid span lookup treat it the same
        // way.
        return mFooterViews.size() + (mHintView == null ? 0 : 1);
    }

    public boolean isHeader(int position) {
        // Example: with 2 headers, positions 0 and 1 are headers.
        return getHeaderViewsCount() > 0 && position < getHeaderViewsCount();
    }

    public boolean isFooter(int position) {
        // Footers are the last getFooterViewsCount positions. With 2 headers, 5 rows, 1 footer and
        // a hint there are 9 items, so positions 7 and 8 are footers.
        return getFooterViewsCount() > 0 && position >= getItemCount() - getFooterViewsCount();
    }

    int innerCount() {
        // Returns zero while no adapter is set, so the counts work before setAdapter is called.
        return mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + innerCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewsCount();
        int inner = innerCount();
        // Trace with 2 headers, 5 rows, 1 footer and a hint: position 1 gives TYPE_HEADER + 1,
        // position 4 the inner type of row 2, position 7 TYPE_FOOTER + 0, and position 8
        // TYPE_HINT.
        if (position < headers) {
            return TYPE_HEADER + position;
        } else if (position < headers + inner) {
            return mInnerAdapter.getItemViewType(position - headers);
        } else if (position - headers - inner < mFooterViews.size()) {
            return TYPE_FOOTER + position - headers - inner;
        } else {
            return TYPE_HINT;
        }
    }

    @Override
    public long getItemId(int position) {
        int headers = getHeaderViewsCount();
        // Only inner rows have ids; header, footer and hint rows answer NO_ID.
        if (position >= headers && position < headers + innerCount()) {
            return mInnerAdapter.getItemId(position - headers);
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses getItemViewType: the type's offset from its base is the view's index in its
        // list.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
            return new ViewHolder(wrap(mHeaderViews.get(viewType - TYPE_HEADER)));
        } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
            return new ViewHolder(wrap(mFooterViews.get(viewType - TYPE_FOOTER)));
        } else if (viewType == TYPE_HINT) {
            return new ViewHolder(wrap(mHintView));
        }
        // Any other type belongs to the inner adapter, which creates its own holder.
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * A header or footer view is held by a fresh frame each time, as a recycled holder may have
     * kept it as its child.
     */
    private View wrap(View view) {
        // A view can have only one parent, so it is detached from any old frame before it is added
        // to the new one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout frame = new FrameLayout(view.getContext());
        // RecyclerView.LayoutParams on the frame let it serve as an item view: full width, with
        // the height of its content.
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderViewsCount();
        // Header, footer and hint holders have nothing to bind; only inner rows are passed on, at
        // their inner position.
        if (position >= headers && position < headers + innerCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - headers);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int headers = getHeaderViewsCount();
        if (position >= headers && position < headers + innerCount()) {
            // The payload form is forwarded too, so partial rebinds of inner rows keep working.
            mInnerAdapter.onBindViewHolder(holder, position - headers, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holders of the private type are header, footer or hint rows, and in a staggered grid
        // they span all columns. Inner holders go to the inner adapter's hook.
        if (holder instanceof ViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else if (mInnerAdapter != null) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    /**
     * Marks the holders created here for wrapped views, which the instanceof checks rely on.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
