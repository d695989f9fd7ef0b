// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), not served by any registry here: wheels for the
// year, month, day, hour, minute and second the type shows, kept inside the range (each wheel offers only what
// the fields before it allow, days by the month's length). A turn of a wheel reports the date to the
// OnTimeSelectChangeListener; 确定 / returnData() hands it to the OnTimeSelectListener. Hidden fields keep the
// values of the date set.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    private final int[] values = new int[6];
    private final int[] lows = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final WheelView[] wheelViews = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        Calendar from = options.startDate;
        Calendar to = options.endDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, 0, 1, 0, 0, 0);
        }
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, 11, 31, 23, 59, 59);
        }
        for (int i = 0; i < 6; i++) {
            start[i] = from.get(FIELDS[i]);
            end[i] = to.get(FIELDS[i]);
            if (options.type[i]) {
                int field = i;
                wheelViews[i] = newWheel();
                wheelViews[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    values[field] = lows[field] + newVal;
                    refresh();
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                });
            }
        }
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        Calendar c = date == null ? Calendar.getInstance() : date;
        for (int i = 0; i < 6; i++) values[i] = c.get(FIELDS[i]);
        refresh();
    }

    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int low = i == 2 ? 1 : 0;
            int high = i == 1 ? 11 : i == 2 ? daysInMonth() : i == 3 ? 23 : 59;
            if (i == 0) {
                low = start[0];
                high = end[0];
            }
            if (atStart) low = Math.max(low, start[i]);
            if (atEnd) high = Math.min(high, end[i]);
            values[i] = Math.max(low, Math.min(high, values[i]));
            lows[i] = low;
            atStart &= values[i] == start[i];
            atEnd &= values[i] == end[i];
            if (wheelViews[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    int shown = i == 1 ? v + 1 : v;
                    items.add((i == 0 ? String.valueOf(shown) : String.format("%02d", shown)) + options.labels[i]);
                }
                wheelViews[i].setItems(items, values[i] - low, options.cyclic);
            }
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(getDate(), clickView);
    }
}
