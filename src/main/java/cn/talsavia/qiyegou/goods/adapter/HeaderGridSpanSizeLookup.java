/*
 * Lets header rows of a BaseHeaderRecyclerViewAdapter fill a whole grid row. For a header
 * position, getSpanSize returns the layout manager's current span count, for example 2 on a
 * two-column grid, and it returns 1 for any other position.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.support.v7.widget.GridLayoutManager;

public class HeaderGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private BaseHeaderRecyclerViewAdapter<?,?> mAdapter;
    private GridLayoutManager mGridLayoutManager;

    public HeaderGridSpanSizeLookup(BaseHeaderRecyclerViewAdapter<?,?> adapter, GridLayoutManager layoutManager){
        this.mAdapter = adapter;
        this.mGridLayoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (mAdapter.isHeader(position))return mGridLayoutManager.getSpanCount();
        return 1;
    }
}
