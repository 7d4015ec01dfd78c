/*
 * Built by chained setters and then build(), which needs setRecyclerView first and wraps whatever
 * adapter the list holds at that moment. After that, every scroll and every stop of scrolling runs
 * checkLoadMore, which passes a chain of guards before it sets the hint row to loading and asks
 * the callback for the next page. onDestroy runs only if the owner registers this object as a
 * lifecycle observer.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Paging of a list: wraps its adapter in a {@link HeaderAndFooterRecyclerViewAdapter} with the
 * hint layout as state row, and when the list is scrolled to its end asks the callback for the
 * next page, unless it is loading or has the last page. Lists shorter than a page have no next
 * page. Observes the owner's lifecycle to stop listening when it is destroyed.
 */
public class LoadMore implements LifecycleObserver {
    private final Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Defaults to 10; a list with fewer inner rows than this never asks for more.
     */
    private int mPageSize = 10;
    private StateLayout mHintLayout;
    private OnLoadMoreListener mCallBack;
    private HeaderAndFooterRecyclerViewAdapter mAdapter;

    /**
     * Checked both while scrolling and when scrolling stops, so a list that settles already at its
     * end still triggers a load.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkLoadMore();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkLoadMore();
            }
        }
    };

    private LoadMore(Context context) {
        this.mContext = context;
    }

    public static LoadMore with(Context context) {
        return new LoadMore(context);
    }

    public LoadMore setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        return this;
    }

    public LoadMore setPageSize(int pageSize) {
        this.mPageSize = pageSize;
        return this;
    }

    public LoadMore setHintLayout(StateLayout hintLayout) {
        this.mHintLayout = hintLayout;
        return this;
    }

    public LoadMore callBack(OnLoadMoreListener callBack) {
        this.mCallBack = callBack;
        return this;
    }

    public LoadMore build() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            mAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
        } else {
            // A plain adapter is wrapped and swapped in, while an already wrapped one is reused so
            // its headers and footers stay.
            mAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mAdapter);
        }
        if (mHintLayout != null) {
            mAdapter.setHintView(mHintLayout);
        }
        mRecyclerView.addOnScrollListener(mScrollListener);
        return this;
    }

    private void checkLoadMore() {
        if (mCallBack == null || mAdapter == null || mAdapter.getInnerAdapter() == null) {
            return;
        }
        int items = mAdapter.getInnerAdapter().getItemCount();
        // Requires the last outer position to be visible. Example: 10 rows plus a hint make 11
        // items, so position 10 must be on screen.
        if (items == 0 || lastVisiblePosition() < mAdapter.getItemCount() - 1) {
            return;
        }
        // On the last page, a row in normal state switches to no-more; other states are left
        // alone.
        if (mCallBack.isLastPage()) {
            if (mHintLayout != null && mHintLayout.getState() == StateLayout.STATE_NORMAL) {
                mHintLayout.setNoMoreState();
            }
            return;
        }
        // Example: with pageSize 10 and 7 rows, the first page was short, so no request is made.
        if (items < mPageSize || mCallBack.isLoading()) {
            return;
        }
        if (mHintLayout != null) {
            if (mHintLayout.getState() != StateLayout.STATE_NORMAL) {
                // loading already, or an error/empty row that waits for a tap
                return;
            }
            // Loading is set before the callback, so a scroll during the request finds a
            // non-normal state and returns.
            mHintLayout.setLoadingState();
        }
        mCallBack.onLoadNextPage(mRecyclerView);
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span, and the largest is used; passing
            // null lets the manager allocate the array.
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Other layout managers give -1, so paging never triggers for them.
        return -1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        // Once the callback is gone, any later check returns at once.
        mCallBack = null;
    }
}
