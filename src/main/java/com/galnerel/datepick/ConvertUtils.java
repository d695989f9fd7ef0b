/*
 * Scales dp by the display density and adds 0.5 before the int cast so it rounds; for example, 10
 * dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26 px.
 */
package com.galnerel.datepick;

import android.content.Context;

/**
 * Unit conversion for the pickers.
 */
public class ConvertUtils {

    /**
     * dp to px, rounded.
     */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
