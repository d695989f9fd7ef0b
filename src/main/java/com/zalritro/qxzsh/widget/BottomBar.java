package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Bottom tab bar: one equal-width cell per BottomItemView, in list order. A tap reports the cell's
 * index; selectTab marks that cell selected (View.setSelected) and the others not.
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
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            BottomItemView item = items.get(i);
            item.setOnClickListener(v -> {
                if (mOnBottomBarOnclick != null) {
                    mOnBottomBarOnclick.onClick(position);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnBottomBarOnclick(OnBottomBarOnclick onBottomBarOnclick) {
        mOnBottomBarOnclick = onBottomBarOnclick;
    }

    public interface OnBottomBarOnclick {
        void onClick(int position);
    }
}
