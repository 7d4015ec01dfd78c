/*
 * Lays its children out side by side in one row, the first at the row's full width and the rest
 * past its right edge, and shows those extra children by scrolling the group's content to the
 * left. slideTo clamps every scroll to the range 0..getMenuWidth, so open and close are its two
 * ends. The nested listener is attached to a RecyclerView. It keeps the row the current gesture
 * started on and the row last left open. onInterceptTouchEvent decides when a horizontal drag
 * begins; after that the RecyclerView sends the gesture's events to onTouchEvent, which moves the
 * row and then snaps it open or shut.
 */
package cn.talrator.shop.activity.clerk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row that slides left to show the menu views placed after its first (main) child, e.g. a
 * delete button. The list drives the sliding through OnSwipeItemTouchListener.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row always takes the full width it is offered; its height is taken from the tallest
        // child below.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The main child is forced to exactly the row width so it fills the visible area,
            // while each menu child is sized from its own layout width against the parent's spec.
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            // Example: a main child 120px tall and a menu button 96px tall give a row height of
            // 120.
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed end to end from x = 0, so the menu starts at the row's right edge
        // and stays hidden until the content scrolls. Every child gets the full row height,
        // whatever height it measured.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), getHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Width of the menu views, the farthest the row slides.
     */
    public int getMenuWidth() {
        int width = 0;
        // Starting at index 1 skips the main child. Two buttons 80 and 100 wide give 180. Measured
        // widths are 0 before the first measure pass, so the row cannot slide until then.
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public void slideTo(int x) {
        // With a 180px menu, slideTo(250) scrolls to 180 and slideTo(-30) scrolls to 0. A positive
        // scroll shifts the content left and exposes the menu.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    public void open() {
        slideTo(getMenuWidth());
    }

    public void close() {
        slideTo(0);
    }

    /**
     * Slides the row under a horizontal drag; on release it opens if dragged past half its menu,
     * else closes. A touch on another row closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The minimum sideways travel, in pixels, before a move counts as a drag; it comes from
         * the system's scaled touch slop.
         */
        private final int touchSlop;
        /**
         * This is null when the down lands on something that is not a SwipeItemLayout; in that
         * case both handlers ignore the gesture.
         */
        private SwipeItemLayout touched;
        /**
         * Only one open row is tracked at a time.
         */
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        /**
         * This holds the scroll offset of the touched row at the down, so a drag on a row that is
         * already open continues from its open position.
         */
        private int startScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A new down anywhere outside the open row closes that row first, even when
                    // the touch never becomes a drag.
                    if (opened != null && opened != touched) {
                        opened.close();
                        opened = null;
                    }
                    downX = e.getX();
                    downY = e.getY();
                    startScroll = touched != null ? touched.getScrollX() : 0;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // A drag starts only once the sideways travel beats both the slop and the
                    // vertical travel, so vertical list scrolls still pass through. With a slop of
                    // 16, dx -30 and dy 10 start a drag; dx -30 and dy 40 do not.
                    if (touched != null && !dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Stops containers above the list from taking over the horizontal gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
            // Returning true hands the rest of the gesture to onTouchEvent; until then the list
            // handles the touch itself.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left makes dx negative, so the scroll grows. From 0, dx
                    // -60 gives slideTo(60); from an open 180, dx +50 gives 130.
                    touched.slideTo(startScroll - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The threshold uses integer half the menu width. With a 180px menu, a release
                    // at 95 opens the row, and a release at 90 closes it because 90 > 90 is false.
                    if (touched.getScrollX() > touched.getMenuWidth() / 2) {
                        touched.open();
                        opened = touched;
                    } else {
                        touched.close();
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * A child's request not to intercept leaves dragging and touched unchanged here.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
