/*
 * TextView that draws a filled circle, an outline and a progress arc behind its text, and can run
 * a countdown on the view's own message queue. setProgress fixes both the current and the starting
 * value. start() resets to the starting value and posts progressChangeTask. That task lowers
 * progress by one, redraws, notifies the listener and reposts itself until progress reaches 0.
 * stop() and detaching from the window remove the pending step.
 */
package cn.talrator.money.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Round text view with a countdown ring. start() counts the progress down by one step at a time
 * from the value given to setProgress to 0, spread over setTimeMillis, and reports each step to
 * the listener.
 */
public class CircleTextProgressbar extends TextView {
    private int outLineColor = Color.GRAY;
    private int inCircleColor = Color.WHITE;
    private int progressColor = Color.BLUE;
    private int outLineWidth = 4;
    private int progressLineWidth = 8;
    private long timeMillis = 3000;
    /**
     * The value a countdown begins at, and the value that fills the whole circle; 0 or less draws
     * no arc.
     */
    private int startProgress = 100;
    private int progress = 100;
    private int listenerWhat;
    private OnCountdownProgressListener mCountdownProgressListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copy, so only one step chain runs.
            removeCallbacks(this);
            progress--;
            // Clamps the case of a start value of 0, where the first step would reach -1. The
            // listener then gets 0 and no further step is posted.
            if (progress < 0) {
                progress = 0;
            }
            invalidate();
            if (mCountdownProgressListener != null) {
                mCountdownProgressListener.onProgress(listenerWhat, progress);
            }
            if (progress > 0) {
                postDelayed(this, stepMillis());
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        super(context);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setInCircleColor(int inCircleColor) {
        this.inCircleColor = inCircleColor;
        invalidate();
    }

    /**
     * Sets the current value, which is also the value a countdown starts from.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.startProgress = progress;
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.mCountdownProgressListener = listener;
    }

    public void start() {
        // Cancels a running countdown first, so two step chains never run together.
        stop();
        progress = startProgress;
        invalidate();
        postDelayed(progressChangeTask, stepMillis());
    }

    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    private long stepMillis() {
        // Each step gets an equal share of the time: 3000 ms over 100 steps is 30 ms a step.
        // Integer division drops the remainder, so 3000 over 7 steps is 428 ms a step.
        return startProgress > 0 ? timeMillis / startProgress : timeMillis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by the progress stroke width so the thick arc stays inside the view.
        float radius = size / 2f - progressLineWidth;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(inCircleColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(outLineWidth);
        mPaint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setColor(progressColor);
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at the top (-90 degrees) and sweeps clockwise in proportion, so progress
        // 25 of 100 gives 90 degrees.
        float sweep = startProgress > 0 ? 360f * progress / startProgress : 0;
        canvas.drawArc(mArcRect, -90, sweep, false, mPaint);

        // The text is drawn last, above the circle and arc.
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }
}
