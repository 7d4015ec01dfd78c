// Stand-in for SmartRefreshLayout 1.1 header module (header.MaterialHeader), written from the app's callers.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A spinner header: it grows in as the pull goes on and spins while refreshing. */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Only the first colour is applied here, as a fixed tint, whereas the library's header spins
     * through all the given colours in turn.
     */
    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            mProgress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
        float scale = Math.min(1f, Math.max(0f, percent));
        mProgress.setScaleX(scale);
        mProgress.setScaleY(scale);
    }

    @Override
    public void onStarted() {
        mProgress.setScaleX(1f);
        mProgress.setScaleY(1f);
    }

    @Override
    public void onFinished(boolean success) {
        mProgress.setScaleX(0f);
        mProgress.setScaleY(0f);
    }
}
