// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry here: a
// highlighted value, as handed to a marker. The app only passes it on.
package com.github.mikephil.charting.highlight;

/**
 * Empty here; MPAndroidChart's Highlight carries x, y and data set index.
 */
public class Highlight {
}
