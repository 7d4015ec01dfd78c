package cn.talrator.shop.model;

import cn.talrator.shop.R;

/**
 * Shared state of the calendar dialogs (CalendarManger): the chosen start and end dates
 * ("yyyy-MM-dd"), the selection step (""/"1" start chosen/"2" range chosen), the keys of the
 * result map and the backgrounds of the marked days.
 */
public class KCalendarConfig {

    public static final String StartTime = "startTime";
    public static final String EndTime = "endTime";

    public static final int StartSingBg = R.drawable.shop_calendar_start_bg;
    public static final int EndSingBg = R.drawable.shop_calendar_end_bg;
    public static final int oincideSingBg = R.drawable.shop_calendar_once_bg;
    public static final int OnceSingBg = R.drawable.shop_calendar_once_bg;

    public static String choosStartData = "";
    public static String choosEndData = "";
    public static String nowTimeType = "";
}
