/*
 * Wraps LinearLayoutManager's layout pass so that an IndexOutOfBoundsException raised while
 * RecyclerView lays out its children is logged instead of crashing the app; everything else is
 * inherited unchanged.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * LinearLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException a
 * RecyclerView throws when its data changes while it lays out.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught here; any other exception from the
            // inherited layout still propagates.
            Log.e("WrapContentLinearLayout", "layout of changed data", e);
        }
    }
}
