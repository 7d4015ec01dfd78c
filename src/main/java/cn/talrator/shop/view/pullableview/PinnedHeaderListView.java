/*
 * The header view is not a child of the list. It is measured in onMeasure and laid out in
 * onLayout, then drawn by hand in dispatchDraw on top of the rows. configureHeaderView decides,
 * from the adapter's state for the first visible row, whether to draw it at the top, shift it up,
 * or hide it. onLayout calls it with the first visible position, and callers can do the same.
 * Pinning needs both a header view and an adapter implementing PinnedHeaderAdapter; without either
 * nothing is drawn.
 */
package cn.talrator.shop.view.pullableview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the current section pinned at its top; the next section's
 * header pushes it up. The adapter decides through PinnedHeaderAdapter.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * Values getPinnedHeaderState returns; any value other than VISIBLE or PUSHED_UP hides the
     * header.
     */
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    private PinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    /**
     * Read by dispatchDraw; only configureHeaderView changes it.
     */
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        // Requests layout so onMeasure and onLayout size and place the new header.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter clears mAdapter, and configureHeaderView then returns at once.
        mAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // Measured with the list's own specs, so the header follows the list's width.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Put back at the top-left before configureHeaderView may shift it.
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Shows, hides or pushes up the pinned header for the first visible row.
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        switch (mAdapter.getPinnedHeaderState(position)) {
            case PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, position, 255);
                // Lays the header out again only when it has moved, not on every call.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                int bottom = firstView != null ? firstView.getBottom() : mHeaderViewHeight;
                // Example: with a 40 px header and a first row whose bottom is at 25, y is -15.
                // The header then spans -15 to 25, its lower edge tracking that row's bottom. A
                // bottom of 40 or more keeps y at 0, as does having no first row.
                int y = bottom < mHeaderViewHeight ? bottom - mHeaderViewHeight : 0;
                mAdapter.configurePinnedHeader(mHeaderView, position, 255);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            default:
                mHeaderViewVisible = false;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // The header is drawn at its laid-out position even though it is not attached to the
            // list.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    /**
     * Adapter side of the pinned header: the state for a row (PINNED_HEADER_*) and filling the
     * header for it.
     */
    public interface PinnedHeaderAdapter {
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }
}
