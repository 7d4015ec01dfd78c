// Stand-in for QMUI Android 1.x (QMUIPullRefreshLayout), written from the app's callers.
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-down-to-refresh container: its content child follows the finger; released past the target
 * offset it stays there, shows a spinner and calls onRefresh() until finishRefresh().
 */
public class QMUIPullRefreshLayout extends FrameLayout {

    public interface OnPullListener {
        void onMoveTarget(int offset);

        void onMoveRefreshView(int offset);

        void onRefresh();
    }

    /** Where the refresh view sits for a given target offset. */
    public interface RefreshOffsetCalculator {
        int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight,
                                   int targetCurrentOffset, int targetInitOffset, int targetRefreshOffset);
    }

    private final ProgressBar mRefreshView;
    private View mTarget;
    private OnPullListener mListener;
    private RefreshOffsetCalculator mCalculator = new QMUIFollowRefreshOffsetCalculator();
    private boolean mEnableOverPull = true;
    private int mTargetRefreshOffset;
    private int mTargetOffset;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private final int mTouchSlop;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTargetRefreshOffset = (int) (72 * getResources().getDisplayMetrics().density);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        mRefreshView = new ProgressBar(context);
        mRefreshView.setVisibility(GONE);
        addView(mRefreshView, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    private View target() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mRefreshView) {
                    mTarget = getChildAt(i);
                    break;
                }
            }
        }
        return mTarget;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != mRefreshView) {
            mRefreshView.bringToFront();
        }
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setRefreshOffsetCalculator(RefreshOffsetCalculator calculator) {
        mCalculator = calculator;
    }

    public void setEnableOverPull(boolean enable) {
        mEnableOverPull = enable;
    }

    public void setTargetRefreshOffset(int offset) {
        mTargetRefreshOffset = offset;
    }

    /**
     * Only the first colour is used here, as a fixed tint, whereas QMUI's refresh view cycles
     * through all the given colours while it spins.
     */
    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            mRefreshView.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setToRefreshDirectly() {
        moveTargetTo(mTargetRefreshOffset);
        startRefresh();
    }

    /**
     * Here the content snaps back to 0 at once, whereas QMUI scrolls it back to its start with an
     * animation.
     */
    public void finishRefresh() {
        mRefreshing = false;
        mRefreshView.setVisibility(GONE);
        moveTargetTo(0);
    }

    private void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mRefreshView.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * Each offset is applied in one step with no animation, including the jump to the refresh
     * offset on release, whereas QMUI animates these moves with a scroller.
     */
    private void moveTargetTo(int offset) {
        View target = target();
        mTargetOffset = Math.max(0, offset);
        if (target != null) {
            target.setTranslationY(mTargetOffset);
        }
        int refreshHeight = mRefreshView.getLayoutParams().height;
        int refreshOffset = mCalculator.calculateRefreshOffset(-refreshHeight, refreshHeight / 2, refreshHeight,
                mTargetOffset, 0, mTargetRefreshOffset);
        mRefreshView.setTranslationY(refreshOffset);
        if (mTargetOffset > 0 && !mRefreshing) {
            mRefreshView.setVisibility(VISIBLE);
        } else if (mTargetOffset == 0 && !mRefreshing) {
            mRefreshView.setVisibility(GONE);
        }
        if (mListener != null) {
            mListener.onMoveTarget(mTargetOffset);
            mListener.onMoveRefreshView(refreshOffset);
        }
    }

    private boolean canTargetScrollUp() {
        View target = target();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canTargetScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int offset = (int) ((ev.getY() - mDownY) / 2);
                if (!mEnableOverPull) {
                    offset = Math.min(offset, mTargetRefreshOffset);
                }
                moveTargetTo(offset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mTargetOffset >= mTargetRefreshOffset && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveTargetTo(mTargetRefreshOffset);
                    startRefresh();
                } else {
                    moveTargetTo(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
