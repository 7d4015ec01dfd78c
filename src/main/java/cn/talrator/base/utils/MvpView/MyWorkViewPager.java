/*
 * A view pager that takes every horizontal swipe itself, even when the swipe starts over a child
 * that could scroll horizontally.
 */
package cn.talrator.base.utils.MvpView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class MyWorkViewPager extends ViewPager {
    public MyWorkViewPager(@NonNull Context context) {
        super(context);
    }

    public MyWorkViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false tells the pager that no child can scroll, so it never leaves a drag to a
     * nested scroller.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return false;
    }
}
