/*
 * Vertical layout built in code: a text view on top and, beneath it, a row of four equal-width
 * segments. Each segment is 4 dp high with 2 dp margins on either side.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.qxzsh.R;

/**
 * One figure of a track summary: the number on top and below it a four-step bar, the first
 * setProgress(step) steps lit.
 */
public class ExtraMapSpeedLayout extends LinearLayout {
    private static final int STEPS = 4;
    private final TextView mTopTv;
    private final LinearLayout mBar;

    public ExtraMapSpeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTopTv = new TextView(context);
        mTopTv.setTextSize(16);
        addView(mTopTv);
        mBar = new LinearLayout(context);
        int h = BGAProgressBar.dp2px(context, 4), gap = BGAProgressBar.dp2px(context, 2);
        for (int i = 0; i < STEPS; i++) {
            // Width 0 with weight 1 splits the bar's full width evenly among the four segments.
            LayoutParams lp = new LayoutParams(0, h, 1);
            lp.setMargins(gap, 0, gap, 0);
            mBar.addView(new View(context), lp);
        }
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts with every segment unlit.
        setProgress(0);
    }

    public void setTopNum(String num) {
        mTopTv.setText(num);
    }

    /**
     * Colours the segments from left to right. Step 2 lights segments 0 and 1 with main_color and
     * greys 2 and 3. A step of 0 or less lights none, and 4 or more lights all.
     */
    public void setProgress(int step) {
        for (int i = 0; i < STEPS; i++) {
            mBar.getChildAt(i).setBackgroundColor(ContextCompat.getColor(getContext(), i < step ? R.color.main_color : R.color.c_DADADA));
        }
    }
}
