// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), not served by any
// registry here: an item that holds sub-items and whether they are shown below it.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's class, this one implements no IExpandable interface, so the adapter here
 * tests for this class itself.
 */
public abstract class AbstractExpandableItem<T> {

    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    public abstract int getLevel();
}
