// Stand-in for the app's locally modified CalendarView module (com.haibin.calendarview), not served by any
// registry here: one day of the calendar (month 1-based).
package com.haibin.calendarview;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Whether the day carries a scheme (a mark); the app gives no day one. */
    public boolean hasScheme() {
        // Always false in this stub, whereas the library's Calendar reports whether a scheme has
        // been set on the day.
        return false;
    }

    /** Days since the epoch, for comparing and counting. */
    long epochDay() {
        return java.time.LocalDate.of(year, month, day).toEpochDay();
    }

    /** "yyyyMMdd". */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
