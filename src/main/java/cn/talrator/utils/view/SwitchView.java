/*
 * Draws an on/off switch as a pill-shaped track with a white knob, and turns taps into requests to
 * an OnStateChangedListener. The state changes only through setState, which toggleSwitch calls,
 * and each change redraws the view. The default listener applies every request at once, so a
 * listener that replaces it decides whether the switch moves.
 */
package cn.talrator.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch. getState() is STATE_SWITCH_ON (4) or STATE_SWITCH_OFF (1). A tap asks the
 * OnStateChangedListener to turn it on or off; the listener applies the change with
 * toggleSwitch() (without a listener the tap applies it at once).
 */
public class SwitchView extends View {

    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_ON = 4;

    private static final int COLOR_ON = Color.parseColor("#4CD864");
    private static final int COLOR_OFF = Color.parseColor("#E3E3E3");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mState = STATE_SWITCH_OFF;
    private OnStateChangedListener mListener = new OnStateChangedListener() {
        @Override
        public void toggleToOn() {
            toggleSwitch(true);
        }

        @Override
        public void toggleToOff() {
            toggleSwitch(false);
        }
    };

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 51 by 31 dp, adjusted to the parent's specs through resolveSize; at
        // density 2 that is 102 by 62 pixels.
        int width = resolveSize((int) (51 * density), widthMeasureSpec);
        int height = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean on = mState == STATE_SWITCH_ON;
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        mPaint.setColor(on ? COLOR_ON : COLOR_OFF);
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The track's corners use half the height, which makes its ends round. The knob sits one
        // track radius in from the left or right end, and its radius is 6% of the height smaller:
        // a height of 62 gives radius 31 and knob radius 27.28.
        float knobRadius = radius - height * 0.06f;
        canvas.drawCircle(on ? width - radius : radius, radius, knobRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Every event is consumed while the view is enabled, so the up event arrives here. A tap
        // is any up event, even one after the finger has moved off the view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // The listener is asked for the opposite of the current state. With the listener set to
        // null, the tap flips the state directly.
        if (mListener != null) {
            if (mState == STATE_SWITCH_ON) {
                mListener.toggleToOff();
            } else {
                mListener.toggleToOn();
            }
        } else {
            toggleSwitch(mState != STATE_SWITCH_ON);
        }
        return handled;
    }

    public int getState() {
        return mState;
    }

    public void setState(boolean isOn) {
        mState = isOn ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
        invalidate();
    }

    public void toggleSwitch(boolean isOn) {
        setState(isOn);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }
}
