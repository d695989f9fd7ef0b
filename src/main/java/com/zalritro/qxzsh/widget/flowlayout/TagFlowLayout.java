/*
 * setAdapter removes every current child and adds one view per adapter item, in order. Tags are
 * therefore built once per call, and later changes to the adapter's list only appear after
 * setAdapter is called again.
 */
package com.zalritro.qxzsh.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout that shows the views of a TagAdapter; setting an adapter replaces the tags.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Clearing first stops repeated calls from stacking old tags behind new ones. The adapter
        // must not be null, because its count is read right after.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }
}
