// Stand-in for Android-PickerView (view.TimePickerView), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute, second (those the type array turns on), kept inside
 * the start..end range; each change goes to the change listener, and submit hands the chosen Date to
 * the select listener.
 */
public class TimePickerView extends BasePickerView {

    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mCurrent = Calendar.getInstance();
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : yearEnd(2100);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    context.getResources().getDisplayMetrics()));
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(mCurrent.getTime());
                    }
                }
            });
            mWheels[i] = wheel;
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            if (shown) {
                wheels.addView(wheel);
                String label = options.labels != null && i < options.labels.length ? options.labels[i] : null;
                if (label != null && label.length() > 0) {
                    TextView labelView = new TextView(context);
                    labelView.setText(label);
                    // Each label always sits beside its wheel whatever centerLabel says, while the
                    // library can draw it only by the selected item.
                    labelView.setTextColor(0xFF333333);
                    labelView.setPadding(dp(2), 0, dp(8), 0);
                    wheels.addView(labelView);
                }
            }
        }
        addWheels(wheels);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private static Calendar yearEnd(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }

    /** Puts the wheels on the given date (kept inside the range). */
    public void setDate(Calendar date) {
        mCurrent.setTimeInMillis(date.getTimeInMillis());
        mCurrent.set(Calendar.MILLISECOND, 0);
        clamp();
        writeWheels();
    }

    private void clamp() {
        if (mCurrent.before(mStart)) {
            mCurrent.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mCurrent.after(mEnd)) {
            mCurrent.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private void writeWheels() {
        mWheels[0].setMinValue(mStart.get(Calendar.YEAR));
        mWheels[0].setMaxValue(mEnd.get(Calendar.YEAR));
        setRange(mWheels[1], 1, 12);
        setRange(mWheels[2], 1, mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH));
        setRange(mWheels[3], 0, 23);
        setRange(mWheels[4], 0, 59);
        setRange(mWheels[5], 0, 59);
        mWheels[0].setValue(mCurrent.get(Calendar.YEAR));
        mWheels[1].setValue(mCurrent.get(Calendar.MONTH) + 1);
        mWheels[2].setValue(mCurrent.get(Calendar.DAY_OF_MONTH));
        mWheels[3].setValue(mCurrent.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setValue(mCurrent.get(Calendar.MINUTE));
        mWheels[5].setValue(mCurrent.get(Calendar.SECOND));
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        if (wheel.getMaxValue() < min) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
    }

    private void readWheels() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int year = mWheels[0].getValue();
        int month = mWheels[1].getValue() - 1;
        c.set(year, month, 1);
        int day = Math.min(mWheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(year, month, day, mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        mCurrent.setTimeInMillis(c.getTimeInMillis());
        clamp();
        writeWheels();
    }

    /** The date the wheels show now. */
    public Date getSelectedDate() {
        return mCurrent.getTime();
    }

    @Override
    protected void onSubmit(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mCurrent.getTime(), clickView);
        }
    }

    public void returnData() {
        onSubmit(null);
    }
}
