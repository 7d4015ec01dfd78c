/*
 * Shows exactly one child of a FrameLayout at a time. Index 0 is the first page and index 1 the
 * second, and any further child stays hidden. goTop and goNext switch between them, and the
 * listener hears only real changes.
 */
package cn.talsavia.qiyegou.goods.view.slide2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Two stacked pages, the goods page (first child) and its details (second child); one shows at a
 * time. onPageChange tells which one now shows (0 or 1).
 */
public class TowPageView extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageChange(int page);
    }

    private int mPage = 0;
    private OnPageChangeListener mListener;

    public TowPageView(Context context) {
        super(context);
    }

    public TowPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Once inflated, the children exist and page 0 is applied; the listener is not called here
        // because the page has not changed.
        showPage(mPage);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void goTop() {
        showPage(0);
    }

    public void goNext() {
        showPage(1);
    }

    public int getPage() {
        return mPage;
    }

    /**
     * Calling goNext twice notifies the listener once, since the second call leaves mPage
     * unchanged.
     */
    private void showPage(int page) {
        boolean changed = page != mPage;
        mPage = page;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == page ? VISIBLE : GONE);
        }
        if (changed && mListener != null) mListener.onPageChange(page);
    }
}
