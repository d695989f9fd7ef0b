// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BRVAH, com.chad.library.adapter.base), not served by any
// registry here: an item that tells BaseMultiItemQuickAdapter which layout it takes.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
