/*
 * Supplies item views for ExtraWheelView.rebuild. getItem reuses the cached view when one is given
 * and otherwise inflates itemResourceId, then fills its TextView from getItemText and sizes it.
 * Subclasses supply the count and the text for each index.
 */
package com.galnerel.other.wheelview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Items of an ExtraWheelView: each item inflated from itemResource, its text (getItemText) put in
 * the view itemTextResource (0: the item view itself is the TextView). The item at currentItem
 * starts in the large text size, the others in the small one. getTextViews() holds every text
 * view made, for restyling when the selection moves.
 */
public abstract class ExtraAbstractWheelTextAdapter {
    protected final Context context;
    private final int itemResourceId;
    private int itemTextResourceId;
    /**
     * currentItem is fixed at construction, so getItem's size choice keeps comparing against that
     * index even after the wheel moves; maxsize and minsize go to setTextSize, which reads them as
     * sp.
     */
    private final int currentItem, maxsize, minsize;
    private final ArrayList<View> textViews = new ArrayList<>();

    protected ExtraAbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                             int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Inflated with attachToRoot false, because ExtraWheelView adds the view at the right slot
        // itself.
        View view = cachedView != null ? cachedView : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        // With itemTextResourceId 0 the item view itself is cast to TextView, so the layout's root
        // has to be one.
        TextView text = itemTextResourceId == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResourceId);
        // The check records a reused text view only once; views are never removed from the list,
        // so it only grows.
        if (!textViews.contains(text)) {
            textViews.add(text);
        }
        text.setText(getItemText(index));
        text.setTextSize(index == currentItem ? maxsize : minsize);
        return view;
    }

    public ArrayList<View> getTextViews() {
        return textViews;
    }
}
