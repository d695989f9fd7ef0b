/*
 * Calendar and SimpleDateFormat helpers: readers for today's fields, a month-grid builder, and
 * converters between strings and Date. Parsing and formatting create a new SimpleDateFormat with
 * Locale.CHINA on each call. str2Str and isBefore build on str2Date, where null or unparsable
 * input becomes null instead of an exception.
 */
package com.ty.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1 - 12
     */
    public static int getMonth() {
        // Calendar.MONTH counts from zero, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 两位数字，不足补 0
     */
    public static String getFormatStr(int num) {
        // Values of 10 and above, including three-digit ones, are returned unpadded.
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    public static int getMonthDaysNum(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time so that only the fields set next count. The month is
        // turned back into Calendar's zero-based index.
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum accounts for leap years, so February gives 29 in one and 28 otherwise.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某月的日历表：6 行 7 列（周日在前），没有日期的格子为 0
     */
    public static int[][] getMonthNumFromDate(int year, int month) {
        int[][] days = new int[6][7];
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Sunday becomes column 0. Example: a
        // 31-day month starting on Wednesday puts day 1 at [0][3] and day 31 at cell 33, which is
        // [4][5]. The largest possible cell, 36, still fits in six rows.
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1;
        for (int day = 1; day <= getMonthDaysNum(year, month); day++, cell++) {
            days[cell / 7][cell % 7] = day;
        }
        return days;
    }

    /**
     * date1 是否早于 date2（yyyy-MM-dd）
     */
    public static boolean isBefore(String date1, String date2) {
        Date d1 = str2Date(date1, "yyyy-MM-dd");
        Date d2 = str2Date(date2, "yyyy-MM-dd");
        // If either string fails to parse the result is false, and two equal dates also give
        // false.
        return d1 != null && d2 != null && d1.before(d2);
    }

    public static Date str2Date(String str, String format) {
        if (str == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing.
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2Str(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 日期字符串换格式，无法解析时原样返回
     */
    public static String str2Str(String str, String fromFormat, String toFormat) {
        Date date = str2Date(str, fromFormat);
        // Even a null input is returned unchanged.
        return date == null ? str : date2Str(date, toFormat);
    }
}
