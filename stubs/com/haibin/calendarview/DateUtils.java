// Stand-in for the date helper of the app's locally modified CalendarView module (com.haibin.calendarview),
// not served by any registry here. Dates are "yyyy-MM-dd[ HH:mm:ss]", months 1-based.
package com.haibin.calendarview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurYearMonthDayHhMmDd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date());
    }

    public static int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public static int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public static int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Parts of "yyyy-MM-dd[ HH:mm:ss]".split("-"); the day part may carry the time. */
    public static int getYear(String[] ymd) {
        return Integer.parseInt(ymd[0].trim());
    }

    public static int getMonth(String[] ymd) {
        return Integer.parseInt(ymd[1].trim());
    }

    public static int getDay(String[] ymd) {
        return Integer.parseInt(ymd[2].trim().split("[ T]")[0]);
    }

    /** True when end lies more than 24 hours after start (both "yyyy-MM-dd HH:mm:ss"). */
    public static boolean out24Hours(String start, String end) {
        return convertTimeToLong(end) - convertTimeToLong(start) > 24L * 60 * 60 * 1000;
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch millis; 0 when it does not parse. */
    public static long convertTimeToLong(String time) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch seconds, the unit of a track point's time; 0 when it does not parse. */
    public static long convertTimeToLongPoint(String time) {
        return convertTimeToLong(time) / 1000;
    }

    /** Epoch millis as "yyyy-MM-dd HH:mm:ss". */
    public static String timeStamp2Date2(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new java.util.Date(millis));
    }
}
