/*
 * Gives a TagFlowLayout the number of tags, the item at each position, and a view for it built by
 * the subclass's getView. The list is kept as passed, without a copy, and a null list counts as
 * empty.
 */
package com.zalritro.qxzsh.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The tags of a TagFlowLayout: one view per item, made by getView.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        // There is no null check here, so callers must only ask for positions below getCount.
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
