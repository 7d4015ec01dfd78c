/*
 * A nested scroll view that stretches a chosen header view when the user drags down while already
 * scrolled to the top, then animates it back to its resting height on release or cancel.
 * setPullZoomView must be called before any touch arrives, because dispatchTouchEvent reads the
 * zoom view's layout params on every event. Touch handling also stops ancestors from intercepting
 * the gesture, allowing it again only when an upward vertical drag happens at the bottom.
 */
package cn.talsavia.qiyegou.goods.view.slide;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class VerticalScrollView extends NestedScrollView implements ObservableView {

    private View zoomView;
    /**
     * Resting height of the zoom view; stretching grows from it and the reset animation returns to
     * it.
     */
    private int zoomViewInitHeight = 0;
    private float downX;
    private float downY;
    /**
     * Finger Y where stretching began, so the stretch measures only the distance pulled past the
     * top.
     */
    private float mFirstPosition = 0;
    /**
     * True while a downward pull is stretching, so later moves keep stretching without rechecking
     * the scroll position.
     */
    private Boolean mScaling = false;

    public VerticalScrollView(Context context) {
        this(context,null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPullZoomView(View zoomView) {
        this.zoomView = zoomView;
        zoomViewInitHeight = zoomView.getLayoutParams().height;
        // MATCH_PARENT and WRAP_CONTENT are negative flags rather than sizes, so the real height
        // is read after layout via post.
        if (zoomViewInitHeight == LayoutParams.MATCH_PARENT || zoomViewInitHeight == LayoutParams.WRAP_CONTENT) {
            zoomView.post(new Runnable() {
                @Override
                public void run() {
                    zoomViewInitHeight = zoomView.getHeight();
                }
            });
        }
    }

    private void resetZoomView() {
        final ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        // Shrinks linearly from the current stretched height to zoomViewInitHeight over 200 ms,
        // e.g. from 400 to 300 at percent 0.5 gives 400 - 100 * 0.5 = 350.
        final float initialHeight = zoomView.getLayoutParams().height;

        ValueAnimator animator = ObjectAnimator.ofFloat(0F, 1.0f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                lp.height = (int) (initialHeight - (initialHeight - zoomViewInitHeight)*percent);
                zoomView.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final ViewGroup.LayoutParams layoutParams = zoomView.getLayoutParams();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Keep ancestors from taking the gesture from its very start.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                float deltaX = currentX - downX;
                float deltaY = currentY - downY;
                boolean scrollToBottom = false;
                // Only mostly vertical moves are handled; horizontal ones leave scrollToBottom
                // false.
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    if (deltaY > 0) {
                        /**
                         * 向下拉动
                         */
                        if (!mScaling) {
                            // Stretching starts only with content at the very top; otherwise break
                            // skips the intercept update and normal scrolling takes the move.
                            if (getScrollY() == 0) {
                                mFirstPosition = ev.getY();// 滚动到顶部时记录位置，否则正常返回
                            } else {
                                break;
                            }
                        }
                        // Damped by 0.2, so a 150 px pull past mFirstPosition adds 30 px of
                        // height.
                        int pullDeltaY = (int) ((ev.getY() - mFirstPosition) * 0.2);
                        if (pullDeltaY >= 0) {
                            mScaling = true;
                            layoutParams.height = zoomViewInitHeight + pullDeltaY;
                            zoomView.setLayoutParams(layoutParams); // 设置拉伸
                        } else {
                            // Finger is back above the start point, so no stretch is applied.
                            break;
                        }
                    } else {
                        /**
                         * 向上拉动
                         */
                        scrollToBottom = isBottom();
                    }
                }
                // The parent may intercept only after an upward drag at the bottom.
                getParent().requestDisallowInterceptTouchEvent(!scrollToBottom);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Runs on every release, even if nothing was stretched.
                mScaling = false;
                resetZoomView();//恢复初始状态
                break;
            default:
        }
        // Every event still reaches NestedScrollView, so its own scrolling runs alongside the
        // stretching.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void goTop() {
        scrollTo(0, 0);
    }

    @Override
    public boolean isTop() {
        // Direction -1 asks about scrolling up; unable means already at the top.
        return !canScrollVertically(-1);
    }

    @Override
    public boolean isBottom() {
        return !canScrollVertically(1);
    }

}
