/*
 * Formats and parses dates as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss in the default time zone, and
 * tests whether now falls between two such times.
 */
package cn.talrator.utils.app;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public final static String DATE = "yyyy-MM-dd";
    public final static String DATETIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getNowTime() {
        // A new SimpleDateFormat is made per call, since one instance is not safe to share between
        // threads.
        return new SimpleDateFormat(DATE, Locale.CHINESE).format(new Date());
    }

    public static long getSystemCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 将字符串(yyyy-MM-dd HH:mm:ss)解析成时间
     */
    public static Date parseDateTime(String dateTime) throws ParseException {
        // Throws ParseException when the text does not start in the pattern's form.
        return new SimpleDateFormat(DATETIME, Locale.CHINESE).parse(dateTime);
    }

    /**
     * 将毫秒生成yyyy-MM-dd HH:mm:ss时间格式
     */
    public static String getDateTimeForLong(long millis) {
        return new SimpleDateFormat(DATETIME, Locale.CHINESE).format(new Date(millis));
    }

    /**
     * 判断当前时间是否在两者中间 (both yyyy-MM-dd HH:mm:ss)
     *
     * @return 在中间 返回1; 不在 返回0
     */
    public static int isOutOfDate(String fromTime, String toTime) throws ParseException {
        long now = System.currentTimeMillis();
        long from = parseDateTime(fromTime).getTime();
        long to = parseDateTime(toTime).getTime();
        // Both bounds are exclusive: a now equal to from gives 0, and from after to always gives
        // 0.
        return now > from && now < to ? 1 : 0;
    }
}
