/*
 * Base for ListView-style adapters that adds a per-row view cache. get finds a child by id once
 * and keeps it in a SparseArray stored as the row view's tag. Later calls for the same row and id
 * skip findViewById.
 */
package cn.talrator.shop.adapter;

import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

public abstract class CustBaseAdapter extends BaseAdapter {

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Ignore null observers instead of passing them on.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T get(View view, int id) {
        // The row's tag must be left to this cache; any other object stored there fails this cast
        // with a ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // An id not found caches null, so it is searched again on the next call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
