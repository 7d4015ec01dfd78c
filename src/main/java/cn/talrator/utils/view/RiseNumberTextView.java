/*
 * Animates the view's number from 0 to a set value with a ValueAnimator, showing each frame
 * through show(). Call withNumber and setDuration before start(). start() replaces any earlier
 * run, and detaching the view cancels it.
 */
package cn.talrator.utils.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A number that counts up from 0 to its value when start() is called: withNumber(float) shows two
 * decimals, withNumber(int) a whole number.
 */
public class RiseNumberTextView extends AppCompatTextView {

    private float mNumber;
    /**
     * Picks the format used in show(); it is set by whichever withNumber overload ran last.
     */
    private boolean mIsInt;
    private long mDuration = 1000;
    private EndListener mEndListener;
    private ValueAnimator mAnimator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView withNumber(float number) {
        mNumber = number;
        mIsInt = false;
        return this;
    }

    public RiseNumberTextView withNumber(int number) {
        mNumber = number;
        mIsInt = true;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public void setOnEnd(EndListener endListener) {
        mEndListener = endListener;
    }

    public void start() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Counts from 0 toward mNumber, so a negative number counts down and an unset one stays at
        // 0.
        mAnimator = ValueAnimator.ofFloat(0, mNumber);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                show(value);
                // The last frame redraws the exact mNumber and calls the end listener. A run
                // cancelled earlier never reaches fraction 1, so it does not call the listener.
                if (animation.getAnimatedFraction() >= 1f) {
                    show(mNumber);
                    if (mEndListener != null) {
                        mEndListener.onEndFinish();
                    }
                }
            }
        });
        mAnimator.start();
    }

    private void show(float value) {
        if (mIsInt) {
            // The cast drops the fraction toward zero: 12.7 shows as 12.
            setText(String.valueOf((int) value));
        } else {
            // Rounds to two decimals, so 3.14159 shows as 3.14; the fixed locale keeps the decimal
            // point the same whatever the device language.
            setText(String.format(Locale.CHINESE, "%.2f", value));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public interface EndListener {
        void onEndFinish();
    }
}
