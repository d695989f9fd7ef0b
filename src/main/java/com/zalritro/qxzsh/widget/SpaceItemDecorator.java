/*
 * Gives every item the same fixed offsets on all four sides, whatever its position, so
 * neighbouring items are separated by the sum of their facing offsets.
 */
package com.zalritro.qxzsh.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space (px) around every item: left, top, right, bottom.
 */
public class SpaceItemDecorator extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public SpaceItemDecorator(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A top of 8 and a bottom of 8 leave 16 px between two rows of a vertical list.
        outRect.set(left, top, right, bottom);
    }
}
