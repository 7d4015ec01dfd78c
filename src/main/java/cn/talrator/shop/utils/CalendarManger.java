/*
 * Shows a calendar dialog that slides up from the bottom, either to pick a date range
 * (getTimeQuantum) or a single date (getTimePoint), and returns the choice through
 * TimeResponseListener as a map keyed by KCalendarConfig.StartTime and EndTime. The selection in
 * progress lives in static KCalendarConfig fields (choosStartData, choosEndData, nowTimeType),
 * which each method resets and its click listeners read and rewrite, so the state belongs to
 * whichever dialog was opened last. Tapping a day of the neighbouring month, or an arrow button,
 * pages the calendar, subject to DateUtils.compareMonth checks against minTime and the current
 * month. Date strings are split on '-' into year, month and day.
 */
package cn.talrator.shop.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.model.KCalendarConfig;
import cn.talrator.shop.view.KCalendar;
import cn.talrator.shop.view.KCalendar.OnCalendarDateChangedListener;
import cn.talrator.utils.app.TimeUtil;
import cn.talrator.utils.app.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CalendarManger {


    /**
     * Opens the range picker. nowTimeType tracks progress: "" means nothing picked, "1" means only
     * a start is picked, and "2" means the range is complete. A minTime above zero turns on the
     * lower paging limit. Non-empty input dates must contain at least two '-' characters, or the
     * substring or parseInt calls throw.
     */
    public static void getTimeQuantum(Context context,  long minTime,String choosStartData, String choosEndData, TimeResponseListener timeResponseListener) {
        // One map per dialog, shared by the confirm and today handlers, which overwrite both keys
        // before each delivery.
        Map<String, String> timeMap = new HashMap<>();
        Dialog mCalendarDialog = new Dialog(context,
                R.style.AlertDialogStyle);
        mCalendarDialog.setContentView(R.layout.shop_dialog_calendar);

        mCalendarDialog.getWindow().setWindowAnimations(R.style.CalendarDialogAnimatyion);
        LinearLayout ll_popup = (LinearLayout) mCalendarDialog.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_1));
        // Clears selection left in the static fields by an earlier dialog before the input dates
        // are applied.
        KCalendarConfig.choosStartData = "";
        KCalendarConfig.choosEndData = "";
        final TextView popupwindow_calendar_month = (TextView) mCalendarDialog
                .findViewById(R.id.popupwindow_calendar_month);
        TextView nowDateView = (TextView) mCalendarDialog.findViewById(R.id.choos_now_date);
        final KCalendar calendar = (KCalendar) mCalendarDialog
                .findViewById(R.id.popupwindow_calendar);
        Button bt_enter = (Button) mCalendarDialog.findViewById(R.id.popupwindow_calendar_bt_enter);
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Restores an earlier full range. The calendar is shown at the start date's month, and
        // both days are given their marker backgrounds.
        if (!TextUtils.isEmpty(choosStartData) && !TextUtils.isEmpty(choosEndData)) {
            KCalendarConfig.nowTimeType = "2";
            // The year is the text before the first '-', and the month is the text between the
            // first and last '-'.
            int firstKeyYear = Integer.parseInt(choosStartData.substring(0, choosStartData.indexOf("-")));
            int firstKeyMonth = Integer.parseInt(choosStartData.substring(choosStartData.indexOf("-") + 1, choosStartData.lastIndexOf("-")));
            popupwindow_calendar_month.setText(firstKeyYear + "年" + firstKeyMonth + "月");
            calendar.showCalendar(firstKeyYear, firstKeyMonth);
            calendar.setCalendarDayBgColor(choosStartData, KCalendarConfig.StartSingBg);
            calendar.showCalendar(firstKeyYear, firstKeyMonth);
            calendar.setCalendarDayBgColor(choosEndData, KCalendarConfig.EndSingBg);
            KCalendarConfig.choosStartData = choosStartData;
            KCalendarConfig.choosEndData = choosEndData;
            // compareDate returns 2 when both dates are equal, so a one-day range gets the
            // coincide background on top of the start marker.
            int compareDate = compareDate(DateUtils.str2DateArriveDay(KCalendarConfig.choosStartData), DateUtils
                    .str2DateArriveDay(KCalendarConfig.choosEndData));
            if (compareDate == 2) {
                calendar.setCalendarDayBgColor(choosStartData, KCalendarConfig.oincideSingBg);
            }
        } else if (!TextUtils.isEmpty(choosStartData)) {
            KCalendarConfig.nowTimeType = "1";
            int firstKeyYear = Integer.parseInt(choosStartData.substring(0, choosStartData.indexOf("-")));
            int firstKeyMonth = Integer.parseInt(choosStartData.substring(choosStartData.indexOf("-") + 1, choosStartData.lastIndexOf("-")));
            popupwindow_calendar_month.setText(firstKeyYear + "年" + firstKeyMonth + "月");
            calendar.showCalendar(firstKeyYear, firstKeyMonth);
            calendar.setCalendarDayBgColor(choosStartData, KCalendarConfig.StartSingBg);
            KCalendarConfig.choosStartData = choosStartData;
        } else {
            // With no earlier pick, start and end both default to TimeUtil.getNowTime().
            // choosEndData is therefore non-empty, and confirming without any tap passes the
            // end-date check.
            KCalendarConfig.nowTimeType = "";
            KCalendarConfig.choosStartData = KCalendarConfig.choosEndData = TimeUtil.getNowTime();
        }
        // These initial values are only placeholders in the map, because both handlers that
        // deliver it write the keys again first.
        timeMap.put(KCalendarConfig.StartTime, KCalendarConfig.choosStartData);
        timeMap.put(KCalendarConfig.EndTime, KCalendarConfig.choosEndData);
        mCalendarDialog.show();
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            public void onCalendarClick(int row, int col, String dateFormat) {
                // Only the month of the tapped day is parsed. It is compared with the shown month
                // to tell whether the day belongs to the previous month, the next month or the
                // current one.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1,
                        dateFormat.lastIndexOf("-")));

                // A day of the previous or next month switches the shown month
                if ((calendar.getCalendarMonth() - month == 1) || (calendar.getCalendarMonth() - month == -11)) {
                    // Here the shown month minus the tapped month is 1 or -11; the -11 case is a
                    // January view tapped on a December day (1 - 12). When minTime is positive and
                    // DateUtils.compareMonth(minTime, month, year) returns false, a toast is shown
                    // and nothing changes. In every case the tapped day is not selected, only
                    // paged to.
                    if (minTime > 0) {
                        if (!DateUtils.compareMonth(minTime, calendar.getCalendarMonth(), calendar.getCalendarYear())) {
                            ToastUtils.makeTextShort("查询范围不可早于注册时间");
                            return;
                        }
                        calendar.lastMonth();
                    } else {
                        calendar.lastMonth();
                    }

                } else if ((month - calendar.getCalendarMonth() == 1) || (month - calendar.getCalendarMonth() == -11)) {
                    // Here the tapped month is one after the shown month, or a December view was
                    // tapped on a January day (1 - 12 = -11). When DateUtils.compareMonth reports
                    // true, a toast is shown and paging is refused.
                    if (DateUtils.compareMonth(calendar.getCalendarMonth(), calendar.getCalendarYear())) {
                        ToastUtils.makeTextShort("查询范围不可超越当前时间");
                        return;
                    }
                    calendar.nextMonth();
                } else {
                    // A day of the shown month. In state "1" the tap is compared with the start.
                    // In state "" or "2" the tap begins a new range.
                    if(!TextUtils.isEmpty(KCalendarConfig.nowTimeType) && !"2".equals(KCalendarConfig.nowTimeType)){
                        if ("1".equals(KCalendarConfig.nowTimeType)) {
                            // compareDate(start, tapped) returns 1 when the tapped day is earlier,
                            // so it replaces the start. It returns -1 when the tapped day is
                            // later, so it becomes the end. It returns 2 for the same day, which
                            // becomes a one-day range.
                            int compareDate = compareDate(DateUtils.str2DateArriveDay(KCalendarConfig.choosStartData), DateUtils
                                    .str2DateArriveDay(dateFormat));
                            if(compareDate == 1){
                                // Clearing every background removes the old start marker before
                                // the earlier day is marked as the new start.
                                calendar.removeAllBgColor();
                                calendar.setCalendarDayBgColor(dateFormat,
                                        KCalendarConfig.StartSingBg);
                                KCalendarConfig.choosStartData = dateFormat;
                                KCalendarConfig.choosEndData = "";
                                KCalendarConfig.nowTimeType = "1";
                            } else if(compareDate == -1){
                                calendar.setCalendarDayBgColor(dateFormat,
                                        KCalendarConfig.EndSingBg);
                                KCalendarConfig.choosEndData = dateFormat;
                                KCalendarConfig.nowTimeType = "2";
                            } else if(compareDate == 2){
                                calendar.setCalendarDayBgColor(dateFormat,
                                        KCalendarConfig.oincideSingBg);
                                KCalendarConfig.choosEndData = dateFormat;
                                KCalendarConfig.nowTimeType = "2";
                            }
                        }
                    }else {
                        // Restarts the range: all markers are cleared, the tapped day becomes the
                        // start, and the end is emptied. Confirm is then refused until a second
                        // day is tapped.
                        calendar.removeAllBgColor();
                        calendar.setCalendarDayBgColor(dateFormat,
                                KCalendarConfig.StartSingBg);
                        KCalendarConfig.choosStartData = dateFormat;
                        KCalendarConfig.choosEndData = "";
                        KCalendarConfig.nowTimeType = "1";
                    }
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new OnCalendarDateChangedListener() {

            @Override
            public void onCalendarDateChanged(int year, int month) {
                popupwindow_calendar_month.setText(year + "年" + month + "月");
            }
        });
        // The back arrow applies the same minTime rule as tapping a day of the previous month.
        mCalendarDialog.findViewById(R.id.popupwindow_calendar_last_month)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (minTime > 0) {
                            if (!DateUtils.compareMonth(minTime, calendar.getCalendarMonth(), calendar.getCalendarYear())) {
                                ToastUtils.makeTextShort("查询范围不可早于注册时间");
                                return;
                            }
                            calendar.lastMonth();
                        } else {
                            calendar.lastMonth();
                        }
                    }
                });
        // The forward arrow applies the same current-month rule as tapping a day of the next
        // month.
        mCalendarDialog.findViewById(R.id.popupwindow_calendar_next_month)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (DateUtils.compareMonth(calendar.getCalendarMonth(), calendar.getCalendarYear())) {
                            ToastUtils.makeTextShort("查询范围不可超越当前时间");
                            return;
                        }
                        calendar.nextMonth();

                    }
                });
        // With a listener, confirm is refused while the end is empty; otherwise the current static
        // start and end are copied into the map and delivered. Without a listener, the dialog just
        // closes.
        bt_enter.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (timeResponseListener != null) {
                    if (TextUtils.isEmpty(KCalendarConfig.choosEndData)) {
                        ToastUtils.makeTextShort("未选择结束时间！");
                        return;
                    }
                    timeMap.put(KCalendarConfig.StartTime, KCalendarConfig.choosStartData);
                    timeMap.put(KCalendarConfig.EndTime, KCalendarConfig.choosEndData);
                    timeResponseListener.selectComplete(timeMap);
                }
                mCalendarDialog.dismiss();
            }
        });
        // The today shortcut sets both start and end to TimeUtil.getNowTime() and delivers them at
        // once, ignoring any days that were tapped.
        nowDateView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (timeResponseListener != null) {
                    KCalendarConfig.choosStartData = KCalendarConfig.choosEndData = TimeUtil.getNowTime();
                    timeMap.put(KCalendarConfig.StartTime, KCalendarConfig.choosStartData);
                    timeMap.put(KCalendarConfig.EndTime, KCalendarConfig.choosEndData);
                    timeResponseListener.selectComplete(timeMap);
                }
                mCalendarDialog.dismiss();
            }
        });
    }

    /**
     * Compares exact millisecond times. It returns 1 when dt1 is later, -1 when it is earlier and
     * 2 (not 0) when they are equal. A null argument throws NullPointerException.
     */
    public static int compareDate(Date dt1, Date dt2) {
        if (dt1.getTime() > dt2.getTime()) {
            System.out.println("dt1 在dt2后");
            return 1;
        } else if (dt1.getTime() < dt2.getTime()) {
            System.out.println("dt1在dt2前");
            return -1;
        } else {
            return 2;
        }
    }


    /**
     * Opens the single-date picker. It hides the today shortcut and its divider line, marks days
     * with OnceSingBg and delivers a map that holds only StartTime. It uses the same month paging
     * rules as getTimeQuantum.
     */
    public static void getTimePoint(Context context,  long minTime,String startDate, TimeResponseListener timeResponseListener) {
        Map<String, String> timeMap = new HashMap<>();
        final Dialog mCalendarDialog = new Dialog(context,
                R.style.AlertDialogStyle);
        mCalendarDialog.setContentView(R.layout.shop_dialog_calendar);

        mCalendarDialog.getWindow().setWindowAnimations(R.style.CalendarDialogAnimatyion);
        LinearLayout ll_popup = (LinearLayout) mCalendarDialog.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_1));

        final TextView popupwindow_calendar_month = (TextView) mCalendarDialog
                .findViewById(R.id.popupwindow_calendar_month);
        mCalendarDialog.findViewById(R.id.choos_now_date).setVisibility(View.GONE);
        mCalendarDialog.findViewById(R.id.tv_line).setVisibility(View.GONE);
        final KCalendar calendar = (KCalendar) mCalendarDialog
                .findViewById(R.id.popupwindow_calendar);
        Button bt_enter = (Button) mCalendarDialog.findViewById(R.id.popupwindow_calendar_bt_enter);
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // These fields are reset after the header is set. When startDate is given, choosStartData
        // stays empty until a day is tapped, and confirm then falls back to startDate.
        KCalendarConfig.choosStartData = "";
        KCalendarConfig.choosEndData = "";
        if (!TextUtils.isEmpty(startDate)) {
            int firstKeyYear = Integer.parseInt(startDate.substring(0, startDate.indexOf("-")));
            int firstKeyMonth = Integer.parseInt(startDate.substring(startDate.indexOf("-") + 1, startDate.lastIndexOf("-")));
            popupwindow_calendar_month.setText(firstKeyYear + "年" + firstKeyMonth + "月");
            calendar.showCalendar(firstKeyYear, firstKeyMonth);
            calendar.setCalendarDayBgColor(startDate, KCalendarConfig.OnceSingBg);
        } else {
            // Without a startDate, the start defaults to now, so confirming with no tap still
            // delivers a value.
            KCalendarConfig.choosStartData = TimeUtil.getNowTime();
        }
        timeMap.put(KCalendarConfig.StartTime, KCalendarConfig.choosStartData);
        mCalendarDialog.show();
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            public void onCalendarClick(int row, int col, String dateFormat) {
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1,
                        dateFormat.lastIndexOf("-")));

                // Same paging rules as the range picker: -11 is a January view tapped on a
                // December day, and minTime limits paging back only when it is positive.
                if ((calendar.getCalendarMonth() - month == 1) || (calendar.getCalendarMonth() - month == -11)) {
                    if (minTime > 0) {
                        if (!DateUtils.compareMonth(minTime, calendar.getCalendarMonth(), calendar.getCalendarYear())) {
                            ToastUtils.makeTextShort("查询范围不可早于注册时间");
                            return;
                        }
                        calendar.lastMonth();
                    } else {
                        calendar.lastMonth();
                    }
                } else if ((month - calendar.getCalendarMonth() == 1) || (month - calendar.getCalendarMonth() == -11)) {
                    if (DateUtils.compareMonth(calendar.getCalendarMonth(), calendar.getCalendarYear())) {
                        ToastUtils.makeTextShort("查询范围不可超越当前时间");
                        return;
                    }
                    calendar.nextMonth();
                } else {
                    // Any tap in the shown month replaces the single marker and the chosen date.
                    // There is no range state here.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat,
                            KCalendarConfig.OnceSingBg);
                    KCalendarConfig.choosStartData = dateFormat;
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                popupwindow_calendar_month.setText(year + "年" + month + "月");
            }
        });

        mCalendarDialog.findViewById(R.id.popupwindow_calendar_last_month)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (minTime > 0) {
                            if (!DateUtils.compareMonth(minTime, calendar.getCalendarMonth(), calendar.getCalendarYear())) {
                                ToastUtils.makeTextShort("查询范围不可早于注册时间");
                                return;
                            }
                            calendar.lastMonth();
                        } else {
                            calendar.lastMonth();
                        }
                    }
                });
        mCalendarDialog.findViewById(R.id.popupwindow_calendar_next_month)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (DateUtils.compareMonth(calendar.getCalendarMonth(), calendar.getCalendarYear())) {
                            ToastUtils.makeTextShort("查询范围不可超越当前时间");
                            return;
                        }
                        calendar.nextMonth();
                    }
                });
        // An empty choosStartData can only mean no day was tapped after a startDate was passed in,
        // so that startDate is sent back unchanged.
        bt_enter.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (timeResponseListener != null) {
                    if (TextUtils.isEmpty(KCalendarConfig.choosStartData)) {
                        timeMap.put(KCalendarConfig.StartTime, startDate);
                    } else {
                        timeMap.put(KCalendarConfig.StartTime, KCalendarConfig.choosStartData);
                    }
                    timeResponseListener.selectComplete(timeMap);
                }
                mCalendarDialog.dismiss();
            }
        });

    }


    /**
     * Receives the chosen dates when the user confirms, before the dialog closes. The range picker
     * fills StartTime and EndTime; the point picker fills only StartTime.
     */
    public interface TimeResponseListener {
        void selectComplete(Map<String,String> timeMap);

    }
}
