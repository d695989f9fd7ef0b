// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** The view a chart shows at a highlighted value. */
public interface IMarker {
    /** Where the marker's top left sits, relative to the value's point. */
    MPPointF getOffset();

    /** Fills the marker for the entry before it is drawn. */
    void refreshContent(Entry e, Highlight highlight);
}
