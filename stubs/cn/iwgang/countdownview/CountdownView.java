// Stand-in for cn.iwgang CountdownView, written from the app's callers.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/** Counts down from the given milliseconds, showing [D天 ]HH:MM:SS, and calls onEnd at zero. */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private static final long INTERVAL = 1000;

    private OnCountdownEndListener mEndListener;
    private long mEndAt;
    private long mRemain;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long remain = mEndAt - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                mRunning = false;
                allShowZero();
                if (mEndListener != null) {
                    mEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            updateShow(remain);
            long next = remain % INTERVAL;
            postDelayed(this, next == 0 ? INTERVAL : next);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's CountdownView, which is a plain View that draws its own digits styled
     * by its XML attributes, this stub is a TextView. Its countdown attributes are ignored, and
     * the time is set as text in one fixed format.
     */
    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        updateShow(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    public void start(long millisecond) {
        stop();
        if (millisecond <= 0) {
            allShowZero();
            return;
        }
        mEndAt = SystemClock.elapsedRealtime() + millisecond;
        mRunning = true;
        updateShow(millisecond);
        long next = millisecond % INTERVAL;
        postDelayed(mTick, next == 0 ? INTERVAL : next);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    public long getRemainTime() {
        return mRemain;
    }

    public void allShowZero() {
        updateShow(0);
    }

    /** Shows the given remaining time (rounded up to whole seconds) without starting the countdown. */
    public void updateShow(long ms) {
        mRemain = Math.max(0, ms);
        long seconds = (mRemain + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }
}
