// Stand-in for SmartRefreshLayout 1.1 (listener.OnRefreshLoadMoreListener), written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
