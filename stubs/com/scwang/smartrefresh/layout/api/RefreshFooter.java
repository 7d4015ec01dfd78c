// Stand-in for SmartRefreshLayout 1.1 (api.RefreshFooter), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows (or stops showing) that there is no more data to load. */
    void setNoMoreData(boolean noMoreData);
}
