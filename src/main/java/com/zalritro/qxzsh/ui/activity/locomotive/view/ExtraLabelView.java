package com.zalritro.qxzsh.ui.activity.locomotive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 位置卡片上的标签：左边数值（距离、速度），右边单位或状态
 */
public class ExtraLabelView extends LinearLayout {

    private final TextView mLeftTv;
    private final TextView mRightTv;

    public ExtraLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftTv = new TextView(context);
        mRightTv = new TextView(context);
        addView(mLeftTv);
        addView(mRightTv);
    }

    public void setLeftName(CharSequence name) {
        mLeftTv.setText(name);
    }

    public void setRightText(CharSequence text) {
        mRightTv.setText(text);
    }
}
