/*
 * Keeps the items passed to initChild both as child views and in a list; selectTab walks that list
 * to check the matching item and uncheck every other.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: the items share the width; a tap reports the item's position to the listener,
 * which selects the page and calls selectTab.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomItemView> items = new ArrayList<>();
    private OnBottomBarOnclick onBottomBarOnclick;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initChild(List<BottomItemView> children) {
        // initChild may be called again: old views and the list are cleared first, so items are
        // not doubled.
        removeAllViews();
        items.clear();
        items.addAll(children);
        for (final BottomItemView item : children) {
            // The listener is read at tap time, so setOnBottomBarOnclick may be called before or
            // after initChild.
            item.setOnClickListener(v -> {
                if (onBottomBarOnclick != null) {
                    onBottomBarOnclick.onClick(item.getPosition());
                }
            });
            // Width 0 with weight 1 splits the row evenly: four items on a 1080 px bar get 270 px
            // each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void selectTab(int position) {
        for (BottomItemView item : items) {
            // Matches by each item's own position, not by list index, so items that share a
            // position are all checked.
            item.setChecked(item.getPosition() == position);
        }
    }

    public void setOnBottomBarOnclick(OnBottomBarOnclick onBottomBarOnclick) {
        this.onBottomBarOnclick = onBottomBarOnclick;
    }

    public interface OnBottomBarOnclick {
        void onClick(int position);
    }
}
