/*
 * Staggered grid layout manager that, before each measure, marks as full span the views of items
 * for which the GridLayoutManager span size lookup returns more than 1, so each such item takes a
 * whole row.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            // mSpanSizeLookup must be set before the first measure with items, since it is read
            // here without a null check.
            if (mSpanSizeLookup.getSpanSize(i) > 1) { // 是否一行
                try {
                    // Fetching each wide position's view from the recycler lets its layout params
                    // be flagged before super lays it out; any exception is printed and that item
                    // is skipped.
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        StaggeredGridLayoutManager.LayoutParams lp = (LayoutParams) view.getLayoutParams();
                        lp.setFullSpan(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
