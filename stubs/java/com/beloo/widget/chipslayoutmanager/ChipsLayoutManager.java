// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), which is not served: lays
// items out in rows, left to right, starting a new row when one is full, and scrolls vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private int maxViewsInRow = Integer.MAX_VALUE;
    private boolean scrollingEnabled = true;
    private int scrollY;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static Builder I(Context context) {
        return newBuilder(context);
    }

    public static final class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        /** Most items in a row. */
        public Builder b(int max) {
            manager.maxViewsInRow = max;
            return this;
        }

        /** Whether the list scrolls. */
        public Builder f(boolean enabled) {
            manager.scrollingEnabled = enabled;
            return this;
        }

        /** Items keep to the start of their row, whatever the resolver says. */
        public Builder setGravityResolver(IChildGravityResolver resolver) {
            return this;
        }

        public Builder c(IChildGravityResolver resolver) {
            return setGravityResolver(resolver);
        }

        /** Orientation and row strategy: rows filled from the start, as laid out here. */
        public Builder d(int orientation) {
            return this;
        }

        public Builder e(int strategy) {
            return this;
        }

        public Builder g(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }

        public ChipsLayoutManager a() {
            return build();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int inRow = 0;
        // Every item is bound and placed in one pass, including rows below the visible area, and
        // scrollVerticallyBy only shifts those views; the library's manager lays out and recycles
        // only the views that fit on screen.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            if (inRow > 0 && (x + w > width || inRow >= maxViewsInRow)) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
                inRow = 0;
            }
            layoutDecorated(child, x, y - scrollY, x + w, y + h - scrollY);
            x += w;
            rowHeight = Math.max(rowHeight, h);
            inRow++;
        }
        contentHeight = y + rowHeight + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, scrollY + dy));
        int moved = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
