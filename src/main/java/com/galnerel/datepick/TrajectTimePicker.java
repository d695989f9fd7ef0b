/*
 * Builds a dialog entirely in code: a bar with the cancel and submit texts, a one-pixel divider,
 * and a row holding two Wheel views for the hour and the minute. The hour wheel's range is
 * startHour..endHour. Whenever the hour changes, whether by a drag through onChange or by a
 * setter, updateMinuteRange narrows the minute wheel to startMinute or endMinute when the hour
 * sits on an edge of the range. Each Wheel keeps its own min, max and value, and clamps the value
 * whenever its range or value is set. Submit reads both wheel values, formats them to two digits
 * for OnTimePickListener, then dismisses.
 */
package com.galnerel.datepick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Hour and minute picker (24-hour clock, mode 3) shown as a dialog at a given distance from the
 * top of the screen. The hours run from the range start to the range end; the minutes of the first
 * and of the last hour stop at the range's minutes. "确定" reports the picked hour and minute as
 * two-digit strings ("08", "05") and closes the picker; "取消" only closes it.
 */
public class TrajectTimePicker extends Dialog {
    /**
     * The only mode the constructor accepts; any other value makes it throw
     * IllegalArgumentException.
     */
    public static final int HOUR_24 = 3;
    private final LinearLayout root, topBar, wheels;
    private final TextView cancelTv, submitTv;
    private final View topLine;
    private final Wheel hourWheel, minuteWheel;
    /**
     * The end defaults to 23:59 and the constructor's setRangeStart(0, 0) sets the start, so a
     * fresh picker covers the whole day. The minute bounds only apply on the first and the last
     * hour.
     */
    private int startHour, startMinute, endHour = 23, endMinute = 59;
    private OnTimePickListener onTimePickListener;

    public TrajectTimePicker(Activity activity, int mode) {
        super(activity);
        if (mode != HOUR_24) {
            throw new IllegalArgumentException("mode " + mode + ": only the 24-hour mode (3) is available");
        }
        // Has to come before setContentView, because a window feature can no longer be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        cancelTv = barButton(activity, "取消");
        submitTv = barButton(activity, "确定");
        topBar.addView(cancelTv);
        // A zero-width spacer with weight 1 takes all the free width, which pushes the cancel text
        // to the left edge and the submit text to the right.
        topBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(submitTv);
        root.addView(topBar);
        topLine = new View(activity);
        // A divider one pixel high and full width; it has no colour until setDividerColor gives it
        // a background.
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        hourWheel = new Wheel(activity);
        minuteWheel = new Wheel(activity);
        // Only the hour wheel reports drags. A new hour recomputes the minute range, and that also
        // clamps the current minute into it.
        hourWheel.onChange = this::updateMinuteRange;
        root.addView(wheels);
        // The wheels join the layout only through this call; without it the row under the divider
        // stays empty.
        setUseWeight(true);
        setContentView(root);
        Window window = getWindow();
        // A transparent window background leaves the root's own colour, from setBackgroundColor,
        // as the only fill behind the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelTv.setOnClickListener(v -> dismiss());
        submitTv.setOnClickListener(v -> {
            if (onTimePickListener != null) {
                // The listener receives strings, not ints: for example, hour 8 and minute 5 arrive
                // as "08" and "05".
                onTimePickListener.onTimePicked(twoDigits(hourWheel.value), twoDigits(minuteWheel.value));
            }
            dismiss();
        });
        // Gives the hour wheel its 0..endHour range and the minute wheel its range; until this
        // call both wheels have min = max = 0.
        setRangeStart(0, 0);
    }

    private static TextView barButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        int pad = ConvertUtils.toPx(context, 12);
        tv.setPadding(pad, pad, pad, pad);
        tv.setCompoundDrawablePadding(ConvertUtils.toPx(context, 4));
        return tv;
    }

    static String twoDigits(int value) {
        // Locale.US keeps the digits ASCII whatever the default locale is; single digits get a
        // leading zero, so 7 becomes "07".
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * true: the two wheels share the width; false: each is as wide as its text plus the padding.
     */
    public void setUseWeight(boolean useWeight) {
        // Clearing first lets repeated calls swap the layout params instead of adding the wheels a
        // second time, which would fail because each already has a parent.
        wheels.removeAllViews();
        for (Wheel wheel : new Wheel[]{hourWheel, minuteWheel}) {
            wheels.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setRootTopMargin(int topMargin) {
        // The window's current attributes are changed in place and applied again; with gravity
        // TOP, y is the window's offset in px from the top of the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        lp.y = topMargin;
        getWindow().setAttributes(lp);
    }

    /**
     * false: scrolling past the last value goes on with the first one.
     */
    public void setCycleDisable(boolean cycleDisable) {
        // The flag governs both how a drag moves past the ends and whether rows beyond the range
        // are drawn with wrapped values.
        hourWheel.cycle = !cycleDisable;
        minuteWheel.cycle = !cycleDisable;
    }

    public void setCalcleBtnLeftIcon(Drawable icon) {
        // Puts the icon left of the cancel text at its own intrinsic size, 4 dp from the text (the
        // padding set in barButton); passing null removes it.
        cancelTv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setTopBackgroundColor(int color) {
        topBar.setBackgroundColor(color);
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelTv.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitTv.setTextColor(color);
    }

    /**
     * Colour of the lines around the selected row and of the line under the buttons.
     */
    public void setDividerColor(int color) {
        // The wheels pick up the new colour only on their next draw, since nothing here
        // invalidates them.
        hourWheel.dividerColor = color;
        minuteWheel.dividerColor = color;
        topLine.setBackgroundColor(color);
    }

    public void setTextColor(int selectedColor, int normalColor) {
        for (Wheel wheel : new Wheel[]{hourWheel, minuteWheel}) {
            wheel.selectedColor = selectedColor;
            wheel.normalColor = normalColor;
            wheel.invalidate();
        }
    }

    /**
     * Text shown after each hour and after each minute.
     */
    public void setLabel(String hourLabel, String minuteLabel) {
        // The label is drawn after each number and counts in onMeasure's width, but no relayout is
        // requested here, so a longer label widens a wheel only at the next measure.
        hourWheel.label = hourLabel;
        minuteWheel.label = minuteLabel;
    }

    public void setTopLineVisible(boolean visible) {
        topLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        // Setting the hour range first clamps the hour value, and the minute range then follows
        // that possibly clamped hour. For example, start 8:30 and end 17:15 give hours 8..17,
        // minutes 30..59 on hour 8, 0..15 on hour 17 and 0..59 on every other hour.
        hourWheel.setRange(startHour, endHour);
        updateMinuteRange();
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
        // An end hour below startHour makes Wheel.setRange raise max to min, which leaves a single
        // selectable hour.
        hourWheel.setRange(startHour, endHour);
        updateMinuteRange();
    }

    public void setSelectedItem(int hour, int minute) {
        // The order matters: the minute range has to follow the new hour before the minute is set,
        // or the minute would be clamped against the old hour's range. Values outside the range
        // are clamped; for example, with the range starting at 8:30, setSelectedItem(8, 10)
        // selects 08:30.
        hourWheel.setValue(hour);
        updateMinuteRange();
        minuteWheel.setValue(minute);
    }

    /**
     * Horizontal space each side of a wheel's text (px).
     */
    public void setTextPadding(int padding) {
        hourWheel.padding = padding;
        minuteWheel.padding = padding;
        // Padding only changes the measured width, so a relayout is requested rather than just a
        // redraw.
        hourWheel.requestLayout();
        minuteWheel.requestLayout();
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    private void updateMinuteRange() {
        // When the start and end share an hour, the minutes run startMinute..endMinute; if
        // endMinute is the lower of the two, Wheel.setRange makes both bounds startMinute.
        minuteWheel.setRange(hourWheel.value == startHour ? startMinute : 0,
                hourWheel.value == endHour ? endMinute : 59);
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    /**
     * Five rows of numbers, the selected one in the middle between two lines; a drag by one row
     * height moves the selection by one.
     */
    private static class Wheel extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float rowHeight;
        /**
         * min..max is the selectable range, and value stays inside it after every setRange,
         * setValue or drag; padding is the px added on each side of the text in onMeasure.
         */
        int min, max, value, padding;
        boolean cycle = true;
        String label = "";
        int selectedColor = Color.BLACK, normalColor = Color.GRAY, dividerColor = Color.LTGRAY;
        /**
         * Run after a drag changes value; setValue never calls it, so callers that set values
         * directly have to update dependent state themselves.
         */
        Runnable onChange;
        /**
         * The Y at which the last whole row step was taken, so that leftover drag distance carries
         * into the next MOVE event.
         */
        private float lastY;

        Wheel(Context context) {
            super(context);
            paint.setTextSize(ConvertUtils.toPx(context, 16));
            paint.setTextAlign(Paint.Align.CENTER);
            rowHeight = ConvertUtils.toPx(context, 40);
        }

        void setRange(int min, int max) {
            this.min = min;
            // A max below min collapses the range to the single value min; setValue(value) then
            // re-clamps the current value into the new bounds.
            this.max = Math.max(min, max);
            setValue(value);
        }

        void setValue(int value) {
            this.value = Math.max(min, Math.min(max, value));
            invalidate();
        }

        private int wrap(int v) {
            int n = max - min + 1;
            // Maps any int into min..max modulo the count; the second "+ n) % n" corrects Java's
            // negative remainders. For min 8 and max 17, n is 10: 18 maps to 8, and 7 maps to 8 +
            // ((-1 % 10) + 10) % 10 = 17.
            return min + ((v - min) % n + n) % n;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // "00" stands for the widest text because every value is drawn with two digits,
            // followed by the label.
            int width = (int) paint.measureText("00" + label) + 2 * padding;
            // Width respects the parent's spec through resolveSize, but height is always five
            // rows, whatever spec is given.
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), (int) (rowHeight * 5));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float centerY = getHeight() / 2f;
            // ascent is negative and descent positive, so half their negated sum moves the
            // baseline down until the text is vertically centred on each row's midline.
            float baseline = -(paint.ascent() + paint.descent()) / 2;
            for (int i = -2; i <= 2; i++) {
                int v = value + i;
                if (v < min || v > max) {
                    // Without cycling, rows beyond the range are left blank; with a single value,
                    // wrapping would only repeat that value, so those rows are skipped too.
                    if (!cycle || max == min) continue;
                    v = wrap(v);
                }
                paint.setColor(i == 0 ? selectedColor : normalColor);
                canvas.drawText(twoDigits(v) + label, getWidth() / 2f, centerY + i * rowHeight + baseline, paint);
            }
            paint.setColor(dividerColor);
            // The two lines sit half a row above and below the centre, framing the middle
            // (selected) row.
            canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
            canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Dragging up (Y decreasing) gives positive steps and raises the value, and the
                // cast truncates toward zero. For example, with rowHeight 40 px, a 95 px drag up
                // gives 2 steps, lastY moves by 80 and 15 px carry over.
                int steps = (int) ((lastY - event.getY()) / rowHeight);
                if (steps != 0) {
                    lastY -= steps * rowHeight;
                    // With cycle on, 23 + 1 on a 0..23 wheel becomes 0; with cycle off the value
                    // sticks at the ends and no change is reported.
                    int v = cycle ? wrap(value + steps) : Math.max(min, Math.min(max, value + steps));
                    if (v != value) {
                        value = v;
                        invalidate();
                        if (onChange != null) {
                            onChange.run();
                        }
                    }
                }
            }
            // Returning true for every event, DOWN included, keeps the following MOVE events
            // coming to this view.
            return true;
        }
    }
}
