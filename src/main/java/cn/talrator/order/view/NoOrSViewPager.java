/*
 * Both touch interception and touch handling depend on one flag. With canScroll false, the pager
 * neither takes drags from its children nor moves under a finger.
 */
package cn.talrator.order.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class NoOrSViewPager extends ViewPager {
    /**
     * Defaults to true, so the pager swipes like a plain ViewPager until this is switched off.
     */
    private boolean canScroll = true;

    public NoOrSViewPager(Context context) {
        super(context);
    }

    public NoOrSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is off, the short-circuit skips the super call, so ViewPager tracks no
        // drag at all.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
