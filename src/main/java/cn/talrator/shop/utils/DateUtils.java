package cn.talrator.shop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the shop screens send and show them ("yyyy-MM-dd").
 */
public class DateUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * The day that lies the given number of days before today, as "yyyy-MM-dd".
     */
    public static String getNowDateBeforeTimea(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Parses "yyyy-MM-dd" into the start of that day; null when the text is no such date.
     */
    public static Date str2DateArriveDay(String date) {
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True while the shown month (1-12) lies after the month of minTime (milliseconds), so paging
     * back is still allowed.
     */
    public static boolean compareMonth(long minTime, int month, int year) {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minTime);
        return year * 12 + month > min.get(Calendar.YEAR) * 12 + min.get(Calendar.MONTH) + 1;
    }

    /**
     * True when the shown month (1-12) is the current month or later, so paging forward is not
     * allowed.
     */
    public static boolean compareMonth(int month, int year) {
        Calendar now = Calendar.getInstance();
        return year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }
}
