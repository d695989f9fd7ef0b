package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Bottom tab bar: one equal-width cell per BottomItemView, in list order. A tap reports the item's
 * position; selectTab checks the item with that position and unchecks the others.
 */
public class BottomBar extends LinearLayout {
    private OnBottomBarOnclick mOnBottomBarOnclick;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initChild(List<BottomItemView> items) {
        removeAllViews();
        for (BottomItemView item : items) {
            item.setOnClickListener(v -> {
                if (mOnBottomBarOnclick != null) {
                    mOnBottomBarOnclick.onClick(item.getPosition());
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            BottomItemView item = (BottomItemView) getChildAt(i);
            item.setChecked(item.getPosition() == position);
        }
    }

    public void setOnBottomBarOnclick(OnBottomBarOnclick onBottomBarOnclick) {
        mOnBottomBarOnclick = onBottomBarOnclick;
    }

    public interface OnBottomBarOnclick {
        void onClick(int position);
    }
}
