/*
 * Tracks the banner's current page and moves the RecyclerView to a requested page. The page index
 * is reduced modulo the adapter's item count, and the listener is notified after each move.
 */
package cn.talrator.sharemoney.view.Banner;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * banner 页码：当前页和翻页，页码超出数据条数时按条数取余
 */
public class CBLoopScaleHelper {

    private RecyclerView mRecyclerView;
    private int mCurrentItem;
    private OnPageChangeListener mListener;

    interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    CBLoopScaleHelper(RecyclerView recyclerView, OnPageChangeListener listener) {
        mRecyclerView = recyclerView;
        mListener = listener;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // With no adapter or no items, it returns early, leaving mCurrentItem and the listener
        // untouched.
        int count = mRecyclerView.getAdapter() == null ? 0 : mRecyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        // Wraps past the end: with 5 items, item 5 becomes 0 and item 7 becomes 2.
        mCurrentItem = item % count;
        // The RecyclerView must use a LinearLayoutManager or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (smoothScroll) {
            mRecyclerView.smoothScrollToPosition(mCurrentItem);
        } else {
            // Jumps without animation and puts the page's start flush with the list's start.
            layoutManager.scrollToPositionWithOffset(mCurrentItem, 0);
        }
        // Fires on every successful call, even when the page did not change.
        mListener.onPageSelected(mCurrentItem);
    }
}
