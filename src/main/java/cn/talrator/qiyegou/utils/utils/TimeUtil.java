/*
 * Formats, parses and compares dates and times as strings using the pattern constants below,
 * reading the clock and the default time zone on each call. The parsing helpers feed the
 * comparison and interval methods, which return 0/1 flags, booleans or Chinese phrases. The
 * getYear/getMonth/getDay/getHour/getMinute/getSec getters supply the fields from which the
 * crateTimeFrom... methods rebuild the current moment before adding an offset. Each call builds
 * its own SimpleDateFormat, so no formatter instance is shared and the class holds no mutable
 * state.
 */
package cn.talrator.qiyegou.utils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * <p>
 * 描述：时间工具类
 */
public class TimeUtil {

    /**
     * Patterns passed to SimpleDateFormat; DATETIME is the format most parsing methods expect,
     * e.g. "2015-05-08 09:30:00".
     */
    public final static String MONTH = "MM";
    public final static String DAY = "dd";
    public final static String YEAR = "yyyy";
    public final static String DATE = "yyyy-MM-dd";
    public final static String TIME = "HH:mm:ss";
    public final static String HOUR = "HH";
    public final static String MINUTE = "mm";
    public final static String SEC = "ss";
    public final static String DATETIME = "yyyy-MM-dd HH:mm:ss";
    public final static String DATETIME1 = "MM.dd HH:mm";
    public final static String DATECHINESE = "yyyy年MM月dd日";
    public final static String DATETIMECHINESE = "yyyy年MM月dd日 HH时mm分ss秒";
    public final static String SIMPLEDATECHINESE = "MM月dd日";

    /**
     * Splits a second count into zero-padded parts and adds an hour part only from 3600 up: 3725
     * gives "01:02:05" and 125 gives "02:05". Hours are not wrapped, so 90000 gives "25:00:00".
     */
    public static String times(long seconds) {
        String timretrun = "";
        if (seconds >= 3600L) {
            timretrun += format(seconds / 3600L) + ":";
        }
        // After this step a non-negative count is below one hour, so the minute part stays under
        // 60.
        seconds %= 3600L;
        String result = format(seconds / 60L) + ":"
                + format(seconds % 60L % 60L);
        timretrun += result;
        return timretrun;
    }

    /**
     * Works like times but always prints the hour part, so 125 gives "00:02:05".
     */
    public static String times1(long seconds) {
        String timretrun = "";
        timretrun += format(seconds / 3600L) + ":";
        seconds %= 3600L;
        String result = format(seconds / 60L) + ":"
                + format(seconds % 60L % 60L);
        timretrun += result;
        return timretrun;
    }

    /**
     * Pads values below 10 with one leading zero, so 7 gives "07" and 12 stays "12"; negative
     * values also get the zero prefix.
     */
    public static String format(long paramLong) {
        String str;
        if (paramLong < 10L) {
            str = "0" + paramLong;
        } else {
            str = String.valueOf(paramLong);
        }
        return str;
    }

    /**
     * 格式化日期
     *
     * @param time
     * @return
     */
    public static String getFormatData(long time) {
        // Formats epoch milliseconds in the default time zone as month.day hour:minute, e.g.
        // "05.08 09:30".
        return new SimpleDateFormat(DATETIME1, Locale.CHINESE).format(time);
    }

    /**
     * 返回系统时间
     *
     * @return
     */
    public static long getSystemCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 判断时间是否超过当前时间
     *
     * @param time
     * @return 超过 返回1; 未超过 返回0
     */
    public static int isOutOfDate(String time) throws ParseException {
        // Returns 1 only when the parsed time lies strictly before now; an equal or future time
        // gives 0, and a string that does not start with the DATETIME pattern throws
        // ParseException.
        long now = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATETIME, Locale.CHINESE);
        Date date;
        date = simpleDateFormat.parse(time);
        long longDiffTime = now - date.getTime();
        int result = 0;
        if (longDiffTime > 0) {
            result = 1;
        }
        return result;
    }

    /**
     * 判断日期是否超过目前的日期
     * @param beginTime
     * @return
     */
    public static boolean isOutOfDay(String beginTime){
        try {
            // Formatting today and parsing it back truncates now to local midnight, so only
            // calendar days are compared: a beginTime earlier than today gives true, and today or
            // later gives false.
            String nowTime = new SimpleDateFormat( DATE,Locale.CHINESE).format(new Date());
            long diff =new SimpleDateFormat(DATE,Locale.CHINESE).parse(nowTime)
                    .getTime() - new SimpleDateFormat(DATE,Locale.CHINESE).parse(beginTime).getTime();
            if (diff > 0) {
                return true;
            }
        }catch (Exception e){

        }
        // Parse failures are swallowed by the empty catch and reported as false.
        return false;
    }
    /**
     * 判断开始日期是否晚于指定的日期
     * @param beginTime
     * @param fixedTime
     * @return
     */
    public static boolean isOutOfFixedDate(String beginTime,String fixedTime) throws ParseException{
            // True only when beginTime is a later day than fixedTime; equal days give false. Both
            // strings are parsed with the DATE pattern, which reads only the leading date part.
            long diff =new SimpleDateFormat(DATE,Locale.CHINESE).parse(beginTime)
                    .getTime() - new SimpleDateFormat(DATE,Locale.CHINESE).parse(fixedTime).getTime();
            if (diff > 0) {
                return true;
            }
        return false;
    }

    /**
     *
     * @param timeMillis
     * @return
     */
    public static String getWeek(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);

        // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting one maps Sunday to
        // case 0 and Saturday to case 6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        String week = "星期日";

        switch (w) {

            case 0:
                week = "星期日";
                break;
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;

        }

        return week;
    }


    /**
     * Formats epoch milliseconds with any pattern the caller supplies; an invalid pattern makes
     * the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String getStringfromDate(long time, String formatter) {
        Date date = TimeUtil.getDate(time);
        return new SimpleDateFormat(formatter,Locale.CHINESE).format(date);
    }
    private static Date getDate(long time) {
        return new Date(time);
    }

    /**
     * 判断当前时间是否在两者中间
     *
     * @param fromTime
     * @param toTime
     * @return 在中间 返回1; 不在 返回0
     */
    public static int isOutOfDate(String fromTime, String toTime) throws ParseException {
        // fromLongTime holds the current time, toLongTime the parsed fromTime and longTime the
        // parsed toTime. The result is 1 only when now is strictly after fromTime and strictly
        // before toTime.
        long fromLongTime = System.currentTimeMillis();
        long toLongTime = new SimpleDateFormat(DATETIME,Locale.CHINESE).parse(fromTime).getTime();
        long longTime = new SimpleDateFormat(DATETIME,Locale.CHINESE).parse(toTime).getTime();
        boolean result = false;
        if (fromLongTime > toLongTime && fromLongTime < longTime) {
            result = true;
        }
        return result ? 1 : 0;
    }

    /**
     * 判断开始时间是否小于结束时间
     * @param begin
     * @param end
     * @return
     */
    public static boolean isBeginLessThanEnd(String begin, String end) {
        try {
            // Returns true when begin is the same day as end or earlier; any parse failure or null
            // input lands in the empty catch and gives false.
            long fromLongTime = new SimpleDateFormat(DATE,Locale.CHINESE).parse(begin).getTime();
            if (fromLongTime <= new SimpleDateFormat(DATE,Locale.CHINESE).parse(end).getTime()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 判断第一个时间是否在后两个时间中间
     *
     * @return 在中间 返回1; 不在 返回0
     */
    public static int isOutOfDate(String fromTime, String checkTime, String toTime) throws ParseException {
        // Returns 1 only when fromTime is strictly later than checkTime and strictly earlier than
        // toTime, so the first argument is the one being tested. For example, 10:00 against 09:00
        // and 11:00 gives 1, and equal endpoints give 0.
        long fromLongTime = new SimpleDateFormat(DATETIME, Locale.CHINESE).parse(fromTime).getTime();
        long checkLongTime = new SimpleDateFormat(DATETIME, Locale.CHINESE).parse(checkTime).getTime();
        long toLongTime = new SimpleDateFormat(DATETIME, Locale.CHINESE).parse(toTime).getTime();
        boolean result = false;
        if (fromLongTime > checkLongTime && fromLongTime < toLongTime) {
            result = true;
        }
        return result ? 1 : 0;

    }

    /**
     * 判断当前时间是否在今天的一段时间内
     *
     * @param fromTime
     * @param toTime
     * @return
     */
    public static int isInTime(String fromTime, String toTime) throws ParseException {
        // Prefixes today's date to two HH:mm:ss times and tests whether now lies strictly between
        // them; "09:00:00" and "18:00:00" give 1 at noon. A window that crosses midnight, such as
        // 22:00 to 06:00, always gives 0 because both ends fall on today.
        String now = new SimpleDateFormat(DATE,Locale.CHINESE).format(new Date());
        String from = now + " " + fromTime;
        return isOutOfDate(from, now + " " + toTime);
    }

    /**
     * 判断今天的第一个时间是否在后两个时间中间
     * @return
     * @throws ParseException
     */
    public static int isInTime(String from, String mean, String to) throws ParseException {
        // Applies today's date to all three times, then tests whether from lies strictly between
        // mean and to, using the argument roles of the three-string isOutOfDate.
        String now = new SimpleDateFormat(DATE,Locale.CHINESE).format(new Date());
        from = now + " " + from;
        mean = now + " " + mean;
        to = now + " " + to;
        return isOutOfDate(from, mean, to);
    }

    /**
     * 根据当前时间，添加月份算出目标时间
     *
     * @param addMonth
     * @return
     */
    public static String crateTimeFromNowTimeByMonth(int addMonth) {
        // Rebuilds the current moment from the string getters; the month is reduced by one because
        // GregorianCalendar months start at 0. add carries into larger fields, so adding 1 month
        // to January 31 gives the last day of February.
        GregorianCalendar calendar = new GregorianCalendar(Integer.parseInt(getYear()), Integer.parseInt(getMonth()) - 1, Integer.parseInt(getDay()), Integer.parseInt(getHour()), Integer.parseInt(getMinute()), Integer.parseInt(getSec()));
        calendar.add(GregorianCalendar.MONTH, addMonth);
        return new SimpleDateFormat(DATETIME,Locale.CHINESE).format(calendar.getTime());
    }

    /**
     * 根据当前时间，添加天数算出目标时间
     *
     * @param addday
     * @return
     */
    public static String crateTimeFromNowTimeByDay(int addday) {
        GregorianCalendar calendar = new GregorianCalendar(Integer.parseInt(getYear()), Integer.parseInt(getMonth()) - 1, Integer.parseInt(getDay()), Integer.parseInt(getHour()), Integer.parseInt(getMinute()), Integer.parseInt(getSec()));
        // Adds days, carrying across month and year ends; a negative count moves backwards.
        calendar.add(GregorianCalendar.DAY_OF_MONTH, addday);
        return new SimpleDateFormat(DATETIME,Locale.CHINESE).format(calendar.getTime());
    }

    /**
     * 根据当前时间算出默认开始时间，添加天数算出默认截止时间
     *
     * @param addday
     * @return
     */
    public static String crateTimeFromNowDayByDay(int addday) {
        GregorianCalendar calendar = new GregorianCalendar(Integer.parseInt(getYear()), Integer.parseInt(getMonth()) - 1, Integer.parseInt(getDay()), Integer.parseInt(getHour()), Integer.parseInt(getMinute()), Integer.parseInt(getSec()));
        calendar.add(GregorianCalendar.DAY_OF_MONTH, addday);
        // Uses the same day arithmetic as crateTimeFromNowTimeByDay, but the result drops the time
        // and uses the DATE pattern.
        return new SimpleDateFormat(DATE,Locale.CHINESE).format(calendar.getTime());
    }

    /**
     * 根据当前时间算出默认开始时间，添加分钟算出默认截止时间
     *
     * @param addday
     * @return
     */
    public static String crateTimeFromNowDayByTime(int addday) {
        GregorianCalendar calendar = new GregorianCalendar(Integer.parseInt(getYear()), Integer.parseInt(getMonth()) - 1, Integer.parseInt(getDay()), Integer.parseInt(getHour()), Integer.parseInt(getMinute()), Integer.parseInt(getSec()));
        // addday is applied as a minute count, so 90 moves the result 1 hour 30 minutes ahead.
        calendar.add(GregorianCalendar.MINUTE, addday);
        return new SimpleDateFormat(DATETIME,Locale.CHINESE).format(calendar.getTime());
    }

    /**
     * 将两个时间戳，以时间格式解析并算出其值的差
     * 两个时间戳间隔，格式为15天12小时30分 or 12小时30分
     *
     * @param startDay
     * @param startTime 11:00
     * @param endDay
     * @param endTime   12:00
     * @return
     */
    public static String calculateIntervalTime(int startDay, String startTime, int endDay, String endTime) {
        //例子，间隔1天1小时
        int day = 0;//天数
        int hour = 0;//小时
        int min = 0;//分钟
        // Returns null only when endDay is before startDay. Both times must be "HH:mm" strings, or
        // the split indexing or parseInt throws.
        day = endDay - startDay;//天的差
        if (day < 0) {
            return null;
        } else {
            String mShopHour = startTime;
            //先处理小时和分钟，得出正确的值
            int hour1 = Integer.parseInt(mShopHour.split(":")[0]);
            int hour2 = Integer.parseInt(endTime.split(":")[0]);
            int min1 = Integer.parseInt(startTime.split(":")[1]);
            int min2 = Integer.parseInt(endTime.split(":")[1]);
            // When the end hour is later, hours and minutes are subtracted directly, borrowing an
            // hour if the minutes go negative: 11:30 to 12:10 one day later gives "1天0小时40分".
            int withHour = hour2 - hour1;
            if (withHour > 0) {
                hour = withHour;
                min = min2 - min1;
                if (min < 0) {
                    hour = withHour - 1;
                    min = min + 60;
                }
            } else {
                //天数-1，小时24
                day = day - 1;
                // Otherwise one day is borrowed as 24 hours: day 1 at 12:00 to day 2 at 11:00
                // gives day 0 and hour 23, so the result is "23小时0分".
                hour = withHour + 24;
                min = min2 - min1;
                if (min < 0) {
                    hour = hour - 1;
                    min = min + 60;
                }
            }
            //再处理天数的差，满24小时进为一天
            if (hour == 24) {
                // A borrowed day with equal hours and minutes yields exactly 24 hours, which is
                // turned back into a day: 11:00 to 11:00 one day later gives "1天0小时0分".
                day = day + 1;
                hour = 0;
            }
            //时间拼合
            if (day != 0) {
                // The day part is printed only when it is nonzero.
                return day + "天" + hour + "小时" + min + "分";
            } else {
                return hour + "小时" + min + "分";
            }
        }
    }

    /**
     * 将两个时间戳，以时间格式解析并算出其值的差
     * 返回long值
     *
     * @param endDateTime
     * @param beforeDateTime
     * @return
     * @throws ParseException
     */
    public static long calculateIntervalTime(String endDateTime, String beforeDateTime) throws ParseException {
        // Returns end minus before in milliseconds; both strings must match DATETIME, and a later
        // beforeDateTime gives a negative value.
        return parseDateTime(endDateTime).getTime() - parseDateTime(beforeDateTime).getTime();
    }

    /**
     * 计算时间差距
     *
     * @param time
     * @return
     */
    public static String calculateTime(long time) {
        if (time < 0) {
            // Negative input returns a fixed error phrase instead of a duration.
            return "输入的时间不对";
        }
        // Cascades units by integer division, treating a month as 30 days and a year as 12 such
        // months (360 days); only the largest nonzero unit is returned.
        long s = time / 1000;
        long m = s / 60;
        long h = m / 60;
        long d = h / 24;
        long M = d / 30;
        long y = M / 12;
        String result = null;
        if (y > 0) {
            result = y + "年";
        } else if (M > 0) {
            result = M + "个月";
        } else if (d > 0) {
            // The day count is printed one higher: 90,000,000 ms gives d = 1 and prints "2天".
            result = (d + 1) + "天";
        } else if (h > 0) {
            result = h + "小时";
        } else if (m > 0) {
            result = m + "分钟";
        } else if (s > 0) {
            result = "刚刚";
        }
        // Under one second s is 0, no branch matches and null is returned.
        return result;
    }

    public static Date parseDateTime(String dateTime, String paramString) throws ParseException {
        // Parses with a pattern the caller supplies; failures surface as ParseException.
        SimpleDateFormat format = new SimpleDateFormat(paramString, Locale.CHINESE);
        Date date = null;
        date = format.parse(dateTime);
        return date;
    }

    /**
     * 将字符串解析成时间戳
     *
     * @return
     * @throws ParseException
     */
    public static Date parseDateTime(String dateTime) throws ParseException {
        return new SimpleDateFormat(DATETIME, Locale.CHINESE).parse(dateTime);
    }

    /**
     * 返回时间
     *
     * @return 年-月-日 24时分秒
     */

    public static String getDateTime() {
        return new SimpleDateFormat(DATETIME, Locale.CHINESE).format(new Date());
    }

    /**
     * 将毫秒生成yyyy-MM-dd HH:mm:ss时间格式
     *
     * @return
     */
    public static String getDateTimeForLong(long l) {
        SimpleDateFormat format = new SimpleDateFormat(DATETIME, Locale.CHINESE);
        return format.format(new Date(l));
    }

    /**
     * 返回汉字时间格式
     *
     * @return 年月日时分秒
     */
    public static String getChineseDateTime() {
        SimpleDateFormat format = new SimpleDateFormat(DATETIMECHINESE, Locale.CHINESE);
        return format.format(new Date());
    }

    /**
     * 返回汉字时间格式
     *
     * @return 年月日
     */
    public static String getChineseDate() {
        SimpleDateFormat format = new SimpleDateFormat(DATECHINESE, Locale.CHINESE);
        return format.format(new Date());
    }

    /**
     * 返回简单汉字时间的格式
     *
     * @return 月日
     */
    public static String getSimpleChineseDate() {
        SimpleDateFormat format = new SimpleDateFormat(SIMPLEDATECHINESE, Locale.CHINESE);
        return format.format(new Date());
    }

    /**
     * 返回简单汉字时间的格式
     *
     * @return 月日
     */
    public static String getSimpleChineseDate(int addDay) {
        SimpleDateFormat format = new SimpleDateFormat(SIMPLEDATECHINESE, Locale.CHINESE);
        Date date = new Date();
        try {
            // Offsets the current time by addDay days through crateTimeFromNowTimeByDay, then
            // parses it back to a Date. If parsing fails, the stack trace is printed and today's
            // date is formatted instead.
            date = parseDateTime(crateTimeFromNowTimeByDay(addDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format.format(date);
    }

    /**
     * 返回时间
     *
     * @return 24时分秒
     */
    public static String getTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINESE).format(new Date());
    }

    /**
     * 返回日期
     *
     * @return 年-月-日
     */
    public static String getDate() {
        return new SimpleDateFormat(DATE, Locale.CHINESE).format(new Date());
    }

    /**
     * 返回年份
     *
     * @return
     */
    public static String getYear() {
        return new SimpleDateFormat(YEAR, Locale.CHINESE).format(new Date());
    }

    /**
     * 返回月份
     *
     * @return 月份
     */
    public static String getMonth() {
        return new SimpleDateFormat(MONTH, Locale.CHINESE).format(new Date());
    }

    /**
     * 月中的第几天
     *
     * @return 月中的第几天
     */
    public static String getDay() {
        return new SimpleDateFormat(DAY, Locale.CHINESE).format(new Date());
    }

    /**
     * 返回小时
     *
     * @return 24小时
     */
    public static String getHour() {
        return new SimpleDateFormat(HOUR, Locale.CHINESE).format(new Date());
    }

    /**
     * 返回分钟
     *
     * @return
     */
    public static String getMinute() {
        return new SimpleDateFormat(MINUTE, Locale.CHINESE).format(new Date());
    }

    /**
     * 返回秒
     *
     * @return
     */
    public static String getSec() {
        return new SimpleDateFormat(SEC, Locale.CHINESE).format(new Date());
    }


    /**
     * 获得昨天的日期
     *
     * @return
     */

    public static String getYestday() {
        Calendar calendar = Calendar.getInstance();
        // Goes back one calendar day but keeps the current time of day, so the result is a full
        // datetime rather than midnight.
        calendar.add(Calendar.DATE, -1);
        Date d = calendar.getTime();
        return new SimpleDateFormat(DATETIME, Locale.CHINESE).format(d);
    }

    /**
     * 获取昨日汉字日期
     *
     * @return
     */
    public static String getYestdayChineseDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date d = calendar.getTime();
        return new SimpleDateFormat(DATECHINESE, Locale.CHINESE).format(d);
    }


    /**
     * 获得30天前的日期
     *
     * @return
     */

    public static String getLastMonthChineseDate() {
        Calendar calendar = Calendar.getInstance();
        // Moves back exactly 30 days rather than one calendar month.
        calendar.add(Calendar.DATE, -30);
        Date d = calendar.getTime();
        return new SimpleDateFormat(DATECHINESE, Locale.CHINESE).format(d);
    }

    /**
     * 返回本周一的日期
     *
     * @return
     */
    public static String getMonday() {
        GregorianCalendar calendar = new GregorianCalendar();
        // Resets the clock part to 00:00:00 and, with Monday as the first day of the week, sets
        // the weekday to Monday to reach this week's Monday.
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK,
                Calendar.MONDAY);
        return new SimpleDateFormat(DATETIME, Locale.CHINESE).format(calendar.getTime());
    }

    /**
     * 2015年5月8日转成2015-5-8
     *
     * @param paramString
     * @return
     */
    public static String convertDate(String paramString) {
        // Plain text replacement with no zero padding: "2015年5月8日" becomes "2015-5-8".
        return paramString.replace("年", "-").replace("月", "-").replace("日", "");
    }

    public static String convertDateTwo(String paramString) {
        try {
            // Parses with the Chinese DATECHINESE pattern and reformats as DATE; when parsing
            // fails, it prints the stack trace and returns null.
            Date mDate = TimeUtil.parseDateTime(paramString, TimeUtil.DATECHINESE);
            return new SimpleDateFormat(TimeUtil.DATE, Locale.CHINESE).format(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断此时间是否是今年
     *
     * @return true 今年
     */
    public static boolean isCurrentYear(String time) {
        try {
            // Returns false only when the current year is greater than the time's year, so a
            // future year also counts as current; a parse failure falls through to true.
            if (Integer.parseInt(getYear()) > Integer.parseInt(new SimpleDateFormat(YEAR, Locale.CHINESE).format(new Date(parseDateTime(time).getTime())))) {
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 判断此时间是否是今天
     *
     * @return true 今天
     */
    public static boolean isCurrentDay(String time) {
        try {
            // Compares only the day-of-month numbers, so the same day number in another month or
            // year also returns true; a parse failure gives false.
            if (Integer.parseInt(getDay()) == Integer.parseInt(new SimpleDateFormat(DAY, Locale.CHINESE).format(new Date(parseDateTime(time).getTime())))) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断此时间是否是昨天
     *
     * @return true 昨天
     */
    public static boolean isYesterday(String time) {
        long difference = 0L;
        try {
            // Both dates are truncated to midnight, so the difference is a whole number of days,
            // and only a gap of exactly 86400000 ms (one day) returns true.
            String nowDate = new SimpleDateFormat(DATE, Locale.CHINESE).format(new Date()) + " 00:00:00";
            // time must contain a space before its time part. Without one, indexOf returns -1 and
            // substring throws StringIndexOutOfBoundsException, which the ParseException handler
            // does not catch.
            String parameterData = time.substring(0, time.indexOf(" ")) + " 00:00:00";
            long now = parseDateTime(nowDate).getTime();
            difference = now - parseDateTime(parameterData).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if (difference == 0L) {
            return false;
        } else if (difference == 86400000L) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 该函数将此时间字符串转成指定的字符串。
     *
     * @return
     */
    public static String getDifferTime(String time) {
        // Empty input returns an empty string before any parsing.
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Seconds elapsed from time until now; a future time gives a negative count, which
            // falls into the "刚刚" branch.
            long differTime = calculateIntervalTime(getDateTime(), time);
            differTime = differTime / 1000;
            // Times from an earlier year show only their date part, and this is checked before any
            // elapsed-time branch.
            if (!isCurrentYear(time)) {
                return time.substring(0, time.indexOf(" "));
            } else if (differTime < 60) {
                return "刚刚";
            } else if (differTime >= 60 && differTime < 60 * 60) {
                return differTime / 60 + "分钟前";
            } else if (differTime >= 60 * 60 && differTime < 60 * 60 * 48) {
                // Between one hour and 48 hours the label depends on the calendar day: today or
                // yesterday plus " HH:mm", otherwise month and day. For example, a time 7500 s
                // earlier on the same day gives "今天 09:30".
                if (isCurrentDay(time)) {
                    return "今天" + time.substring(time.indexOf(" "), time.lastIndexOf(":"));
                } else if (isYesterday(time)) {
                    return "昨天" + time.substring(time.indexOf(" "), time.lastIndexOf(":"));
                } else {
                    return new SimpleDateFormat("MM月dd日", Locale.CHINESE).format(new Date(parseDateTime(time).getTime()));
                }
            } else {
                return new SimpleDateFormat("MM月dd日", Locale.CHINESE).format(new Date(parseDateTime(time).getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


}
