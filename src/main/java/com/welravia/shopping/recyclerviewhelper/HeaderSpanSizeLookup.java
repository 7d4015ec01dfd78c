package com.welravia.shopping.recyclerviewhelper;

import android.support.v7.widget.GridLayoutManager;

/**
 * Lets the header, footer and hint rows of a {@link HeaderAndFooterRecyclerViewAdapter} span the
 * whole width of a grid; the items keep one span each.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final HeaderAndFooterRecyclerViewAdapter adapter;
    private final int mSpanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeader(position) || adapter.isFooter(position) ? mSpanSize : 1;
    }
}
