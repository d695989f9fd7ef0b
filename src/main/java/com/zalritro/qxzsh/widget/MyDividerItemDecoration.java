/*
 * Reserves space after each item in getItemOffsets and paints the divider into that space in
 * onDraw, so the two must agree: the divider size is the gap reserved. Two public constructors
 * feed one private one. The first takes an orientation and dp margins and uses a 1 px line with no
 * end offsets; the second is for a vertical list and takes px values throughout.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ty.baselibrary.utils.DensityUtil;

/**
 * Divider between the items of a linear list, inset by a margin at each end; optional extra space
 * before the first and after the last item. No divider follows the last item unless drawLast.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final boolean mVertical;
    /**
     * mSize is the divider thickness in px. The margins shorten the line at both ends across the
     * list, and the offsets add space before the first item and after the last.
     */
    private final int mSize, mMarginStart, mMarginEnd, mFirstOffset, mLastOffset;
    private final boolean mDrawLast;

    /**
     * A 1 px line (divider null: light grey) in the given orientation; margins in dp.
     */
    public MyDividerItemDecoration(Context context, Drawable divider, int orientation, int marginStartDp,
                                   int marginEndDp, boolean drawLast) {
        // Only RecyclerView.VERTICAL gives a vertical list; any other value, including an unknown
        // one, gives a horizontal divider.
        this(divider == null ? new ColorDrawable(0xFFEEEEEE) : divider, orientation == RecyclerView.VERTICAL, 1,
                DensityUtil.dp2px(context, marginStartDp), DensityUtil.dp2px(context, marginEndDp), 0, 0, drawLast);
    }

    /**
     * A vertical list's divider of the given height; margins and offsets in px.
     */
    public MyDividerItemDecoration(Context context, Drawable divider, int size, int marginStart, int marginEnd,
                                   int firstOffset, int lastOffset, boolean drawLast) {
        this(divider, true, size, marginStart, marginEnd, firstOffset, lastOffset, drawLast);
    }

    private MyDividerItemDecoration(Drawable divider, boolean vertical, int size, int marginStart, int marginEnd,
                                    int firstOffset, int lastOffset, boolean drawLast) {
        mDivider = divider;
        mVertical = vertical;
        mSize = size;
        mMarginStart = marginStart;
        mMarginEnd = marginEnd;
        mFirstOffset = firstOffset;
        mLastOffset = lastOffset;
        mDrawLast = drawLast;
    }

    /**
     * Also true when no adapter is attached, so no trailing divider is reserved then.
     */
    private boolean isLast(int position, RecyclerView parent) {
        return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int before = position == 0 ? mFirstOffset : 0;
        // With size 1, first offset 10, last offset 20 and three items: item 0 gets 10 before and
        // 1 after, item 1 gets 0 and 1, and item 2 gets 0 and 20, or 21 with drawLast.
        int after = isLast(position, parent) ? (mDrawLast ? mSize : 0) + mLastOffset : mSize;
        if (mVertical) {
            // A vertical list gets its gap below the item; a horizontal list gets it to the item's
            // right.
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are walked, so dividers are drawn for on-screen items only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!mDrawLast && isLast(parent.getChildAdapterPosition(child), parent)) {
                continue;
            }
            if (mVertical) {
                // The line starts at the child's bottom edge, inside the gap reserved after it,
                // and spans the list width minus padding and margins: width 1080 with no padding
                // and margins of 16 gives x from 16 to 1064.
                int top = child.getBottom();
                mDivider.setBounds(parent.getPaddingLeft() + mMarginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginEnd, top + mSize);
            } else {
                int left = child.getRight();
                mDivider.setBounds(left, parent.getPaddingTop() + mMarginStart, left + mSize,
                        parent.getHeight() - parent.getPaddingBottom() - mMarginEnd);
            }
            mDivider.draw(c);
        }
    }
}
