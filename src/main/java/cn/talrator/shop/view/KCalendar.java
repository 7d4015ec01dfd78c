/*
 * Vertical LinearLayout built in code. init adds the weekday header and a 6x7 grid of TextViews
 * once, and showCalendar then fills that grid for a month. showCalendar rewrites the dates array,
 * which the cell click handlers read by row and column, and repaints every cell, so any change of
 * month or background goes through it. Backgrounds are kept in dayBgColorMap keyed by date text,
 * so a marked date shows its drawable whenever it falls in the grid. The date-changed listener
 * fires on each showCalendar call after it is set, including redraws for background changes.
 */
package cn.talrator.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar: a weekday header and 6 rows of 7 days (days of the neighbouring months greyed).
 * A tap reports the row, column and date ("yyyy-MM-dd"); days can be given a background, which
 * stays with the date across month changes until removed.
 */
public class KCalendar extends LinearLayout {

    /**
     * Sunday comes first to match the grid start computed in showCalendar; changing this order
     * means changing that offset too.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows always fit a month: at most 6 leading days plus 31 days is 37, fewer than 42 cells.
     */
    private static final int ROWS = 6;

    private int calendarYear;
    private int calendarMonth;
    /**
     * cells and dates are parallel arrays: dates[r][c] is the date text of the day drawn in
     * cells[r][c].
     */
    private TextView[][] cells = new TextView[ROWS][7];
    private String[][] dates = new String[ROWS][7];
    /**
     * Values are drawable resource ids, applied with setBackgroundResource.
     */
    private Map<String, Integer> dayBgColorMap = new HashMap<>();
    private OnCalendarClickListener onCalendarClickListener;
    private OnCalendarDateChangedListener onCalendarDateChangedListener;

    public KCalendar(Context context) {
        super(context);
        init(context);
    }

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String day : WEEK) {
            TextView view = new TextView(context);
            view.setText(day);
            view.setGravity(Gravity.CENTER);
            header.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                // Final copies give each listener its own position. The listener reads dates at
                // tap time, so it reports the date of the month shown at that moment.
                final int r = row;
                final int c = col;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCalendarClickListener != null) {
                            onCalendarClickListener.onCalendarClick(r, c, dates[r][c]);
                        }
                    }
                });
                cells[row][col] = cell;
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
        // Starts on the current month; no listener can be set yet, so this first draw is not
        // reported.
        Calendar now = Calendar.getInstance();
        showCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /**
     * Shows the month (1 to 12) of the year.
     */
    public void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        Calendar day = Calendar.getInstance();
        // clear removes the current time fields, so the calendar starts at midnight of the day set
        // next.
        day.clear();
        day.set(year, month - 1, 1);
        // Steps back to the Sunday on or before the 1st: if the 1st is a Wednesday, DAY_OF_WEEK is
        // 4 and SUNDAY is 1, so it moves back 3 days.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < 7; col++) {
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d", day.get(Calendar.YEAR),
                        day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
                dates[row][col] = date;
                TextView cell = cells[row][col];
                cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                // Only the month number is compared; the grid holds just the month shown and its
                // two neighbours, and days of those neighbours are greyed.
                cell.setTextColor(day.get(Calendar.MONTH) + 1 == month ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
                Integer bg = dayBgColorMap.get(date);
                if (bg != null) {
                    cell.setBackgroundResource(bg);
                } else {
                    // Reset explicitly because the cells are reused across months and would
                    // otherwise keep an old background.
                    cell.setBackgroundColor(Color.TRANSPARENT);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(year, month);
        }
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    public void lastMonth() {
        // Wraps to December of the previous year; nextMonth mirrors this by wrapping from 12 to
        // January.
        if (calendarMonth == 1) {
            showCalendar(calendarYear - 1, 12);
        } else {
            showCalendar(calendarYear, calendarMonth - 1);
        }
    }

    public void nextMonth() {
        if (calendarMonth == 12) {
            showCalendar(calendarYear + 1, 1);
        } else {
            showCalendar(calendarYear, calendarMonth + 1);
        }
    }

    /**
     * Marks the date ("yyyy-MM-dd") with the drawable.
     */
    public void setCalendarDayBgColor(String date, int bgResId) {
        // Calling this again for the same date replaces its drawable; every call redraws the whole
        // grid.
        dayBgColorMap.put(date, bgResId);
        showCalendar(calendarYear, calendarMonth);
    }

    public void removeAllBgColor() {
        // Redraws at once so the cleared dates lose their backgrounds on screen.
        dayBgColorMap.clear();
        showCalendar(calendarYear, calendarMonth);
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener onCalendarDateChangedListener) {
        this.onCalendarDateChangedListener = onCalendarDateChangedListener;
    }

    public interface OnCalendarClickListener {
        void onCalendarClick(int row, int col, String dateFormat);
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }
}
