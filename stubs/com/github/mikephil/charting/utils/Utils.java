// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /** number rounded to digitCount decimals, with ',' between thousands when separateThousands. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) pattern.append('.');
        for (int i = 0; i < digitCount; i++) pattern.append('0');
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }
}
