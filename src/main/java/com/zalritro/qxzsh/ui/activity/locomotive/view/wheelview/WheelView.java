/*
 * A bare LinearLayout with only the XML-inflation constructor; it adds no drawing or behaviour of
 * its own.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The wheel the listeners of this package are told about. Nothing in the app builds a wheel from
 * this package (the pickers use com.galnerel), so it is only the type those listeners name.
 */
public class WheelView extends LinearLayout {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
