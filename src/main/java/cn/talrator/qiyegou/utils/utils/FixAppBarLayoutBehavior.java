/*
 * AppBarLayout behavior that lets the default pre-scroll and scroll handling run first. It then
 * ends a fling-driven nested scroll once the app bar has reached either end.
 */
package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

@Keep
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * CoordinatorLayout calls this (Context, AttributeSet) constructor when a behavior is named in
     * layout XML.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only negative leftover movement is checked here, meaning scrolling toward the top that
        // the target could not consume.
        if (dyUnconsumed < 0) {
            stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
        }
    }

    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        // Touch scrolls are left alone. An offset of 0 means fully expanded, and minus the total
        // scroll range means fully collapsed. For example, with range 200, offset -200 and dy 15,
        // the fling is stopped.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int curOffset = getTopAndBottomOffset();
            boolean isTopAppBarMax = dy < 0 && curOffset == 0;
            boolean isBottomAppBarMin = dy > 0 && curOffset == -child.getTotalScrollRange();
            if (isTopAppBarMax || isBottomAppBarMin) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
