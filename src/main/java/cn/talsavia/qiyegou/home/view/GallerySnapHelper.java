/*
 * GallerySnapHelper changes snapping for horizontal layout managers. The child whose start edge is
 * nearest the padded start becomes the snap target, and the scroll needed is the gap between that
 * edge and the padded start. Vertical layout managers get the parent's snap view and a zero
 * distance.
 */
package cn.talsavia.qiyegou.home.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps a horizontal goods row so that an item lines up with the row's start, gallery style.
 */
public class GallerySnapHelper extends LinearSnapHelper {

    private OrientationHelper mHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHelper(layoutManager);
            // The distance is positive when the item starts right of the padding. For example,
            // start 140 with padding 16 gives 124, so the row scrolls that item 124 px to the
            // left.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        OrientationHelper helper = getHelper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        // Only children that are currently laid out are compared; with none, null is returned and
        // no snap happens.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * The helper is bound to one layout manager, so it is cached and rebuilt only when a different
     * one is passed.
     */
    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHelper == null || mHelper.getLayoutManager() != layoutManager) {
            mHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHelper;
    }
}
