// Stand-in for ChipsLayoutManager 0.3 (com.beloo.widget.chipslayoutmanager), not served by any registry here:
// lays items out left to right in rows, starting a new row when the next item does not fit the width or the
// row holds maxViewsInRow items; rows stack downwards, each item placed in its row's height by its gravity
// (the resolver's, else the child gravity). Scrolls vertically when enabled. Only this row layout is made
// here; the orientation is accepted.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private boolean scrollingEnabled = true;
    private int scrollY;
    private int contentHeight;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            maxViewsInRow = max;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> row = new ArrayList<>();
        int x = 0;
        int y = getPaddingTop();
        // Every item is bound and attached on each layout pass and none is recycled while
        // scrolling, whereas the library lays out only the visible rows and recycles the rest.
        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (!row.isEmpty() && (x + w > width || row.size() >= maxViewsInRow)) {
                y += layoutRow(row, y);
                x = 0;
            }
            row.add(child);
            x += w;
        }
        y += layoutRow(row, y);
        contentHeight = y + getPaddingBottom();
        scrollY = Math.max(0, Math.min(scrollY, maxScroll()));
        offsetChildrenVertical(-scrollY);
    }

    /** Places the row's items from the left at top; returns the row's height and empties the row. */
    private int layoutRow(List<View> row, int top) {
        int height = 0;
        for (View child : row) height = Math.max(height, outerHeight(child));
        int left = getPaddingLeft();
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(child)) : childGravity;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int space = height - outerHeight(child);
            int offset = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? space : space / 2;
            int l = left + lp.leftMargin;
            int t = top + offset + lp.topMargin;
            layoutDecorated(child, l, t, l + getDecoratedMeasuredWidth(child), t + getDecoratedMeasuredHeight(child));
            left += outerWidth(child);
        }
        row.clear();
        return height;
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int next = Math.max(0, Math.min(scrollY + dy, maxScroll()));
        int moved = next - scrollY;
        scrollY = next;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
