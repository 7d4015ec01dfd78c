/*
 * Looks only at where each gesture starts and ends. On down it records Y; on up it compares the
 * whole drag with four times the system touch slop. A downward drag at the list top starts a
 * refresh, and an upward drag at the list end starts a load. The state field blocks new requests
 * until the owner calls refreshFinish or loadmoreFinish.
 */
package cn.talrator.shop.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * Wraps one list. Pulling down while the list is at its top asks for a refresh, pulling up while it
 * is at its end asks for the next page; the owner reports the outcome with refreshFinish or
 * loadmoreFinish (SUCCEED or FAIL), which ends the pull.
 */
public class PullToRefreshLayout extends FrameLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private OnRefreshListener mListener;
    /**
     * Any value other than IDLE blocks new requests; only the two finish methods reset it.
     */
    private int state = IDLE;
    private float downY;
    private int touchSlop;

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Example: a scaled slop of 8 px needs a drag of more than 32 px to trigger.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void refreshFinish(int refreshResult) {
        // Either result returns the layout to IDLE so that the next pull can fire.
        state = IDLE;
    }

    public void loadmoreFinish(int refreshResult) {
        state = IDLE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Positive when the finger moved down since the down event.
                float dy = ev.getY() - downY;
                if (state == IDLE && mListener != null) {
                    // The edge is checked when the finger lifts, so the list must be at its top at
                    // that moment.
                    if (dy > touchSlop && canPullDown()) {
                        state = REFRESHING;
                        mListener.onRefresh(this);
                    } else if (dy < -touchSlop && canPullUp()) {
                        state = LOADING;
                        mListener.onLoadMore(this);
                    }
                }
                break;
            default:
                break;
        }
        // Events always pass on, so the child keeps scrolling as usual.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canPullDown() {
        View child = getChildAt(0);
        if (child instanceof AbsListView) {
            AbsListView list = (AbsListView) child;
            // An empty list counts as at the top. Otherwise row 0 must be first and its top not
            // cut off.
            return list.getCount() == 0 || (list.getFirstVisiblePosition() == 0
                    && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= 0));
        }
        // Other children use canScrollVertically; with no child, a pull is always accepted.
        return child == null || !child.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View child = getChildAt(0);
        if (child instanceof AbsListView) {
            AbsListView list = (AbsListView) child;
            // The end counts as reached when the last row is visible, even partly, or when the
            // list is empty.
            return list.getCount() == 0 || list.getLastVisiblePosition() == list.getCount() - 1;
        }
        return child == null || !child.canScrollVertically(1);
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
