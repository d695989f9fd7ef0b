// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Text for an axis label at value. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
