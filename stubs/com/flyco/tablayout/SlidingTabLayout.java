// Stand-in for FlycoTabLayout 2.1 (com.flyco.tablayout) as the app had it (with its own setTabStr), not served by
// any registry here: a row of equal tabs, the current one coloured and underlined. A tap on another tab makes it
// current, turns the linked ViewPager and reports onTabSelect; a tap on the current one reports onTabReselect.
// Turning the ViewPager moves the current tab; setting it in code reports nothing.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends LinearLayout {
    /**
     * The colours are fixed here; the library reads them from the tl_textSelectColor and
     * tl_textUnselectColor layout attributes.
     */
    private static final int SELECTED_COLOR = 0xFF00BFA8;
    private static final int NORMAL_COLOR = 0xFF666666;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab per title. */
    public void setTabStr(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = Math.max(0, Math.min(currentTab, titles.size() - 1));
        mark();
    }

    /** One tab per title, linked to the pager's pages. */
    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        setTabStr(Arrays.asList(titles));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        setCurrentTab(vp.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, true);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        this.currentTab = currentTab;
        mark();
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) viewPager.setCurrentItem(currentTab, smoothScroll);
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    private void mark() {
        int line = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            LayerDrawable underline = new LayerDrawable(new ColorDrawable[]{new ColorDrawable(SELECTED_COLOR)});
            underline.setLayerGravity(0, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
            underline.setLayerHeight(0, line);
            tab.setBackground(selected ? underline : null);
        }
    }
}
