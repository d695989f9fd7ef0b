// Stand-in for the app's locally modified CalendarView module (com.haibin.calendarview), not served by any
// registry here: a month grid (Sunday first) that turns month by month within its range. In range mode a tap
// picks the start day, the next tap on or after it the end day; a tap before the start, or after a full
// range, starts again. Days outside the range, days the intercept listener claims and ranges longer than
// MAX_SELECT_RANGE days are refused with their own callbacks. Each pick is reported by both
// onCalendarRangeSelect forms, the module's own one adding the day gap from the start (0 for the start itself).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.LocalDate;

public class CalendarView extends FrameLayout {
    /** The module's limit on a range: 7 days (dayGap 6 is the last day), as the app's callers rely on. */
    private static final int MAX_SELECT_RANGE = 7;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView[] cells = new TextView[42];
    private LocalDate shown = LocalDate.now().withDayOfMonth(1);
    private Calendar min = new Calendar(1971, 1, 1);
    private Calendar max = new Calendar(2055, 12, 31);
    private Calendar start;
    private Calendar end;
    private boolean rangeMode;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd, int dayGap);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Only FrameLayout reads these attributes here; none of the library's calendar attributes
        // (colours, week start, sizes) have any effect, and the grid always starts on Sunday.
        super(context, attrs);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        for (int row = -1; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                if (row < 0) {
                    cell.setText(WEEK[col]);
                } else {
                    int index = row * 7 + col;
                    cells[index] = cell;
                    cell.setOnClickListener(v -> {
                        if (v.getTag() != null) onDayClick((Calendar) v.getTag());
                    });
                }
                line.addView(cell, new LinearLayout.LayoutParams(0, height, 1));
            }
            grid.addView(line);
        }
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        render();
    }

    public void setSelectRangeMode() {
        rangeMode = true;
        clearSelectRange();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Today's year. */
    public int getCurYear() {
        return LocalDate.now().getYear();
    }

    /** Today's month, 1-based. */
    public int getCurMonth() {
        return LocalDate.now().getMonthValue();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = new Calendar(minYear, minYearMonth, minYearDay);
        max = new Calendar(maxYear, maxYearMonth, maxYearDay);
        showMonth(shown);
    }

    /**
     * Months turn only through these calls and setRange here; the library's view also turns them
     * when the user swipes.
     */
    public void scrollToPre() {
        showMonth(shown.minusMonths(1));
    }

    public void scrollToNext() {
        showMonth(shown.plusMonths(1));
    }

    public void scrollToCurrent() {
        showMonth(LocalDate.now());
    }

    public void clearSelectRange() {
        start = null;
        end = null;
        render();
    }

    /** Picks this day as the start of a new range, as a tap would. */
    public void setSelectStartCalendar(int year, int month, int day) {
        clearSelectRange();
        showMonth(LocalDate.of(year, month, day));
        onDayClick(new Calendar(year, month, day));
    }

    /** Picks this day as the end of the range begun, as a tap would. */
    public void setSelectEndCalendar(int year, int month, int day) {
        if (start != null && end == null) onDayClick(new Calendar(year, month, day));
    }

    /** Shows the month of this date, kept between the range's first and last month. */
    private void showMonth(LocalDate date) {
        LocalDate month = date.withDayOfMonth(1);
        LocalDate first = LocalDate.of(min.getYear(), min.getMonth(), 1);
        LocalDate last = LocalDate.of(max.getYear(), max.getMonth(), 1);
        month = month.isBefore(first) ? first : month.isAfter(last) ? last : month;
        boolean changed = !month.equals(shown);
        shown = month;
        render();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shown.getYear(), shown.getMonthValue());
        }
    }

    private boolean outOfRange(Calendar day) {
        return day.epochDay() < min.epochDay() || day.epochDay() > max.epochDay();
    }

    private void onDayClick(Calendar day) {
        // Outside range mode, or with no range listener set, a tap does nothing in this stub,
        // whereas the library's view still selects the day.
        if (!rangeMode || rangeSelectListener == null) return;
        if (outOfRange(day)) {
            rangeSelectListener.onCalendarSelectOutOfRange(day);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (start == null || end != null || day.epochDay() < start.epochDay()) {
            start = day;
            end = null;
            render();
            rangeSelectListener.onCalendarRangeSelect(day, false);
            rangeSelectListener.onCalendarRangeSelect(day, false, 0);
            return;
        }
        int gap = (int) (day.epochDay() - start.epochDay());
        if (gap + 1 > MAX_SELECT_RANGE) {
            rangeSelectListener.onSelectOutOfRange(day, false);
            return;
        }
        end = day;
        render();
        rangeSelectListener.onCalendarRangeSelect(day, true);
        rangeSelectListener.onCalendarRangeSelect(day, true, gap);
    }

    private void render() {
        int offset = shown.getDayOfWeek().getValue() % 7;
        int length = shown.lengthOfMonth();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setText("");
                cell.setTag(null);
                cell.setClickable(false);
                cell.setBackgroundColor(0);
                continue;
            }
            Calendar day = new Calendar(shown.getYear(), shown.getMonthValue(), dayOfMonth);
            long epoch = day.epochDay();
            boolean edge = start != null && epoch == start.epochDay() || end != null && epoch == end.epochDay();
            boolean inside = start != null && end != null && epoch > start.epochDay() && epoch < end.epochDay();
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            cell.setClickable(true);
            cell.setTextColor(edge ? 0xFFFFFFFF : outOfRange(day) ? 0xFFCCCCCC : 0xFF333333);
            cell.setBackgroundColor(edge ? 0xFF00BFA8 : inside ? 0x3300BFA8 : 0);
        }
    }
}
