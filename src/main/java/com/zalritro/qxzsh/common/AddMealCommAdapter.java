package com.zalritro.qxzsh.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that binds each item through convert. The item count is taken from the base adapter's
 * current data, headers and footers.
 */
public abstract class AddMealCommAdapter<T> extends BaseQuickAdapter<T, com.chad.library.adapter.base.BaseViewHolder> {

    private final int layoutResId;
    private final List<T> data;

    public AddMealCommAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
        // Copying means later changes to the caller's list do not change this field.
        this.data = new ArrayList<>(data);
    }

    /**
     * Hands the item at this position to convert.
     */
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    /**
     * RecyclerView binds rows through the library's convert, which hands each one on to the convert
     * above.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, T item) {
        convert(new BaseViewHolder(helper.itemView), item);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }
}
