/*
 * Static helpers that give an XRecyclerView a linear or grid layout manager, randomly chosen
 * refresh and load-more progress styles, an empty view and an arrow image; the two methods differ
 * only in the layout manager they set.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.Random;

public class XRecyclerViewSetting {

    public static void unifySet(Context context, XRecyclerView mXRecyclerView, int orientation, int imgResId, View emptyView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(orientation);
        mXRecyclerView.setLayoutManager(mLayoutManager);
        mXRecyclerView.setRefreshProgressStyle(getProgressStyle());
        mXRecyclerView.setLoadingMoreProgressStyle(getProgressStyle());

        mXRecyclerView.setEmptyView(emptyView);
        mXRecyclerView.setArrowImageView(imgResId);
    }

    public static void unifySetGrid(Context context, XRecyclerView mXRecyclerView, int spanCount, int imgResId, View emptyView) {

        mXRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        mXRecyclerView.setRefreshProgressStyle(getProgressStyle());
        mXRecyclerView.setLoadingMoreProgressStyle(getProgressStyle());

        mXRecyclerView.setEmptyView(emptyView);
        mXRecyclerView.setArrowImageView(imgResId);
    }

    private static int getProgressStyle() {
        // nextInt(28) yields 0 to 27, so the style falls in -1 to 26; each call draws anew, so the
        // refresh and load-more styles can differ.
        return new Random().nextInt(28) - 1;
    }
}
