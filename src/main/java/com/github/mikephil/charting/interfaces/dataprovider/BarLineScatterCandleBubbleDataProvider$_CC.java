/*
 * Exposes one static helper that forwards to a BarLineScatterCandleBubbleDataProvider's getData
 * and hands back its ChartData unchanged.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.github.mikephil.charting.data.ChartData;

@SynthesizedClassV2(kind = 7, versionHash = "797659898c73d21d7fe2d9df475a5d5d12b52f1cb1bf1cb3ab3448295c069fe3")
public final /* synthetic */ class BarLineScatterCandleBubbleDataProvider$_CC {
    public static ChartData $default$getData(BarLineScatterCandleBubbleDataProvider barLineScatterCandleBubbleDataProvider) {
        // Dereferences the argument directly, so passing null throws NullPointerException.
        return barLineScatterCandleBubbleDataProvider.getData();
    }
}
