package com.welravia.shopping.recyclerviewhelper;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up list views and puts a loaded page into a list's adapter, showing the list's
 * {@link StateLayout} as empty, error or normal.
 */
public class RecyclerViewUtils {

    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * A refresh replaces the rows with data, a next page appends it. With no rows at all the
     * state row shows empty, else it shows nothing. Answers whether this was the last page (it brought no rows).
     */
    @SuppressWarnings("unchecked")
    public static boolean loadData(RecyclerView recyclerView, BaseAdapter adapter, StateLayout stateLayout, List data, boolean isRefresh) {
        // a copy: the adapter keeps the list it is given and changes it later
        List rows = data == null ? new ArrayList() : new ArrayList(data);
        if (isRefresh) {
            adapter.insertData(rows, true);
        } else if (!rows.isEmpty()) {
            adapter.insertData(rows, false);
        }
        if (adapter.getItemCount() == 0) {
            stateLayout.setEmptyState();
        } else {
            stateLayout.setNormalState();
        }
        return rows.isEmpty();
    }

    /**
     * A failed load: the state row offers a retry.
     */
    public static void loadDataError(BaseAdapter adapter, StateLayout stateLayout) {
        stateLayout.setErrorState();
    }
}
