// Stand-in for QMUI Android 1.x (QMUIRadiusImageView), written from the app's callers.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView clipped to rounded corners, or to a circle after setCircle(true). */
public class QMUIRadiusImageView extends ImageView {

    private boolean mCircle;
    private int mCornerRadius;
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircle(boolean circle) {
        mCircle = circle;
        invalidate();
    }

    public boolean isCircle() {
        return mCircle;
    }

    public void setCornerRadius(int radius) {
        mCornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if ((mCircle || mCornerRadius > 0) && w > 0 && h > 0) {
            mClip.reset();
            mRect.set(0, 0, w, h);
            float radius = mCircle ? Math.min(w, h) / 2f : mCornerRadius;
            if (mCircle) {
                mClip.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
            } else {
                mClip.addRoundRect(mRect, radius, radius, Path.Direction.CW);
            }
            int save = canvas.save();
            canvas.clipPath(mClip);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
