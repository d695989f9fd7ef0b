// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true, drawLabels = true, forceLabels, granularityEnabled;
    private int labelCount = 6;
    private int axisLineColor = Color.GRAY;
    private float axisMinimum = Float.NaN, axisMaximum = Float.NaN, spaceMin;
    private IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /** count is kept within 2..25; force puts exactly that many labels, evenly spaced. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(count, 25));
        forceLabels = force;
    }

    /**
     * A null formatter is kept as null here, where MPAndroidChart puts its default axis formatter
     * in its place.
     */
    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** NaN while the data decide it. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    /**
     * Only stores the value; MPAndroidChart also marks the minimum as custom and recomputes the
     * axis range.
     */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }
}
