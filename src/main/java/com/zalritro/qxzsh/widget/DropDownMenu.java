/*
 * Keeps the tab row as child 0 and treats every later child, such as views declared inside it in a
 * layout, as the menu content. Opening and closing only switch the visibility of children 1 onward
 * between VISIBLE and GONE.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Drop-down menu: a row of tab titles on top; a tap on a tab opens or closes the menu's content
 * (the views below the row), dismiss() closes it.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout mTabs;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabs = new LinearLayout(context);
        addView(mTabs, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCurrentTitle(int index, String title) {
        // Creates any missing tabs up to index, so titles may be set in any order: setting index 2
        // on an empty row adds three tabs, the first two blank.
        while (mTabs.getChildCount() <= index) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            // Every tab toggles the same content; which tab was tapped is not recorded.
            tab.setOnClickListener(v -> setContentVisible(!isShowing()));
            mTabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        ((TextView) mTabs.getChildAt(index)).setText(title);
    }

    private boolean isShowing() {
        // The menu counts as open if any content child is visible; with no content children it is
        // always closed.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    public void dismiss() {
        setContentVisible(false);
    }

    private void setContentVisible(boolean visible) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
