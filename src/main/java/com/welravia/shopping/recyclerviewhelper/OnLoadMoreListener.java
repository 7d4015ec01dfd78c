package com.welravia.shopping.recyclerviewhelper;

import android.view.View;

/**
 * What {@link LoadMore} asks of a paged list: load the next page, and whether a load is running
 * or the last page is in.
 */
public interface OnLoadMoreListener {
    void onLoadNextPage(View view);

    boolean isLoading();

    boolean isLastPage();
}
