// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 2.5f, circleRadius = 8f, cubicIntensity = 0.2f;
    private int circleColor = Color.rgb(140, 234, 255), circleHoleColor = Color.WHITE;
    private int fillColor = Color.rgb(140, 234, 255), fillAlpha = 85, highLightColor = Color.rgb(255, 187, 115);
    private boolean drawFilled, drawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** Line width in dp, 0.2..10. */
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Stored in dp; MPAndroidChart stores it converted to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(width, 10f));
    }

    /** Circle radius in dp, at least 1. */
    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Below 1 gives 1 here; MPAndroidChart keeps the old radius, logs an error, and stores pixels.
     */
    public void setCircleRadius(float radius) {
        circleRadius = Math.max(1f, radius);
    }

    /** Curve intensity, 0.05..1. */
    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public void setCubicIntensity(float intensity) {
        cubicIntensity = Math.max(0.05f, Math.min(intensity, 1f));
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}
