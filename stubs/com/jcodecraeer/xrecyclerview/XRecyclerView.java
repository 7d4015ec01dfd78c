// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), written from the app's callers.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A RecyclerView with pull-down refresh and load-more at the end: pulled down at its top past a
 * threshold it calls LoadingListener.onRefresh() until refreshComplete(); scrolled to its end it
 * calls onLoadMore() (a footer row says it is loading) until loadMoreComplete(); after
 * setNoMore(true) the footer says there is no more and load-more stops until reset().
 * An empty view, if given, shows instead of the list while the adapter holds no items.
 * The caller's adapter is wrapped: the refresh header is row 0, so its item i is row i + 1, and the
 * footer is the last row. Its change notices are passed on with their positions as they are: the
 * callers count the header themselves (notifyItemRemoved(1 + position)).
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 2;

    private LoadingListener mLoadingListener;
    private Adapter mInnerAdapter;
    private WrapAdapter mWrapAdapter;
    private View mEmptyView;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private int mLimitNumberToCallLoadMore = 1;
    /**
     * Stored only: nothing here reads it, while the library uses it to choose the animated
     * indicator in its refresh header.
     */
    private int mRefreshProgressStyle;
    /**
     * Stored only: the library uses it for the indicator in its load-more footer, but this stub's
     * footer shows only text.
     */
    private int mLoadingMoreProgressStyle;
    /**
     * Stored only: this stub draws no arrow, while the library shows this image in its refresh
     * header.
     */
    private int mArrowImageRes;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "没有更多了";
    private float mDownY = -1;
    private final int mTouchSlop;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        mLimitNumberToCallLoadMore = Math.max(1, limit);
    }

    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        mLoadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        mArrowImageRes = resId;
    }

    public void setFootViewText(String loading, String noMore) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        updateFooter();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void refreshComplete() {
        mRefreshing = false;
        // The library collapses its visible refresh header here. This stub has no visible header
        // and only clears the list's offset, which the release in onTouchEvent has usually already
        // cleared.
        setTranslationY(0);
    }

    public void loadMoreComplete() {
        mLoadingData = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        updateFooter();
    }

    /** Back to the start state: not refreshing, not loading, more data possible. */
    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    public void refresh() {
        if (mPullRefreshEnabled && mLoadingListener != null && !mRefreshing) {
            mRefreshing = true;
            mLoadingListener.onRefresh();
        }
    }

    public void destroy() {
        mLoadingListener = null;
        if (mInnerAdapter != null) {
            try {
                mInnerAdapter.unregisterAdapterDataObserver(mObserver);
            } catch (IllegalStateException ignored) {
                // was not registered
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mInnerAdapter != null) {
            try {
                mInnerAdapter.unregisterAdapterDataObserver(mObserver);
            } catch (IllegalStateException ignored) {
                // was not registered
            }
        }
        mInnerAdapter = adapter;
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter();
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mObserver);
        applyFullSpan();
        checkEmpty();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applyFullSpan();
    }

    /** The header and the footer take a grid's whole width. */
    private void applyFullSpan() {
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapAdapter != null && (position == 0 || mWrapAdapter.isFooter(position))) {
                        return grid.getSpanCount();
                    }
                    return inner == null ? 1 : inner.getSpanSize(position);
                }
            });
        }
    }

    private void checkEmpty() {
        if (mEmptyView == null || mInnerAdapter == null) {
            return;
        }
        boolean empty = mInnerAdapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    private void updateFooter() {
        if (mWrapAdapter != null && mWrapAdapter.hasFooter()) {
            mWrapAdapter.notifyItemChanged(mWrapAdapter.getItemCount() - 1);
        }
    }

    private void bindFooter(TextView footer) {
        if (mNoMore) {
            footer.setText(mNoMoreHint);
            footer.setVisibility(VISIBLE);
        } else if (mLoadingData) {
            footer.setText(mLoadingHint);
            footer.setVisibility(VISIBLE);
        } else {
            footer.setText("");
            footer.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (mLoadingListener == null || !mLoadingMoreEnabled || mLoadingData || mNoMore || mRefreshing
                || mInnerAdapter == null || mInnerAdapter.getItemCount() == 0) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        int last = -1;
        // Only a LinearLayoutManager, or a GridLayoutManager, which extends it, yields a last
        // position here. The library also reads a StaggeredGridLayoutManager's last positions, but
        // here such a layout falls to the cannot-scroll test alone.
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        // the last visible row is item last - 1 (row 0 is the header)
        int total = mInnerAdapter.getItemCount();
        if (last - 1 >= total - mLimitNumberToCallLoadMore || (last < 0 && !canScrollVertically(1))) {
            mLoadingData = true;
            updateFooter();
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * At the top as the library tells it: the refresh header row is attached, at the list's top. (Being 0 px
     * high it counts as no visible row, so canScrollVertically(-1) holds even there.)
     */
    private boolean isOnTop() {
        ViewHolder header = findViewHolderForAdapterPosition(0);
        return header != null && header.itemView.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mPullRefreshEnabled || mRefreshing || mLoadingListener == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (mDownY < 0) {
                    mDownY = e.getRawY();
                }
                float dy = e.getRawY() - mDownY;
                if (dy > mTouchSlop && isOnTop()) {
                    // The library grows its header row as the user pulls and keeps that header
                    // showing while a refresh runs. This stub instead moves the whole list by a
                    // third of the drag, and it snaps back as soon as the finger is released.
                    setTranslationY(dy / 3);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float pulled = getTranslationY();
                mDownY = -1;
                if (pulled > 0) {
                    setTranslationY(0);
                    float threshold = 60 * getResources().getDisplayMetrics().density;
                    if (pulled >= threshold && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        refresh();
                    }
                    // the release goes on to the list too, which ends its own drag, as the library's does
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The caller's adapter after the refresh header row and before one footer row (the load-more state). */
    private class WrapAdapter extends Adapter<ViewHolder> {

        boolean hasFooter() {
            return mLoadingMoreEnabled && mLoadingListener != null;
        }

        boolean isFooter(int position) {
            return hasFooter() && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return 1 + mInnerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return mInnerAdapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 || isFooter(position) ? NO_ID : mInnerAdapter.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // shows nothing: a pull moves the whole list (onTouchEvent)
                View header = new View(parent.getContext());
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
                return new ViewHolder(header) {
                };
            }
            if (viewType == TYPE_FOOTER) {
                // The library's load-more footer shows a progress indicator beside its text, but
                // this stub's footer is a plain text row.
                TextView footer = new TextView(parent.getContext());
                footer.setGravity(Gravity.CENTER);
                footer.setTextColor(Color.GRAY);
                footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                footer.setPadding(0, pad, 0, pad);
                footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(footer) {
                };
            }
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isFooter(position)) {
                bindFooter((TextView) holder.itemView);
                return;
            }
            if (position > 0) {
                mInnerAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isFooter(position)) {
                bindFooter((TextView) holder.itemView);
                return;
            }
            if (position > 0) {
                mInnerAdapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_FOOTER && holder.getItemViewType() != TYPE_REFRESH_HEADER) {
                mInnerAdapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_FOOTER && holder.getItemViewType() != TYPE_REFRESH_HEADER) {
                mInnerAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_FOOTER && holder.getItemViewType() != TYPE_REFRESH_HEADER) {
                mInnerAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
