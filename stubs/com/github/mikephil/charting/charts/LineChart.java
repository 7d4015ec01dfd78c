// Stand-in for MPAndroidChart, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws each data set of its LineData as a line (straight or smoothed) over x and y axes, with
 * optional fill, circles, grid, labels, legend and description. A tap selects the nearest point:
 * it is highlighted, the marker is drawn there and the listener is told.
 */
public class LineChart extends Chart {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private IMarker mMarker;
    private OnChartValueSelectedListener mListener;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private float mMaxHighlightDistance;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private float mMinX;
    private float mMaxX;
    private float mMinY;
    private float mMaxY;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mMaxHighlightDistance = dp(500);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMaxHighlightDistance(float distanceDp) {
        mMaxHighlightDistance = dp(distanceDp);
    }

    /** Removes the data and the selection: the no-data text shows in their place. */
    public void clear() {
        setData(null);
    }

    /** Forgets the selected value. */
    public void resetTracking() {
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mHighlight == null ? null : new Highlight[]{mHighlight};
    }

    /** Draws the lines growing in along x and y over the given milliseconds. */
    public void animateXY(int durationX, int durationY) {
        animatePhase(true, durationX);
        animatePhase(false, durationY);
    }

    private void animatePhase(final boolean x, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    mPhaseX = (float) animation.getAnimatedValue();
                } else {
                    mPhaseY = (float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /**
     * Only a 10% margin above is added, even over a custom maximum, and a flat range widens by 1
     * upward only. The library's y axis adds 10% of the range both above and below, only on a side
     * with no custom limit, and widens a flat range by 1 on each side.
     */
    private void computeRanges() {
        mMinX = Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        mMinY = Float.MAX_VALUE;
        mMaxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                mMinY = Math.min(mMinY, e.getY());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        if (mXAxis.hasCustomMinimum()) {
            mMinX = mXAxis.getAxisMinimum();
        }
        if (mXAxis.hasCustomMaximum()) {
            mMaxX = mXAxis.getAxisMaximum();
        }
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        if (y.hasCustomMinimum()) {
            mMinY = y.getAxisMinimum();
        } else if (mAxisLeft.hasCustomMinimum() || mAxisRight.hasCustomMinimum()) {
            mMinY = mAxisLeft.hasCustomMinimum() ? mAxisLeft.getAxisMinimum() : mAxisRight.getAxisMinimum();
        }
        if (y.hasCustomMaximum()) {
            mMaxY = y.getAxisMaximum();
        }
        if (mMaxX <= mMinX) {
            mMaxX = mMinX + 1;
        }
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1;
        }
        float spaceTop = (mMaxY - mMinY) * 0.1f;
        mMaxY += spaceTop;
    }

    /**
     * Here phase X squeezes every x position toward the left edge and phase Y squeezes toward the
     * bottom of the content area. In the library, the x phase limits how many entries are drawn,
     * and the y phase scales the y values.
     */
    private float px(float x) {
        return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width() * mPhaseX;
    }

    private float py(float y) {
        return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height() * mPhaseY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (mNoDataText != null && mNoDataText.trim().length() > 0) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        computeRanges();
        float labelSize = dp(Math.max(mXAxis.getTextSize(), mAxisLeft.getTextSize()));
        float pad = dp(8);
        float legendHeight = mLegend.isEnabled() && mLegend.getForm() != Legend.LegendForm.NONE ? dp(mLegend.getTextSize()) + pad : 0;
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        // Outside y labels get a fixed 32dp margin here. The library measures the label text to
        // size the offsets.
        float left = getPaddingLeft() + pad + (yLabelsOutside(mAxisLeft) ? dp(32) : 0);
        float right = getWidth() - getPaddingRight() - pad - (yLabelsOutside(mAxisRight) ? dp(32) : 0);
        float top = getPaddingTop() + pad + (xLabels && xTop ? labelSize + pad : 0);
        float bottom = getHeight() - getPaddingBottom() - pad - legendHeight - (xLabels && xBottom ? labelSize + pad : 0);
        mContent.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawXAxis(canvas, labelSize, xTop, xBottom);
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);

        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
        drawLegend(canvas, sets);
        drawDescription(canvas);
    }

    private boolean yLabelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled()
                && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private void drawXAxis(Canvas canvas, float labelSize, boolean top, boolean bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        // The step starts at the granularity (or 1) and doubles while there are more than twice
        // max(labelCount, 2) intervals. For example, range 30 with labelCount 6 goes 1, 2, 4 and
        // stops at 4, since 30/4 = 7.5 ≤ 12. The library instead rounds an interval near
        // labelCount labels.
        float step = mXAxis.isGranularityEnabled() ? Math.max(mXAxis.getGranularity(), 1e-6f) : 1f;
        float range = mMaxX - mMinX;
        int count = mXAxis.getLabelCount();
        while (range / step > Math.max(count, 2) * 2) {
            step *= 2;
        }
        mPaint.setStrokeWidth(dp(1));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(labelSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(mMinX / step) * step; x <= mMaxX + 1e-4f; x += step) {
            float cx = mContent.left + (x - mMinX) / range * mContent.width();
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(cx, mContent.top, cx, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getFormattedLabel(x);
                if (bottom) {
                    canvas.drawText(label, cx, mContent.bottom + labelSize + dp(4), mTextPaint);
                }
                if (top) {
                    canvas.drawText(label, cx, mContent.top - dp(4), mTextPaint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            if (bottom || !top) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
            if (top) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        // Labels sit at count evenly spaced values from the minimum to the maximum, so they are
        // not rounded. The library rounds the interval to a tidy step unless the label count is
        // forced.
        int count = axis.getLabelCount();
        float step = (mMaxY - mMinY) / (count - 1);
        mPaint.setStrokeWidth(dp(1));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mTextPaint.setTextAlign(leftSide == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float lx = leftSide ? (outside ? mContent.left - dp(4) : mContent.left + dp(4))
                : (outside ? mContent.right + dp(4) : mContent.right - dp(4));
        for (int i = 0; i < count; i++) {
            float value = mMinY + step * i;
            float cy = mContent.bottom - (value - mMinY) / (mMaxY - mMinY) * mContent.height();
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, cy, mContent.right, cy, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(value), lx, cy + dp(axis.getTextSize()) / 3f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            float x = leftSide ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private Path linePath(ILineDataSet set) {
        Path path = new Path();
        int n = set.getEntryCount();
        Entry prev = null;
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (prev == null) {
                path.moveTo(x, y);
            } else {
                float x0 = px(prev.getX());
                float y0 = py(prev.getY());
                LineDataSet.Mode mode = set.getMode();
                if (mode == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, y0);
                    path.lineTo(x, y);
                } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (x0 + x) / 2f;
                    path.cubicTo(mid, y0, mid, y, x, y);
                } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float dx = (x - x0) * set.getCubicIntensity();
                    path.cubicTo(x0 + dx, y0, x - dx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            prev = e;
        }
        return path;
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        Path line = linePath(set);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), mContent.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            int save = canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawRect(mContent, mPaint);
                mPaint.setAlpha(255);
            }
            canvas.restoreToCount(save);
        }
        if (set.getLineWidth() > 0f) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, mPaint);
        }
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), mPaint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setColor(Color.DKGRAY);
            mTextPaint.setTextSize(dp(9));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float v = e.getY();
                String text = v == (long) v ? String.valueOf((long) v) : String.format(java.util.Locale.US, "%.1f", v);
                canvas.drawText(text, px(e.getX()), py(e.getY()) - dp(6), mTextPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlightEntry == null
                || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        float x = px(mHighlightEntry.getX());
        float y = py(mHighlightEntry.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        if (set.isDashedHighlightLineEnabled()) {
            float[] dash = set.getHighlightDash();
            mPaint.setPathEffect(new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
        }
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        if (mMarker != null) {
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas, List<ILineDataSet> sets) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        float size = dp(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(size);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = size * 0.8f;
        float total = 0;
        for (ILineDataSet set : sets) {
            total += formSize + dp(4) + mTextPaint.measureText(String.valueOf(set.getLabel())) + dp(10);
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - dp(8) - total;
                break;
            default:
                x = getPaddingLeft() + dp(8);
                break;
        }
        float baseline = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + size : getHeight() - getPaddingBottom() - dp(4);
        for (ILineDataSet set : sets) {
            mPaint.setColor(set.getColor());
            mPaint.setStyle(Paint.Style.FILL);
            float cy = baseline - size / 3f;
            switch (mLegend.getForm()) {
                case LINE:
                    mPaint.setStrokeWidth(dp(2));
                    canvas.drawLine(x, cy, x + formSize, cy, mPaint);
                    break;
                case CIRCLE:
                    canvas.drawCircle(x + formSize / 2f, cy, formSize / 2f, mPaint);
                    break;
                case EMPTY:
                    break;
                default:
                    canvas.drawRect(x, cy - formSize / 2f, x + formSize, cy + formSize / 2f, mPaint);
                    break;
            }
            x += formSize + dp(4);
            String label = String.valueOf(set.getLabel());
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null) {
            return;
        }
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(8),
                getHeight() - getPaddingBottom() - dp(8), mTextPaint);
    }

    /**
     * Only a finger lift is acted on, even after the finger has moved. The drag, scale and
     * pinch-zoom flags are stored but not read here, while the library also pans, zooms and
     * highlights during a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX(), event.getY());
            performClick();
            return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectNearest(float touchX, float touchY) {
        if (mContent.isEmpty()) {
            return;
        }
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        // Every entry of every highlight-enabled set competes by straight-line pixel distance. The
        // library first narrows to the entries closest to the touch in x, then picks among those
        // by pixel distance.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = px(e.getX()) - touchX;
                float dy = py(e.getY()) - touchY;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = e;
                    bestSet = s;
                }
            }
        }
        // A repeat tap on the highlighted point keeps it selected here. The library clears the
        // highlight when the same value is tapped again.
        if (best == null || bestDistance > mMaxHighlightDistance) {
            mHighlight = null;
            mHighlightEntry = null;
            if (mListener != null) {
                mListener.onNothingSelected();
            }
        } else {
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
            mHighlightEntry = best;
            if (mListener != null) {
                mListener.onValueSelected(best, mHighlight);
            }
        }
        invalidate();
    }
}
