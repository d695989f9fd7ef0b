/*
 * Lays out visibleItems child views vertically, one per slot, each filled by an
 * ExtraAbstractWheelTextAdapter and centred on currentItem. rebuild refreshes the slots whenever
 * the current item, the visible count or the adapter changes. Touch input turns vertical drag
 * distance into item steps, using the view's height divided by visibleItems, and passes each step
 * through setCurrentItem, which notifies the changing listeners. The scrolling listeners bracket a
 * gesture: started on touch down, finished on up or cancel.
 */
package com.galnerel.other.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galnerel.other.wheelview.adapter.ExtraAbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows visibleItems items with the current one in the middle; dragging by one item
 * height moves the current item by one (listeners are told of each change, and of the drag's start
 * and end).
 */
public class ExtraWheelView extends LinearLayout {
    private ExtraAbstractWheelTextAdapter adapter;
    /**
     * Slot visibleItems / 2 holds the current item; with an even count the current item sits just
     * below the centre.
     */
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;
    private final List<ExtraOnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<ExtraOnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public ExtraWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(ExtraAbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        // Keeps the index valid for the new adapter; with zero items, min(current, -1) is -1 and
        // the result is 0.
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
        // Drops the old adapter's views so that none of them is handed to the new adapter as a
        // cached view.
        removeAllViews();
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes, a missing adapter or an unchanged index leave everything untouched
        // and notify no one.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Iterates over a copy so a listener can add listeners during the callback without
        // breaking the loop.
        for (ExtraOnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(ExtraOnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(ExtraOnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuild() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Trims surplus children after visibleItems shrinks, so every remaining child maps to a
        // slot.
        while (getChildCount() > visibleItems) {
            removeViewAt(getChildCount() - 1);
        }
        for (int slot = 0; slot < visibleItems; slot++) {
            // For example, with 5 visible and currentItem 1, the slots ask for indexes -1..3, so
            // slot 0 is out of range.
            int index = currentItem - visibleItems / 2 + slot;
            boolean valid = index >= 0 && index < adapter.getItemsCount();
            View cached = slot < getChildCount() ? getChildAt(slot) : null;
            // An out-of-range slot still gets a real view, filled with the current item and made
            // INVISIBLE, so it keeps its height and the current item stays in the middle slot.
            View item = adapter.getItem(valid ? index : currentItem, cached, this);
            item.setVisibility(valid ? VISIBLE : INVISIBLE);
            // The existing child is swapped out only when the adapter returned a different view
            // than the cached one.
            if (item != cached) {
                if (cached != null) {
                    removeViewAt(slot);
                }
                addView(item, slot);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            // Without an adapter the touch is declined, so it can go to other views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (ExtraOnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // At least 1, so that a view not yet laid out (height 0) does not divide by zero.
                float itemHeight = Math.max(1, getHeight() / (float) visibleItems);
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    lastY -= steps * itemHeight;
                    // Clamped to 0..count-1: for example, with 10 items and currentItem 8, a
                    // 3-step drag lands on 9.
                    setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + steps)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (ExtraOnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return true;
        }
    }
}
