// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
