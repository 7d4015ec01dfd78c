package cn.talrator.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Times of a group buying: its start as text, the time left until its end, the countdown text.
 */
public class GroupBuyingTimeTuils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd HH:mm:ss" (or plain milliseconds) as epoch milliseconds; 0 when unreadable.
     */
    public static long getStringToLong(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            try {
                return Long.parseLong(time.trim());
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
    }

    /**
     * How long ago the group started, from the elapsed milliseconds; "" for -1 (no start time).
     */
    public static String getStartTime(long elapsed) {
        if (elapsed < 0) {
            return "";
        }
        long minutes = elapsed / 60000;
        if (minutes < 1) {
            return "刚刚开始";
        } else if (minutes < 60) {
            return minutes + "分钟前开始";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前开始";
        }
        return minutes / (24 * 60) + "天前开始";
    }

    /**
     * Milliseconds from now until the end time; with nextEarlyMorning, or without an end time,
     * until the coming midnight.
     */
    public static Long getSecondsNextEarlyMorning(String endTime, boolean nextEarlyMorning) {
        long now = System.currentTimeMillis();
        if (nextEarlyMorning || TextUtils.isEmpty(endTime)) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTimeInMillis() - now;
        }
        return getStringToLong(endTime) - now;
    }

    /**
     * The prefix and the time left as "HH:mm:ss" (days before it when there are any).
     */
    public static StringBuilder getTime(String prefix, long millis) {
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        if (days > 0) {
            sb.append(days).append("天");
        }
        sb.append(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs));
        return sb;
    }
}
