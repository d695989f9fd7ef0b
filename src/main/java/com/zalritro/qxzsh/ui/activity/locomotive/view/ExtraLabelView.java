/*
 * Horizontal layout built in code from two text views, a 16 sp left one and a 12 sp right one,
 * centred vertically.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A value on the left (setLeftName) and its caption or unit on the right (setRightText).
 */
public class ExtraLabelView extends LinearLayout {
    private final TextView mLeftTv, mRightTv;

    public ExtraLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftTv = new TextView(context);
        mLeftTv.setTextSize(16);
        mRightTv = new TextView(context);
        mRightTv.setTextSize(12);
        // The 8 is in raw pixels, not converted from dp the way the other views here size their
        // spacing.
        mRightTv.setPadding(8, 0, 0, 0);
        addView(mLeftTv);
        addView(mRightTv);
    }

    public void setLeftName(String name) {
        mLeftTv.setText(name);
    }

    public void setRightText(String text) {
        mRightTv.setText(text);
    }
}
