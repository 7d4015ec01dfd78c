/*
 * Base for ListView-style adapters that adds an unregister which tolerates null and a per-row
 * cache of child views kept in the row's tag.
 */
package cn.talsavia.qiyegou.user.adapter;

import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

public abstract class BaseCustAdapter extends BaseAdapter {

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is skipped instead of being passed to the framework observable, which
		// rejects null.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * A class encapsulated the findViewById() method that supports the seamless recycling of convertView
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T get(View convertView, int id) {
		// The row's tag must be unset or hold this SparseArray; any other tag object makes this
		// cast fail.
		SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			convertView.setTag(viewHolder);
		}

		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = convertView.findViewById(id);
			viewHolder.put(id, childView);
		}

		return (T) childView;

	}
}
