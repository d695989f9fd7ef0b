/*
 * Plain ProgressBar carrying a static dp-to-pixel helper that the other views here use for sizes.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar of the track screens; its dp2px helper places their pickers.
 */
public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rounds to the nearest pixel: 14 dp at density 2.0 gives 14 × 2 + 0.5 = 28.5, cast down to
     * 28.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
