package com.welravia.shopping.recyclerviewhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sets the state row (hint view) of a list wrapped by {@link HeaderAndFooterRecyclerViewAdapter}.
 */
public class RecyclerViewStateUtils {

    /**
     * Hides the loading row once a page is in.
     */
    public static void setFooterViewNormalState(RecyclerView recyclerView) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        View hint = ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).getHintView();
        if (hint instanceof StateLayout && ((StateLayout) hint).getState() == StateLayout.STATE_LOADING) {
            ((StateLayout) hint).setNormalState();
        }
    }
}
