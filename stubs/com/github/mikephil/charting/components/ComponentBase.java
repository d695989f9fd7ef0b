// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart component has: on/off, text size and text colour. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Kept as given; MPAndroidChart clamps it to 6..24 dp and stores pixels.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
