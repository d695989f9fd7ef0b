/*
 * Fixes the holder type to BaseViewHolder, so a subclass picks only the item type and its convert
 * binding; the constructor passes layout and list straight to the base.
 */
package com.zalritro.qxzsh.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter base of the app's lists: one item layout, the given list kept as the adapter's live data.
 * Java, so Kotlin subclasses may override convert with a nullable or a non-null item.
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
